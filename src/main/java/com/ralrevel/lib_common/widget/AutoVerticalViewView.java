/*
 * Shows a list of notices one at a time in a ViewFlipper that changes every 3 seconds. setViews
 * rebuilds a TextView child for each item, each of which reports its index to the registered
 * listener on click. Flipping only runs when there are at least two items.
 */
package com.ralrevel.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralrevel.lib_common.bean.AutoVerticalViewDataData;

import java.util.List;

/**
 * Notices that scroll up one after another; a tap reports the position of the one shown.
 */
public class AutoVerticalViewView extends ViewFlipper {
    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.slide_in_left);
        setOutAnimation(context, android.R.anim.slide_out_right);
    }

    public void setViews(List<AutoVerticalViewDataData> views) {
        // Stopping and clearing first keeps children and flipping from an earlier list out of the
        // new one.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            TextView text = new TextView(getContext());
            // Title and subtitle are joined with no separator between them.
            text.setText(views.get(i).getTitle() + views.get(i).getSubTitle());
            text.setTextColor(Color.parseColor("#333333"));
            text.setSingleLine(true);
            text.setGravity(Gravity.CENTER_VERTICAL);
            // The index in the list passed in, captured per item for the click callback.
            final int position = i;
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            addView(text);
        }
        // With one item or none the flipper stays still; an empty list leaves no children.
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
