/*
 * Shows and hides the soft keyboard through the InputMethodManager of the given context.
 */
package com.ralrevel.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    public static void openKeyboard(EditText editText, Context context) {
        // The field must hold focus before showSoftInput can open the keyboard for it.
        editText.requestFocus();
        imm(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(EditText editText, Context context) {
        imm(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void closeKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
