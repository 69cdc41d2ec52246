package com.appx.core.model;

public class IndexesModel {
    public final String title;
    public final int icon;

    public IndexesModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
