/*
 * Reports a page only after scrolling settles or the layout changes. It reports nothing when the
 * snapped page matches the last one, and setAdapter resets that record.
 */
package com.lmx.library.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for VideoPlayRecyclerView (served by no registry here): a vertical list of full-screen
 * pages that snaps to one page at a time and tells its adapter which page is shown.
 */
public class VideoPlayRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private VideoPlayAdapter<?> adapter;
    private int shown = -1;

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    select();
                }
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> select());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(VideoPlayAdapter<?> adapter) {
        this.adapter = adapter;
        shown = -1;
        recyclerView.setAdapter(adapter);
    }

    private void select() {
        View page = snapHelper.findSnapView(layoutManager);
        if (page == null || adapter == null) {
            return;
        }
        int position = layoutManager.getPosition(page);
        if (position != shown) {
            shown = position;
            adapter.onPageSelected(position, page);
        }
    }
}
