package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4's OnBannerListener: a tap on the page at this position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
