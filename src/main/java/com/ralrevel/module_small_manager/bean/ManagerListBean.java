/*
 * Carries a game and its sub-accounts as parsed from getGameSmallList. The outer bean is plain,
 * while UsersBean implements Parcelable so one account can travel in an Intent. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order: uid, channel, gid,
 * isdefault, isdel, source, uname.
 */
package com.ralrevel.module_small_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A game of the user's with its sub-accounts. */
public class ManagerListBean {
    private long gid;
    private String gname;
    private String gimg;
    private List<UsersBean> users;

    public long getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public String getGimg() {
        return gimg;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /** A sub-account, handed to the game's sub-account screen in its Intent. */
    public static class UsersBean implements Parcelable {
        private long uid;
        private String channel;
        private long gid;
        private int isdefault;
        private int isdel;
        private String source;
        private String uname;

        /**
         * Reads in exactly the order writeToParcel writes. A new field must go in at the same
         * place in both, or every later field is read from the wrong bytes.
         */
        protected UsersBean(Parcel in) {
            // uid and gid are longs, so they pair with writeLong; reading either as an int would
            // misalign all that follows.
            uid = in.readLong();
            channel = in.readString();
            gid = in.readLong();
            isdefault = in.readInt();
            isdel = in.readInt();
            source = in.readString();
            uname = in.readString();
        }

        /**
         * Parcelable requires this public static CREATOR field. Android looks it up by name to
         * rebuild a UsersBean from a Parcel, and newArray serves typed array reads.
         */
        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel in) {
                return new UsersBean(in);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(uid);
            dest.writeString(channel);
            dest.writeLong(gid);
            dest.writeInt(isdefault);
            dest.writeInt(isdel);
            dest.writeString(source);
            dest.writeString(uname);
        }

        public long getUid() {
            return uid;
        }

        public String getChannel() {
            return channel;
        }

        public long getGid() {
            return gid;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public int getIsdel() {
            return isdel;
        }

        public String getSource() {
            return source;
        }

        public String getUname() {
            return uname;
        }
    }
}
