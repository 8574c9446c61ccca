package com.pribevex.stockscanner.utils.member;

/**
 * Where the member screen was opened from.
 */
public class TraceContext {

    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
