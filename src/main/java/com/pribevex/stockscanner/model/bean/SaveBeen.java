package com.pribevex.stockscanner.model.bean;

/**
 * A screener the user saved: its name, filter codes and signal code.
 */
public class SaveBeen {

    private String name;
    private String fParams;
    private String sParams;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getfParams() {
        return fParams;
    }

    public void setfParams(String fParams) {
        this.fParams = fParams;
    }

    public String getsParams() {
        return sParams;
    }

    public void setsParams(String sParams) {
        this.sParams = sParams;
    }
}
