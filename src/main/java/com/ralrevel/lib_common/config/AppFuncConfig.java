package com.ralrevel.lib_common.config;

/**
 * The features the server switches on (getFuncConfig) and their web addresses.
 */
public class AppFuncConfig {
    private static boolean showBbs;
    private static boolean showBowl;
    private static boolean showCoin;
    private static boolean showGift;
    private static boolean showLucky;
    private static boolean showSmallTrade;
    private static boolean showPlay;
    private static boolean showShare;
    private static boolean showShop;
    private static boolean showStarVip;
    private static boolean showAccountTrade;
    private static boolean showTree;
    private static boolean showTryPlay;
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

    public static boolean isShowBbs() {
        return showBbs;
    }

    public static void setShowBbs(boolean showBbs) {
        showBbs = showBbs;
    }

    public static boolean isShowBowl() {
        return showBowl;
    }

    public static void setShowBowl(boolean showBowl) {
        showBowl = showBowl;
    }

    public static boolean isShowCoin() {
        return showCoin;
    }

    public static void setShowCoin(boolean showCoin) {
        showCoin = showCoin;
    }

    public static boolean isShowGift() {
        return showGift;
    }

    public static void setShowGift(boolean showGift) {
        showGift = showGift;
    }

    public static boolean isShowLucky() {
        return showLucky;
    }

    public static void setShowLucky(boolean showLucky) {
        showLucky = showLucky;
    }

    public static boolean isShowSmallTrade() {
        return showSmallTrade;
    }

    public static void setShowSmallTrade(boolean showSmallTrade) {
        showSmallTrade = showSmallTrade;
    }

    public static boolean isShowPlay() {
        return showPlay;
    }

    public static void setShowPlay(boolean showPlay) {
        showPlay = showPlay;
    }

    public static boolean isShowShare() {
        return showShare;
    }

    public static void setShowShare(boolean showShare) {
        showShare = showShare;
    }

    public static boolean isShowShop() {
        return showShop;
    }

    public static void setShowShop(boolean showShop) {
        showShop = showShop;
    }

    public static boolean isShowStarVip() {
        return showStarVip;
    }

    public static void setShowStarVip(boolean showStarVip) {
        showStarVip = showStarVip;
    }

    public static boolean isShowAccountTrade() {
        return showAccountTrade;
    }

    public static void setShowAccountTrade(boolean showAccountTrade) {
        showAccountTrade = showAccountTrade;
    }

    public static boolean isShowTree() {
        return showTree;
    }

    public static void setShowTree(boolean showTree) {
        showTree = showTree;
    }

    public static boolean isShowTryPlay() {
        return showTryPlay;
    }

    public static void setShowTryPlay(boolean showTryPlay) {
        showTryPlay = showTryPlay;
    }

    public static String getBbsUrl() {
        return bbsUrl;
    }

    public static void setBbsUrl(String bbsUrl) {
        bbsUrl = bbsUrl;
    }

    public static String getBowlUrl() {
        return bowlUrl;
    }

    public static void setBowlUrl(String bowlUrl) {
        bowlUrl = bowlUrl;
    }

    public static String getCoinUrl() {
        return coinUrl;
    }

    public static void setCoinUrl(String coinUrl) {
        coinUrl = coinUrl;
    }

    public static String getGiftUrl() {
        return giftUrl;
    }

    public static void setGiftUrl(String giftUrl) {
        giftUrl = giftUrl;
    }

    public static String getLuckyUrl() {
        return luckyUrl;
    }

    public static void setLuckyUrl(String luckyUrl) {
        luckyUrl = luckyUrl;
    }

    public static String getSmallTradeUrl() {
        return smallTradeUrl;
    }

    public static void setSmallTradeUrl(String smallTradeUrl) {
        smallTradeUrl = smallTradeUrl;
    }

    public static String getPlayUrl() {
        return playUrl;
    }

    public static void setPlayUrl(String playUrl) {
        playUrl = playUrl;
    }

    public static String getShareUrl() {
        return shareUrl;
    }

    public static void setShareUrl(String shareUrl) {
        shareUrl = shareUrl;
    }

    public static String getShopUrl() {
        return shopUrl;
    }

    public static void setShopUrl(String shopUrl) {
        shopUrl = shopUrl;
    }

    public static String getAccountTradeUrl() {
        return accountTradeUrl;
    }

    public static void setAccountTradeUrl(String accountTradeUrl) {
        accountTradeUrl = accountTradeUrl;
    }

    public static String getTreeUrl() {
        return treeUrl;
    }

    public static void setTreeUrl(String treeUrl) {
        treeUrl = treeUrl;
    }

    public static String getTryPlayUrl() {
        return tryPlayUrl;
    }

    public static void setTryPlayUrl(String tryPlayUrl) {
        tryPlayUrl = tryPlayUrl;
    }
}
