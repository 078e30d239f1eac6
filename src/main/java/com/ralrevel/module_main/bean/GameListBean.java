/*
 * Carries one game between screens as a Parcelable. writeToParcel packs the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Seventeen strings travel as one array, and shareurl travels on its own after it. The download
 * fields are set through setters and cross the parcel along with the rest.
 */
package com.ralrevel.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;

/**
 * A game of the lists. downloadComplete, percent and state are this device's download of it.
 */
public class GameListBean implements Parcelable {
    private int id;
    private String name;
    private String image;
    private String image1;
    private String image3;
    /**
     * image4, image5 and image6 are public and have no getters, yet they are still written to and
     * read from the parcel.
     */
    public String image4;
    public String image5;
    public String image6;
    private String gtheme;
    private String stype;
    private String content;
    private String type;
    private String gpackagesize;
    private String glable;
    private String android;
    private String playurl;
    private String gameflash;
    private String gameflashimg;
    private String shareurl;
    private int userlike;
    private int usercomment;
    private int gameislike;
    private boolean downloadComplete;
    private int percent;
    /**
     * Starts as DownloadEntity.STATE_WAIT for a new bean. A bean read from a parcel takes the
     * state that was written instead.
     */
    private int state = DownloadEntity.STATE_WAIT;

    public GameListBean() {
    }

    protected GameListBean(Parcel in) {
        id = in.readInt();
        // The size must equal the array written in writeToParcel, because readStringArray throws
        // when the lengths differ. Adding a string field means raising 17 and placing the field at
        // the same index in both lists.
        String[] texts = new String[17];
        in.readStringArray(texts);
        // Indexes follow the write order. For example, texts[7] is gtheme because gtheme is the
        // eighth entry written.
        name = texts[0];
        image = texts[1];
        image1 = texts[2];
        image3 = texts[3];
        image4 = texts[4];
        image5 = texts[5];
        image6 = texts[6];
        gtheme = texts[7];
        stype = texts[8];
        content = texts[9];
        type = texts[10];
        gpackagesize = texts[11];
        glable = texts[12];
        android = texts[13];
        playurl = texts[14];
        gameflash = texts[15];
        gameflashimg = texts[16];
        // Read after the array, mirroring writeToParcel. Moving any read here would misalign every
        // later field.
        shareurl = in.readString();
        userlike = in.readInt();
        usercomment = in.readInt();
        gameislike = in.readInt();
        // The boolean was written as 1 or 0, and any nonzero value reads as true.
        downloadComplete = in.readInt() != 0;
        percent = in.readInt();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeStringArray(new String[]{name, image, image1, image3, image4, image5, image6, gtheme, stype,
                content, type, gpackagesize, glable, android, playurl, gameflash, gameflashimg});
        dest.writeString(shareurl);
        dest.writeInt(userlike);
        dest.writeInt(usercomment);
        dest.writeInt(gameislike);
        dest.writeInt(downloadComplete ? 1 : 0);
        dest.writeInt(percent);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        // 0, since no file descriptors are written.
        return 0;
    }

    /**
     * Android unmarshals a Parcelable only through a public static field named CREATOR.
     */
    public static final Creator<GameListBean> CREATOR = new Creator<GameListBean>() {
        @Override
        public GameListBean createFromParcel(Parcel in) {
            return new GameListBean(in);
        }

        @Override
        public GameListBean[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new GameListBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage3() {
        return image3;
    }

    public String getGtheme() {
        return gtheme;
    }

    public String getStype() {
        return stype;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getGpackagesize() {
        return gpackagesize;
    }

    public String getGlable() {
        return glable;
    }

    public String getAndroid() {
        return android;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getGameflash() {
        return gameflash;
    }

    public String getGameflashimg() {
        return gameflashimg;
    }

    public String getShareurl() {
        return shareurl;
    }

    public int getUserlike() {
        return userlike;
    }

    public void setUserlike(int userlike) {
        this.userlike = userlike;
    }

    public int getUsercomment() {
        return usercomment;
    }

    public void setUsercomment(int usercomment) {
        this.usercomment = usercomment;
    }

    public int getGameislike() {
        return gameislike;
    }

    public void setGameislike(int gameislike) {
        this.gameislike = gameislike;
    }

    public boolean isDownloadComplete() {
        return downloadComplete;
    }

    public void setDownloadComplete(boolean downloadComplete) {
        this.downloadComplete = downloadComplete;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
