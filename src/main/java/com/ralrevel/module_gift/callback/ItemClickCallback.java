/*
 * Reports which row of a list was tapped, by its position.
 */
package com.ralrevel.module_gift.callback;

public interface ItemClickCallback {
    void onItemClick(int position);
}
