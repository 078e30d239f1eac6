/*
 * Shows a modal loading dialog with an animated indicator and a message, and closes it on request.
 * One static field holds the current dialog so that both methods reach it.
 */
package com.ralrevel.lib_common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.ralrevel.lib_common.R;

/**
 * Holds one shared loading dialog. Each showLoading closes the one still shown before it
 * shows its own.
 */
public class LoadingDialog {
    /**
     * Keeps the last dialog, and so its context, after it is dismissed; only the next showLoading
     * replaces it.
     */
    private static Dialog loadingDialog;

    /**
     * Must run on the main thread with a context that can show a dialog, such as an Activity.
     */
    public static void showLoading(Context context, String loadMessage) {
        dismissLoading();
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        AVLoadingIndicatorView load_avi = inflate.findViewById(R.id.load_avi);
        TextView load_msg = inflate.findViewById(R.id.load_msg);
        load_avi.show();
        load_msg.setText(loadMessage);
        loadingDialog = new Dialog(context, R.style.TransDialogStyle);
        loadingDialog.setContentView(inflate);
        // Neither the back key nor a touch outside closes it, so it stays until dismissLoading is
        // called.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);

        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the indicator animation whenever the dialog closes, including when a new
                // showLoading replaces it.
                load_avi.hide();
            }
        });
        loadingDialog.show();
    }

    public static void dismissLoading() {
        // Does nothing when no dialog was shown or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
