package com.aliyun.aliyunface.api;

/**
 * Stand-in for the face-verification SDK's ZIMCallback.
 */
public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
