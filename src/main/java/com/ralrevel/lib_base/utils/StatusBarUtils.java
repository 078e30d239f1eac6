package com.ralrevel.lib_base.utils;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarUtils {
    /** true: white bar with dark icons; false: transparent bar over the page with light icons. */
    public static void setStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        if (light) {
            window.setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
