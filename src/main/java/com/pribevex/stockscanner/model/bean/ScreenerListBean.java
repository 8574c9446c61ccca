package com.pribevex.stockscanner.model.bean;

/**
 * A screener as screener.json lists it: its title, filter codes f and signal code s.
 */
public class ScreenerListBean {

    private String title;
    private String f;
    private String s;

    public String getTitle() {
        return title;
    }

    public String getF() {
        return f;
    }

    public String getS() {
        return s;
    }
}
