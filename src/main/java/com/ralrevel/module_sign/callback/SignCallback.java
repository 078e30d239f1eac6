package com.ralrevel.module_sign.callback;

/** A tap on a calendar cell, by its position in the grid. */
public interface SignCallback {
    void OnSignedSuccess(int position);
}
