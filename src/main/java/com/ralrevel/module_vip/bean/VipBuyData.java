/*
 * Models one choosable VIP duration and is built in code rather than parsed. The day count, price
 * and recommend flag are fixed at construction. Only selected changes afterwards, through its
 * setter.
 */
package com.ralrevel.module_vip.bean;

/** A VIP duration on offer: its days, the price per day, recommended, and chosen. */
public class VipBuyData {
    private int day;
    private double price;
    private boolean recommend;
    private boolean selected;

    public VipBuyData(int day, double price, boolean recommend, boolean selected) {
        this.day = day;
        this.price = price;
        this.recommend = recommend;
        this.selected = selected;
    }

    public int getDay() {
        return day;
    }

    public double getPrice() {
        return price;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
