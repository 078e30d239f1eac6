/*
 * Holds eight string settings, each with a plain getter and setter and no checks. Every field is
 * null until its setter runs.
 */
package com.ralrevel.module_main.bean;

/**
 * The box's own settings, read from the asset xxy_box.txt.
 */
public class AssetsConfig {
    /**
     * Setters accept any value, including null or empty text, so readers must check what they get.
     */
    private String url;
    private String pid;
    /**
     * Each value is stored as given; this class does not derive or combine any of the eight
     * values.
     */
    private String key;
    private String sourceId;
    private String boxName;
    private String packageId;
    private String installId;
    private String channelId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
