/*
 * Test series implementing CourseTestSeriesDataModel; one can be built from a quiz series, and the
 * price and other fields are set afterwards.
 */
package com.appx.core.model;

/** A test series. */
public class TestSeriesModel implements CourseTestSeriesDataModel {
    public String id;
    public String title;
    public String logo;
    public String is_paid;
    public String totalTestTitle;
    public String offlineTest;
    public String offerPrice;
    public String priceWithoutGst;
    public String price;
    public String priceKicker;
    public String disableDiscountCode;

    /**
     * Copies only id, title, logo and is_paid; the quiz model's offer_price and features are not
     * carried over, so offerPrice and the other fields stay null until assigned.
     */
    public TestSeriesModel(QuizTestSeriesDataModel model) {
        this.id = model.id;
        this.title = model.title;
        this.logo = model.logo;
        this.is_paid = model.is_paid;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getLogo() { return logo; }
    public String getTotalTestTitle() { return totalTestTitle; }
    public String getOfflineTest() { return offlineTest; }
    public String getOfferPrice() { return offerPrice; }
    public String getPriceWithoutGst() { return priceWithoutGst; }
    public String getPrice() { return price; }
    public String getPriceKicker() { return priceKicker; }
    public String getDisableDiscountCode() { return disableDiscountCode; }
}
