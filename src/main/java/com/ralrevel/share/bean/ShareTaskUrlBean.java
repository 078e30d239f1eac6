package com.ralrevel.share.bean;

/** What a share sends: the user's URL for the task, an image, title and description. */
public class ShareTaskUrlBean {
    private String url;
    private String shareimg;
    private String title;
    private String description;

    public String getUrl() {
        return url;
    }

    public String getShareimg() {
        return shareimg;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
