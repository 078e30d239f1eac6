/*
 * Setup happens in onCreate, so it runs when the dialog is first shown rather than in the
 * constructor. Subclasses override the hooks they need, and windowDeploy adjusts the window's size
 * and position.
 */
package com.ralrevel.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's own dialogs: layout, window, views, data in this order; clicks of the views
 * given this listener reach onViewClick.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initLayoutId());
        // Transparent so that only the layout's own background shows, without the default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initWindow();
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected void initWindow() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void onViewClick(View v) {
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * Takes pixel sizes or LayoutParams constants such as MATCH_PARENT, plus a Gravity value.
     * Intended for use from initWindow() or later.
     */
    protected void windowDeploy(int width, int height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }
}
