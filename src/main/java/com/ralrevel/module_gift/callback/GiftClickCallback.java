package com.ralrevel.module_gift.callback;

/** A gift pack row's buttons: draw the pack, or copy its code. */
public interface GiftClickCallback {
    void onDraw(int position);

    void onCopy(int position);
}
