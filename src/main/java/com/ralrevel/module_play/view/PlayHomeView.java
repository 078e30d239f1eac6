/*
 * Callbacks for the try-play home banners: the list of banner beans, or a failure message.
 */
package com.ralrevel.module_play.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_play.bean.PlayHomeBean;

import java.util.List;

public interface PlayHomeView extends BaseView {
    void getPlayHomeBannerSuccess(List<PlayHomeBean> list);

    void getPlayHomeBannerFail(String errorMsg);
}
