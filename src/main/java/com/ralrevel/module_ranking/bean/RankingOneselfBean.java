/*
 * Holds whether the current user is on the ranking list and their wealth; RankingListFragment
 * reads getWealth for the user's own row.
 */
package com.ralrevel.module_ranking.bean;

public class RankingOneselfBean {

    private boolean OnList;
    private int Wealth;

    public boolean isOnList() {
        return OnList;
    }

    public void setOnList(boolean OnList) {
        this.OnList = OnList;
    }

    public int getWealth() {
        return Wealth;
    }

    public void setWealth(int Wealth) {
        this.Wealth = Wealth;
    }

}
