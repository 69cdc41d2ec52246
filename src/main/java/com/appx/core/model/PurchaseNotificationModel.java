/*
 * Immutable snapshot of an item being bought, filled once by the constructor in field order; type
 * gives its PurchaseType, and testSeriesId is carried alongside the item id.
 */
package com.appx.core.model;

/** What a purchase notification tells of the item being bought. */
public class PurchaseNotificationModel {
    public final String name, id, thumbnail, price, priceWithoutGst, mrp, testSeriesId;
    public final PurchaseType type;

    public PurchaseNotificationModel(String name, String id, String thumbnail, String price, String priceWithoutGst,
            String mrp, String testSeriesId, PurchaseType type) {
        this.name = name;
        this.id = id;
        this.thumbnail = thumbnail;
        this.price = price;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.testSeriesId = testSeriesId;
        this.type = type;
    }
}
