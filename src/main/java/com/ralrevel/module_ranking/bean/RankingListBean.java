/*
 * Gson fills these fields by their JSON key names, so renaming one breaks the mapping; totalWealth
 * reads 0 when the key is missing.
 */
package com.ralrevel.module_ranking.bean;

/** A row of the wealth ranking. */
public class RankingListBean {
    private String uname;
    private int totalWealth;
    private String uface;

    public String getUname() {
        return uname;
    }

    public int getTotalWealth() {
        return totalWealth;
    }

    public String getUface() {
        return uface;
    }
}
