package com.aliyun.aliyunface.api;

import android.content.Context;

/**
 * Stand-in for the face-verification SDK's ZIMFacadeBuilder.
 */
public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
