/*
 * Callbacks for the question secret guard: checking the binding, binding and unbinding. Unlike the
 * phone and email views, it has no message-code step.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;

public interface SecretGuardQuestionView extends BaseView {
    void checkSecretGuardIsBindSuccess(Object o);

    void checkSecretGuardIsBindFail(String msg);

    void bindSecretGuardQuestionSuccess(Object o);

    void bindSecretGuardQuestionFail(String msg);

    void unBindSecretGuardQuestionSuccess(Object o);

    void unBindSecretGuardQuestionFail(String msg);
}
