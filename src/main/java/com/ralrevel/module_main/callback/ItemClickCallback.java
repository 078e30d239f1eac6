package com.ralrevel.module_main.callback;

/** A tap on the row at this position. */
public interface ItemClickCallback {
    void onItemClick(int position);
}
