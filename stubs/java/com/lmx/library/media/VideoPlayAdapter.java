package com.lmx.library.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for VideoPlayAdapter (served by no registry here): the adapter of a
 * VideoPlayRecyclerView, told which full-screen page is shown.
 */
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract void onPageSelected(int itemPosition, View itemView);
}
