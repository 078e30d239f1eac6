/*
 * Configures a bottom-anchored DialogFragment through chained setters, after create stores the
 * FragmentManager, and show records this instance in a static slot before showing it under a fixed
 * tag. The fragment lifecycle then does the work: onCreate sets the style, onCreateView inflates
 * the stored layout and passes it to the ViewListener, and onStart sizes and places the window.
 */
package com.ralrevel.lib_base.widget.bottomdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralrevel.lib_base.R;

/**
 * A dialog that rises from the bottom with the given layout; cancel() closes the last one shown.
 */
public class BottomDialog extends DialogFragment {
    /**
     * There is one slot for the whole class, and each show overwrites it, so cancel only reaches
     * the most recently shown dialog.
     */
    private static BottomDialog sShowing;
    private FragmentManager mFragmentManager;
    /**
     * Starts at 0, so setLayoutRes must run before show, because onCreateView inflates whatever id
     * is stored here.
     */
    private int mLayoutRes;
    private float mDimAmount = 0.5f;
    private ViewListener mViewListener;

    public interface ViewListener {
        void bindView(View v);
    }

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialog show() {
        sShowing = this;
        show(mFragmentManager, "BottomDialog");
        return this;
    }

    public static void cancel() {
        if (sShowing != null) {
            sShowing.dismissAllowingStateLoss();
            sShowing = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(mLayoutRes, container, false);
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set in onStart because the dialog and its window exist only by
        // this point in the lifecycle.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = mDimAmount;
            window.setAttributes(lp);
        }
    }
}
