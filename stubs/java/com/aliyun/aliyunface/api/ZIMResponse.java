package com.aliyun.aliyunface.api;

/**
 * Stand-in for the face-verification SDK's ZIMResponse (served by no registry here).
 */
public class ZIMResponse {
    /** 1000: the face check ran. */
    public int code;
    public String reason;
}
