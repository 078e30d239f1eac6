package com.ralrevel.lib_common.bean;

/** One line of the scrolling notice: its title and two optional texts beside it. */
public class AutoVerticalViewDataData {
    private final String title;
    private final String subTitle;
    private final String extra;

    public AutoVerticalViewDataData(String title, String subTitle, String extra) {
        this.title = title;
        this.subTitle = subTitle;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getExtra() {
        return extra;
    }
}
