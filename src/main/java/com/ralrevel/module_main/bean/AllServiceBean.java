/*
 * Holds a set of named domain strings, one private field each, with a plain getter and setter per
 * field. No field is given a value here, so each stays null until its setter runs. The setters
 * keep whatever they receive without checks. The implicit no-argument constructor is the only one,
 * so an instance starts empty and is filled field by field.
 */
package com.ralrevel.module_main.bean;

/**
 * Mutable and without equals or hashCode, so two instances holding the same values are still
 * unequal under equals.
 */
public class AllServiceBean {
    /**
     * Field names start with a capital and are used as they stand; each accessor adds get or set
     * in front, so UserDomain pairs with getUserDomain and setUserDomain.
     */
    private String UserDomain;
    private String MainDomain;
    private String PlayDomain;
    private String PayDomain;
    private String CDNDomain;
    private String VipDomain;
    private String ShopDomain;
    /**
     * The mixed casing of TemPlateDomain carries into getTemPlateDomain and setTemPlateDomain, so
     * callers must match it exactly.
     */
    private String TemPlateDomain;
    private String GiftDomain;
    private String BoxDomain;
    private String CpsDomain;
    private String AnalysDomain;
    private String MaxDomain;
    private String CenterDomain;
    private String SafeDomain;
    private String BowlDomain;
    private String TreeDomain;
    private String CoinDomain;
    private String BbsDomain;
    private String TradeDomain;
    private String MTradeDomain;
    private String NewsDomain;
    private String DebugDomain;
    private String LuckyDomain;
    private String AdvertDomain;
    private String TryPlayDomain;
    private String ShareDomain;
    private String ExchangeDomain;

    public String getUserDomain() {
        return UserDomain;
    }

    /**
     * The parameter has the field's name, so this. is required. Without it, the assignment would
     * write the parameter to itself and the field would stay null.
     */
    public void setUserDomain(String UserDomain) {
        this.UserDomain = UserDomain;
    }

    public String getMainDomain() {
        return MainDomain;
    }

    public void setMainDomain(String MainDomain) {
        this.MainDomain = MainDomain;
    }

    public String getPlayDomain() {
        return PlayDomain;
    }

    public void setPlayDomain(String PlayDomain) {
        this.PlayDomain = PlayDomain;
    }

    public String getPayDomain() {
        return PayDomain;
    }

    public void setPayDomain(String PayDomain) {
        this.PayDomain = PayDomain;
    }

    /**
     * Capitalised prefixes keep their capitals in accessor names, giving getCDNDomain here and
     * getMTradeDomain below.
     */
    public String getCDNDomain() {
        return CDNDomain;
    }

    public void setCDNDomain(String CDNDomain) {
        this.CDNDomain = CDNDomain;
    }

    public String getVipDomain() {
        return VipDomain;
    }

    public void setVipDomain(String VipDomain) {
        this.VipDomain = VipDomain;
    }

    public String getShopDomain() {
        return ShopDomain;
    }

    public void setShopDomain(String ShopDomain) {
        this.ShopDomain = ShopDomain;
    }

    public String getTemPlateDomain() {
        return TemPlateDomain;
    }

    public void setTemPlateDomain(String TemPlateDomain) {
        this.TemPlateDomain = TemPlateDomain;
    }

    public String getGiftDomain() {
        return GiftDomain;
    }

    public void setGiftDomain(String GiftDomain) {
        this.GiftDomain = GiftDomain;
    }

    public String getBoxDomain() {
        return BoxDomain;
    }

    public void setBoxDomain(String BoxDomain) {
        this.BoxDomain = BoxDomain;
    }

    public String getCpsDomain() {
        return CpsDomain;
    }

    public void setCpsDomain(String CpsDomain) {
        this.CpsDomain = CpsDomain;
    }

    public String getAnalysDomain() {
        return AnalysDomain;
    }

    public void setAnalysDomain(String AnalysDomain) {
        this.AnalysDomain = AnalysDomain;
    }

    public String getMaxDomain() {
        return MaxDomain;
    }

    public void setMaxDomain(String MaxDomain) {
        this.MaxDomain = MaxDomain;
    }

    public String getCenterDomain() {
        return CenterDomain;
    }

    public void setCenterDomain(String CenterDomain) {
        this.CenterDomain = CenterDomain;
    }

    public String getSafeDomain() {
        return SafeDomain;
    }

    public void setSafeDomain(String SafeDomain) {
        this.SafeDomain = SafeDomain;
    }

    public String getBowlDomain() {
        return BowlDomain;
    }

    public void setBowlDomain(String BowlDomain) {
        this.BowlDomain = BowlDomain;
    }

    public String getTreeDomain() {
        return TreeDomain;
    }

    public void setTreeDomain(String TreeDomain) {
        this.TreeDomain = TreeDomain;
    }

    public String getCoinDomain() {
        return CoinDomain;
    }

    public void setCoinDomain(String CoinDomain) {
        this.CoinDomain = CoinDomain;
    }

    public String getBbsDomain() {
        return BbsDomain;
    }

    public void setBbsDomain(String BbsDomain) {
        this.BbsDomain = BbsDomain;
    }

    public String getTradeDomain() {
        return TradeDomain;
    }

    public void setTradeDomain(String TradeDomain) {
        this.TradeDomain = TradeDomain;
    }

    /**
     * Reads MTradeDomain, a field separate from TradeDomain; setting one leaves the other
     * unchanged.
     */
    public String getMTradeDomain() {
        return MTradeDomain;
    }

    public void setMTradeDomain(String MTradeDomain) {
        this.MTradeDomain = MTradeDomain;
    }

    public String getNewsDomain() {
        return NewsDomain;
    }

    public void setNewsDomain(String NewsDomain) {
        this.NewsDomain = NewsDomain;
    }

    /**
     * Returned like every other field, with no special handling.
     */
    public String getDebugDomain() {
        return DebugDomain;
    }

    public void setDebugDomain(String DebugDomain) {
        this.DebugDomain = DebugDomain;
    }

    public String getLuckyDomain() {
        return LuckyDomain;
    }

    public void setLuckyDomain(String LuckyDomain) {
        this.LuckyDomain = LuckyDomain;
    }

    public String getAdvertDomain() {
        return AdvertDomain;
    }

    public void setAdvertDomain(String AdvertDomain) {
        this.AdvertDomain = AdvertDomain;
    }

    public String getTryPlayDomain() {
        return TryPlayDomain;
    }

    public void setTryPlayDomain(String TryPlayDomain) {
        this.TryPlayDomain = TryPlayDomain;
    }

    public String getShareDomain() {
        return ShareDomain;
    }

    public void setShareDomain(String ShareDomain) {
        this.ShareDomain = ShareDomain;
    }

    public String getExchangeDomain() {
        return ExchangeDomain;
    }

    /**
     * Like every setter here, it replaces the earlier value, including with null.
     */
    public void setExchangeDomain(String ExchangeDomain) {
        this.ExchangeDomain = ExchangeDomain;
    }
}
