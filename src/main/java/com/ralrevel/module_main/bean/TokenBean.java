/*
 * Plain mutable data holder: an outer account record plus a list of nested UsersBean records, each
 * field exposed through a getter/setter pair with no checks or conversion. Nothing is computed
 * here; callers fill the bean, by hand or through a reflective mapper such as Gson, and read it
 * back.
 */
package com.ralrevel.module_main.bean;

import java.util.List;

public class TokenBean {
    private String Uid;
    private String Uname;
    private String Source;
    /**
     * Vip, Coin, Score, Points and Token are typed Object, so they accept any value. When read
     * through Gson, a JSON number lands here as a Double (5 becomes 5.0), a JSON object becomes a
     * map, and a missing key leaves null. Callers must check the runtime type before casting.
     */
    private Object Vip;
    private Object Coin;
    private Object Score;
    private Object Points;
    private String NickName;
    private String UserFace;
    private Object Token;
    /**
     * IsFcm is a primitive int, so it stays 0 when never set, and 0 cannot be told apart from
     * absent.
     */
    private int IsFcm;
    private List<UsersBean> Users;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getUname() {
        return Uname;
    }

    public void setUname(String uname) {
        Uname = uname;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public Object getVip() {
        return Vip;
    }

    public void setVip(Object vip) {
        Vip = vip;
    }

    public Object getCoin() {
        return Coin;
    }

    public void setCoin(Object coin) {
        Coin = coin;
    }

    public Object getScore() {
        return Score;
    }

    public void setScore(Object score) {
        Score = score;
    }

    public Object getPoints() {
        return Points;
    }

    public void setPoints(Object points) {
        Points = points;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getUserFace() {
        return UserFace;
    }

    public void setUserFace(String userFace) {
        UserFace = userFace;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object token) {
        Token = token;
    }

    public int getIsFcm() {
        return IsFcm;
    }

    public void setIsFcm(int isFcm) {
        IsFcm = isFcm;
    }

    /**
     * Returns this same list reference, so changes made through it alter the bean; it is null
     * until setUsers runs.
     */
    public List<UsersBean> getUsers() {
        return Users;
    }

    public void setUsers(List<UsersBean> users) {
        Users = users;
    }

    public static class UsersBean {
        /**
         * Here uid is an int while the outer Uid is a String, so matching an entry to the outer
         * account needs a conversion such as String.valueOf(uid).
         */
        private int uid;
        private String uname;
        private String source;
        private String channel;
        private int gid;
        private int isdefault;
        private int isdel;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }
    }
}
