/*
 * Callbacks for a token request: untyped success result or failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface WebActView extends BaseView {
    void doTokenSuccess(Object o);

    void doTokenFail(String msg);
}
