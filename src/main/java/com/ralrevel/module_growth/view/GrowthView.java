/*
 * Callbacks of the growth screen: success and failure for loading the plan, and another pair for
 * the getGive request.
 */
package com.ralrevel.module_growth.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_growth.bean.GrowthBean;

public interface GrowthView extends BaseView {
    void getGrowthSuccess(GrowthBean growthBean);

    void getGrowthFail(String msg);

    void getGiveSuccess(Object o);

    void getGiveFail(String msg);
}
