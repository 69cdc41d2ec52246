/*
 * One commodity row as three strings; last_price and change stay text, so any sign or format is as
 * sent.
 */
package com.appx.core.model;

public class CommoditiesModel {
    public String name;
    public String last_price;
    public String change;

    public String getName() {
        return name;
    }

    public String getLast_price() {
        return last_price;
    }

    public String getChange() {
        return change;
    }
}
