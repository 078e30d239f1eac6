package com.ralrevel.module_main.callback;

/** The claim and copy buttons of a gift row. */
public interface GiftClickCallback {
    void onDraw(int position);

    void onCopy(int position);
}
