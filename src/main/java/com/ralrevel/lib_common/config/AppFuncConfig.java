/*
 * Holds one on/off switch and, for most features, one web address as static fields shared by the
 * whole process, with plain getters and setters. A switch and its address are separate fields with
 * no link in code, so a true switch does not mean the address is set. Nothing here is reset or
 * stored, so values stay until they are overwritten or the process ends.
 */
package com.ralrevel.lib_common.config;

/**
 * The features the server switches on (getFuncConfig) and their web addresses.
 */
public class AppFuncConfig {
    /**
     * All switches start false, so every feature reads as off until a setter turns it on.
     */
    private static boolean showBbs;
    private static boolean showBowl;
    private static boolean showCoin;
    private static boolean showGift;
    private static boolean showLucky;
    private static boolean showSmallTrade;
    private static boolean showPlay;
    private static boolean showShare;
    private static boolean showShop;
    /**
     * showStarVip is the only switch without a matching address field; all the other twelve
     * switches have one.
     */
    private static boolean showStarVip;
    private static boolean showAccountTrade;
    private static boolean showTree;
    private static boolean showTryPlay;
    /**
     * All addresses start null, so check for null before opening one, since a switch can be on
     * while its address is still unset.
     */
    private static String bbsUrl;
    private static String bowlUrl;
    private static String coinUrl;
    private static String giftUrl;
    private static String luckyUrl;
    private static String smallTradeUrl;
    private static String playUrl;
    private static String shareUrl;
    private static String shopUrl;
    private static String accountTradeUrl;
    private static String treeUrl;
    private static String tryPlayUrl;

    /**
     * Each isShow getter returns the value last stored by its setter, or false if that setter has
     * not run in this process.
     */
    public static boolean isShowBbs() {
        return showBbs;
    }

    /**
     * Setters only store the value; nothing is notified, so views that are already built keep the
     * old state until they read it again.
     */
    public static void setShowBbs(boolean showBbs) {
        AppFuncConfig.showBbs = showBbs;
    }

    public static boolean isShowBowl() {
        return showBowl;
    }

    public static void setShowBowl(boolean showBowl) {
        AppFuncConfig.showBowl = showBowl;
    }

    public static boolean isShowCoin() {
        return showCoin;
    }

    public static void setShowCoin(boolean showCoin) {
        AppFuncConfig.showCoin = showCoin;
    }

    public static boolean isShowGift() {
        return showGift;
    }

    public static void setShowGift(boolean showGift) {
        AppFuncConfig.showGift = showGift;
    }

    public static boolean isShowLucky() {
        return showLucky;
    }

    public static void setShowLucky(boolean showLucky) {
        AppFuncConfig.showLucky = showLucky;
    }

    public static boolean isShowSmallTrade() {
        return showSmallTrade;
    }

    public static void setShowSmallTrade(boolean showSmallTrade) {
        AppFuncConfig.showSmallTrade = showSmallTrade;
    }

    public static boolean isShowPlay() {
        return showPlay;
    }

    public static void setShowPlay(boolean showPlay) {
        AppFuncConfig.showPlay = showPlay;
    }

    public static boolean isShowShare() {
        return showShare;
    }

    public static void setShowShare(boolean showShare) {
        AppFuncConfig.showShare = showShare;
    }

    public static boolean isShowShop() {
        return showShop;
    }

    public static void setShowShop(boolean showShop) {
        AppFuncConfig.showShop = showShop;
    }

    public static boolean isShowStarVip() {
        return showStarVip;
    }

    public static void setShowStarVip(boolean showStarVip) {
        AppFuncConfig.showStarVip = showStarVip;
    }

    public static boolean isShowAccountTrade() {
        return showAccountTrade;
    }

    public static void setShowAccountTrade(boolean showAccountTrade) {
        AppFuncConfig.showAccountTrade = showAccountTrade;
    }

    public static boolean isShowTree() {
        return showTree;
    }

    public static void setShowTree(boolean showTree) {
        AppFuncConfig.showTree = showTree;
    }

    public static boolean isShowTryPlay() {
        return showTryPlay;
    }

    public static void setShowTryPlay(boolean showTryPlay) {
        AppFuncConfig.showTryPlay = showTryPlay;
    }

    /**
     * Each address getter returns null until its setter runs, so callers need a null check before
     * they load the address.
     */
    public static String getBbsUrl() {
        return bbsUrl;
    }

    /**
     * The address is stored as given, without any check of its form, so an empty or malformed
     * string reaches whoever opens it.
     */
    public static void setBbsUrl(String bbsUrl) {
        AppFuncConfig.bbsUrl = bbsUrl;
    }

    public static String getBowlUrl() {
        return bowlUrl;
    }

    public static void setBowlUrl(String bowlUrl) {
        AppFuncConfig.bowlUrl = bowlUrl;
    }

    public static String getCoinUrl() {
        return coinUrl;
    }

    public static void setCoinUrl(String coinUrl) {
        AppFuncConfig.coinUrl = coinUrl;
    }

    public static String getGiftUrl() {
        return giftUrl;
    }

    public static void setGiftUrl(String giftUrl) {
        AppFuncConfig.giftUrl = giftUrl;
    }

    public static String getLuckyUrl() {
        return luckyUrl;
    }

    public static void setLuckyUrl(String luckyUrl) {
        AppFuncConfig.luckyUrl = luckyUrl;
    }

    public static String getSmallTradeUrl() {
        return smallTradeUrl;
    }

    public static void setSmallTradeUrl(String smallTradeUrl) {
        AppFuncConfig.smallTradeUrl = smallTradeUrl;
    }

    /**
     * playUrl and tryPlayUrl are separate fields, each tied by name only to its own switch,
     * showPlay or showTryPlay.
     */
    public static String getPlayUrl() {
        return playUrl;
    }

    public static void setPlayUrl(String playUrl) {
        AppFuncConfig.playUrl = playUrl;
    }

    public static String getShareUrl() {
        return shareUrl;
    }

    public static void setShareUrl(String shareUrl) {
        AppFuncConfig.shareUrl = shareUrl;
    }

    public static String getShopUrl() {
        return shopUrl;
    }

    public static void setShopUrl(String shopUrl) {
        AppFuncConfig.shopUrl = shopUrl;
    }

    public static String getAccountTradeUrl() {
        return accountTradeUrl;
    }

    public static void setAccountTradeUrl(String accountTradeUrl) {
        AppFuncConfig.accountTradeUrl = accountTradeUrl;
    }

    public static String getTreeUrl() {
        return treeUrl;
    }

    public static void setTreeUrl(String treeUrl) {
        AppFuncConfig.treeUrl = treeUrl;
    }

    public static String getTryPlayUrl() {
        return tryPlayUrl;
    }

    public static void setTryPlayUrl(String tryPlayUrl) {
        AppFuncConfig.tryPlayUrl = tryPlayUrl;
    }
}
