/*
 * Carries one user's profile between AppConfig and the database: LoginConfigUtil.saveDataDB builds
 * it with the full constructor from AppConfig's static fields, and updateData passes an instance
 * back to rewrite its row. Its 22 fields match AppConfig's one for one, except that the user id is
 * a Long here and a String there.
 */
package com.ralrevel.lib_common.db;

/**
 * A stored login (table LOGIN_CONFIG, see LoginConfigDao); id is the user id.
 */
public class LoginConfig {
    /**
     * The key is boxed so that it can be null; saveDataDB always sets it from the parsed uid, so a
     * later save for the same user replaces the same row.
     */
    private Long id;
    private String token;
    private String nickName;
    private String headerImg;
    private int vipLevel;
    private int exp;
    private int coin;
    private int integral;
    private int count;
    /**
     * Ints and booleans hold 0 and false after the empty constructor until they are set, and
     * updateData would write those zeros over the stored values.
     */
    private boolean isFcm;
    private boolean isStarVip;
    private int starVipEndDay;
    private boolean isPayPwd;
    private int sex;
    private int age;
    private String birthday;
    private String weChat;
    private String qq;
    private String email;
    private String phone;
    private String city;
    private String address;

    /**
     * The empty constructor leaves every field at its default of null, 0 or false, for callers
     * that fill values through setters.
     */
    public LoginConfig() {
    }

    /**
     * The parameter order differs from AppConfig's field order, with the numbers and flags before
     * sex and the contact fields. Many neighbouring parameters share a type, so a swap such as age
     * for sex still compiles; match saveDataDB's call by position.
     */
    public LoginConfig(Long id, String token, String nickName, String headerImg, int vipLevel, int exp, int coin, int integral, int count, boolean isFcm, boolean isStarVip, int starVipEndDay, boolean isPayPwd, int sex, int age, String birthday, String weChat, String qq, String email, String phone, String city, String address) {
        this.id = id;
        this.token = token;
        this.nickName = nickName;
        this.headerImg = headerImg;
        this.vipLevel = vipLevel;
        this.exp = exp;
        this.coin = coin;
        this.integral = integral;
        this.count = count;
        this.isFcm = isFcm;
        this.isStarVip = isStarVip;
        this.starVipEndDay = starVipEndDay;
        this.isPayPwd = isPayPwd;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.weChat = weChat;
        this.qq = qq;
        this.email = email;
        this.phone = phone;
        this.city = city;
        this.address = address;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id makes updateData target a different row, because the update is matched on
     * this key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    /**
     * Changing a field here does not touch AppConfig; set it there too if the in-memory user must
     * agree.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Boolean getters use the getIs form, while AppConfig uses isIs, so code that copies between
     * the two must map isIsFcm to getIsFcm.
     */
    public boolean getIsFcm() {
        return isFcm;
    }

    public void setIsFcm(boolean isFcm) {
        this.isFcm = isFcm;
    }

    public boolean getIsStarVip() {
        return isStarVip;
    }

    public void setIsStarVip(boolean isStarVip) {
        this.isStarVip = isStarVip;
    }

    public int getStarVipEndDay() {
        return starVipEndDay;
    }

    public void setStarVipEndDay(int starVipEndDay) {
        this.starVipEndDay = starVipEndDay;
    }

    public boolean getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(boolean isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
