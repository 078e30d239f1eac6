package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (served by no registry here).
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
