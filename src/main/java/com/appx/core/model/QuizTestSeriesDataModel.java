/*
 * Raw quiz test series as parsed from the server, with snake_case fields exposed through camelCase
 * getters that return them unchanged.
 */
package com.appx.core.model;

/** A quiz test series as the server sends it. */
public class QuizTestSeriesDataModel {
    public String id;
    public String title;
    public String is_paid;
    public String offer_price;
    public String feature_1;
    public String feature_2;
    public String feature_3;
    public String logo;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getIsPaid() { return is_paid; }
    public String getOfferPrice() { return offer_price; }
    public String getFeature1() { return feature_1; }
    public String getFeature2() { return feature_2; }
    public String getFeature3() { return feature_3; }
    public String getLogo() { return logo; }

    /**
     * Includes only id and title; price, features and logo never appear in the text.
     */
    @Override
    public String toString() { return "QuizTestSeriesDataModel{id=" + id + ", title=" + title + "}"; }
}
