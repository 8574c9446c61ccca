package com.pribevex.stockscanner.model.bean;

/**
 * A banner page: its picture ("res://mipmap/ID", or " " for none), title and text.
 */
public class TextBannerBean {

    private final String image;
    private final String title;
    private final String text;

    public TextBannerBean(String image, String title, String text) {
        this.image = image;
        this.title = title;
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
