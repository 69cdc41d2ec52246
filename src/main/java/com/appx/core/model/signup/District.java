/*
 * Holds a district with the state it belongs to, both as strings.
 */
package com.appx.core.model.signup;

/** A district of a state, as the server lists them for the sign-up form. */
public class District {
    public String state;
    public String district;

    public String getDistrict() {
        return this.district;
    }
}
