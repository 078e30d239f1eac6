package com.ralrevel.share.bean;

/** The share SDKs' settings; the task detail asks for them and reads none. */
public class ShareSDKBean {
}
