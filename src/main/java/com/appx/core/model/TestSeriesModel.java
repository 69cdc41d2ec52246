package com.appx.core.model;

/** A test series. */
public class TestSeriesModel {
    public String id;
    public String title;
    public String logo;
    public String is_paid;

    public TestSeriesModel(QuizTestSeriesDataModel model) {
        this.id = model.id;
        this.title = model.title;
        this.logo = model.logo;
        this.is_paid = model.is_paid;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getLogo() { return logo; }
}
