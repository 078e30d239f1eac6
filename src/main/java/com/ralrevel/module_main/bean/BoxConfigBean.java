/*
 * Holds a flat set of configuration strings: page images, contact details and a group of "open"
 * switches, each a private String with a plain getter and setter. Every field stays null until
 * set, and the accessors store and return values unchanged. The switch fields are Strings rather
 * than booleans, so callers decide how to read their values.
 */
package com.ralrevel.module_main.bean;

public class BoxConfigBean {
    private String name;//游戏背景名称
    private String banner;//游戏背景图
    private String logo;//游戏logo
    private String shouyou;//手游页背景图
    private String h5;//h5游戏页背景图
    private String server;//游戏区服背景图
    private String reg;//游戏开服
    private String payment;//游戏充值
    private String gift;//游戏礼包
    private String coin;//游戏金币
    private String tree;//游戏摇钱树
    private String bowl;//游戏招财盆
    private String vip;//会员页面背景图
    private String bbs;//论坛页面背景图
    private String ranking;//玩家页面背景图
    private String trade;//交易页面背景图
    private String shop;//商城页面背景图
    /**
     * Customer is the only field here whose name starts with a capital; its accessors are
     * getCustomer and setCustomer.
     */
    private String Customer;//官方客服
    private String wechat;//微信
    private String qq;//qq
    private String phone;//电话
    private String time;//时间
    /**
     * The *open fields are plain Strings that are not parsed here, so a caller comparing them must
     * handle null as well as whatever text was set.
     */
    private String payopen;//游戏充值
    private String giftopen;//游戏礼包
    private String coinopen;//金币
    private String treeopen;//摇钱树
    private String bowlopen;//招财盆
    private String vipopen;//vip会员
    private String bbsopen;//论坛
    private String tradeopen;//交易
    private String shopopen;//商城
    private String rankopen;//玩家列表

    /**
     * Getters return the stored reference directly, with no default for a missing value.
     */
    public String getName() {
        return name;
    }

    /**
     * this. separates the field from the parameter of the same name; every setter in the class
     * relies on it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShouyou() {
        return shouyou;
    }

    public void setShouyou(String shouyou) {
        this.shouyou = shouyou;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTree() {
        return tree;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public String getBowl() {
        return bowl;
    }

    public void setBowl(String bowl) {
        this.bowl = bowl;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBbs() {
        return bbs;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getCustomer() {
        return Customer;
    }

    public void setCustomer(String Customer) {
        this.Customer = Customer;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Only the first letter is capitalised in the accessor names, giving getQq and setQq.
     */
    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPayopen() {
        return payopen;
    }

    public void setPayopen(String payopen) {
        this.payopen = payopen;
    }

    public String getGiftopen() {
        return giftopen;
    }

    public void setGiftopen(String giftopen) {
        this.giftopen = giftopen;
    }

    public String getCoinopen() {
        return coinopen;
    }

    public void setCoinopen(String coinopen) {
        this.coinopen = coinopen;
    }

    public String getTreeopen() {
        return treeopen;
    }

    public void setTreeopen(String treeopen) {
        this.treeopen = treeopen;
    }

    public String getBowlopen() {
        return bowlopen;
    }

    public void setBowlopen(String bowlopen) {
        this.bowlopen = bowlopen;
    }

    public String getVipopen() {
        return vipopen;
    }

    public void setVipopen(String vipopen) {
        this.vipopen = vipopen;
    }

    public String getBbsopen() {
        return bbsopen;
    }

    public void setBbsopen(String bbsopen) {
        this.bbsopen = bbsopen;
    }

    public String getTradeopen() {
        return tradeopen;
    }

    public void setTradeopen(String tradeopen) {
        this.tradeopen = tradeopen;
    }

    public String getShopopen() {
        return shopopen;
    }

    public void setShopopen(String shopopen) {
        this.shopopen = shopopen;
    }

    /**
     * rankopen and ranking are separate fields; nothing in this class links them.
     */
    public String getRankopen() {
        return rankopen;
    }

    public void setRankopen(String rankopen) {
        this.rankopen = rankopen;
    }
}
