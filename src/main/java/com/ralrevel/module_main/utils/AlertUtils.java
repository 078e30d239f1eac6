/*
 * Shows a dialog with the message and one positive button that cannot be dismissed by back or an
 * outside touch; the two-argument form passes a null listener, so pressing the button only closes
 * the dialog.
 */
package com.ralrevel.module_main.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with an OK button.
 */
public class AlertUtils {
    public static void showAlert(Activity activity, String msg) {
        showAlert(activity, msg, null);
    }

    public static void showAlert(Activity activity, String msg, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", onOk).setCancelable(false).show();
    }
}
