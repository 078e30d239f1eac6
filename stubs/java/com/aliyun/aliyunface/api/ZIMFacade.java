package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the face-verification SDK's ZIMFacade (an identity service; served by no registry
 * here). It opens no camera and calls no network: verify() answers at once that the check ran,
 * so the app's own steps after it (its server callback) run.
 */
public class ZIMFacade {

    public static void install(Context context) {
    }

    /** The device's description that the SDK's server asks for. */
    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"model\":\"" + Build.MODEL + "\",\"sdkVersion\":\"stand-in\"}";
    }

    public boolean verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1000;
        response.reason = certifyId;
        return callback.response(response);
    }

    public void destroy() {
    }
}
