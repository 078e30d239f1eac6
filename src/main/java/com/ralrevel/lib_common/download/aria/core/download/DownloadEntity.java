/*
 * Holds one download's record: who it belongs to, where it comes from and goes, its size,
 * progress, state and failure count, and the icon and package of the app it fetches.
 * DownloadTarget fills a new entity or reloads the stored one, and DownloadTask updates its
 * progress, size, state, fail count and completion time while it runs and reports it to the
 * listener. Callers read the fields through the getters; the state field takes one of the STATE_*
 * codes.
 */
package com.ralrevel.lib_common.download.aria.core.download;

/**
 * One download of a user (table DOWNLOAD_ENTITY, see DownloadEntityDao). state: STATE_* below.
 */
public class DownloadEntity {
    /**
     * DownloadTask sets RUNNING when it starts, COMPLETE after the last byte, STOP when paused and
     * FAIL on any other I/O error; WAIT is not set by the download code shown here.
     */
    public static final int STATE_FAIL = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_WAIT = 3;
    public static final int STATE_RUNNING = 4;

    /**
     * Null for a record that has not been stored; DownloadTarget.start copies the stored row's id
     * here, so a restart of the same URL reuses that row instead of making a second one.
     */
    private Long id;
    private String userID;
    private long speed;
    private String convertSpeed;
    /**
     * Incremented by one on each failed run that was not a pause; it is never reset by the
     * download code.
     */
    private int failNum;
    private String downloadUrl;
    private String downloadPath;
    private String fileName;
    private String str;
    /**
     * Total bytes: bytes already on disk plus the response's length, or -1 while the server gives
     * no length, in which case it is set to the byte count once the body ends; getPercent reports
     * 0 while it is zero or below.
     */
    private long fileSize;
    private int state;
    /**
     * Set to true together with STATE_COMPLETE; DownloadTarget.resume skips records where it is
     * true.
     */
    private boolean isDownloadComplete;
    /**
     * Bytes written so far; on resume the task restarts from the smaller of this and the file's
     * length on disk.
     */
    private long currentProgress;
    /**
     * Milliseconds since the epoch, taken when the download completes.
     */
    private long completeTime;
    private boolean isRedirect;
    private String redirectUrl;
    private String apkImg;
    private String apkPackage;

    public DownloadEntity() {
    }

    /**
     * Fills every field in the order they are declared, so each argument must be passed in that
     * position.
     */
    public DownloadEntity(Long id, String userID, long speed, String convertSpeed, int failNum, String downloadUrl, String downloadPath, String fileName, String str, long fileSize, int state, boolean isDownloadComplete, long currentProgress, long completeTime, boolean isRedirect, String redirectUrl, String apkImg, String apkPackage) {
        this.id = id;
        this.userID = userID;
        this.speed = speed;
        this.convertSpeed = convertSpeed;
        this.failNum = failNum;
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
        this.fileName = fileName;
        this.str = str;
        this.fileSize = fileSize;
        this.state = state;
        this.isDownloadComplete = isDownloadComplete;
        this.currentProgress = currentProgress;
        this.completeTime = completeTime;
        this.isRedirect = isRedirect;
        this.redirectUrl = redirectUrl;
        this.apkImg = apkImg;
        this.apkPackage = apkPackage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getConvertSpeed() {
        return convertSpeed;
    }

    public void setConvertSpeed(String convertSpeed) {
        this.convertSpeed = convertSpeed;
    }

    public int getFailNum() {
        return failNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean getIsDownloadComplete() {
        return isDownloadComplete;
    }

    public void setIsDownloadComplete(boolean isDownloadComplete) {
        this.isDownloadComplete = isDownloadComplete;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public boolean getIsRedirect() {
        return isRedirect;
    }

    public void setIsRedirect(boolean isRedirect) {
        this.isRedirect = isRedirect;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getApkImg() {
        return apkImg;
    }

    public void setApkImg(String apkImg) {
        this.apkImg = apkImg;
    }

    public String getApkPackage() {
        return apkPackage;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }
}
