package com.ralrevel.module_download.model;

import com.ralrevel.lib_base.base.BaseModel;

/** The download lists read the local database through their presenters; no request is made. */
public class DownLoadingModel extends BaseModel {
}
