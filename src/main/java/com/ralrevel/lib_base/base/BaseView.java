package com.ralrevel.lib_base.base;

/**
 * Marker of the views that presenters call back.
 */
public interface BaseView {
}
