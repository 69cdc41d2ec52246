/*
 * Holds one city name, the leaf of the sign-up form's location tree.
 */
package com.appx.core.model.signup;

public class City {
    public String city;

    public String getCity() {
        return this.city;
    }
}
