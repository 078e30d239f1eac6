/*
 * Holds the current user's profile as static fields with plain getters and setters, so every
 * screen reads the same values without passing objects around. Each setter only overwrites its
 * field, with no checks, and the values last only while the process lives.
 * LoginConfigUtil.saveDataDB reads every field here to build one LoginConfig row, so the fields
 * must be filled before it runs.
 */
package com.ralrevel.lib_common.config;

/**
 * The signed-in user of this run, in memory; token is null when logged out. LoginConfigUtil keeps
 * it in the database between runs.
 */
public class AppConfig {
    /**
     * Kept as text, but saveDataDB parses it with Long.parseLong for the row key, so it must hold
     * digits only; for example "1024" works, while null or "abc" throws NumberFormatException.
     */
    private static String uid;
    /**
     * String fields start null until first set, and the getters hand that null straight to
     * callers.
     */
    private static String token;
    private static String nickName;
    private static String headerImg;
    private static int sex;
    private static int age;
    private static String birthday;
    private static String weChat;
    private static String qq;
    private static String email;
    private static String phone;
    private static String city;
    private static String address;
    /**
     * Int and boolean fields start at 0 and false, so an unset value reads the same as a real zero
     * or false.
     */
    private static int vipLevel;
    private static int exp;
    private static int coin;
    private static int integral;
    private static int count;
    private static boolean isFcm;
    private static boolean isStarVip;
    private static int starVipEndDay;
    private static boolean isPayPwd;

    public static String getUid() {
        return uid;
    }

    /**
     * Setters change memory only; call LoginConfigUtil.saveDataDB afterwards for the new value to
     * reach the LOGIN_CONFIG row.
     */
    public static void setUid(String uid) {
        AppConfig.uid = uid;
    }

    public static String getToken() {
        return token;
    }

    /**
     * Clearing the token here leaves the stored row's token as it was until saveDataDB runs again
     * or deleteAll empties the table.
     */
    public static void setToken(String token) {
        AppConfig.token = token;
    }

    public static String getNickName() {
        return nickName;
    }

    public static void setNickName(String nickName) {
        AppConfig.nickName = nickName;
    }

    public static String getHeaderImg() {
        return headerImg;
    }

    public static void setHeaderImg(String headerImg) {
        AppConfig.headerImg = headerImg;
    }

    public static int getSex() {
        return sex;
    }

    public static void setSex(int sex) {
        AppConfig.sex = sex;
    }

    public static int getAge() {
        return age;
    }

    public static void setAge(int age) {
        AppConfig.age = age;
    }

    public static String getBirthday() {
        return birthday;
    }

    public static void setBirthday(String birthday) {
        AppConfig.birthday = birthday;
    }

    public static String getWeChat() {
        return weChat;
    }

    public static void setWeChat(String weChat) {
        AppConfig.weChat = weChat;
    }

    public static String getQq() {
        return qq;
    }

    public static void setQq(String qq) {
        AppConfig.qq = qq;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        AppConfig.email = email;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        AppConfig.phone = phone;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        AppConfig.city = city;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        AppConfig.address = address;
    }

    public static int getVipLevel() {
        return vipLevel;
    }

    public static void setVipLevel(int vipLevel) {
        AppConfig.vipLevel = vipLevel;
    }

    public static int getExp() {
        return exp;
    }

    public static void setExp(int exp) {
        AppConfig.exp = exp;
    }

    public static int getCoin() {
        return coin;
    }

    public static void setCoin(int coin) {
        AppConfig.coin = coin;
    }

    public static int getIntegral() {
        return integral;
    }

    public static void setIntegral(int integral) {
        AppConfig.integral = integral;
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int count) {
        AppConfig.count = count;
    }

    /**
     * Boolean getters repeat the field's is prefix, as in isIsFcm; LoginConfigUtil calls these
     * exact names, so a rename must change both places.
     */
    public static boolean isIsFcm() {
        return isFcm;
    }

    public static void setIsFcm(boolean isFcm) {
        AppConfig.isFcm = isFcm;
    }

    public static boolean isIsStarVip() {
        return isStarVip;
    }

    public static void setIsStarVip(boolean isStarVip) {
        AppConfig.isStarVip = isStarVip;
    }

    public static int getStarVipEndDay() {
        return starVipEndDay;
    }

    public static void setStarVipEndDay(int starVipEndDay) {
        AppConfig.starVipEndDay = starVipEndDay;
    }

    public static boolean isIsPayPwd() {
        return isPayPwd;
    }

    public static void setIsPayPwd(boolean isPayPwd) {
        AppConfig.isPayPwd = isPayPwd;
    }
}
