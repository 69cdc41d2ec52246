/*
 * Holds the city and state the server returns for a pincode.
 */
package com.appx.core.model;

/** The place a pincode names. */
public class PincodeModel {
    public String pincode;
    public String city;
    public String state;
}
