/*
 * Top of the sign-up location tree: a country holds its states, and each state holds its cities.
 */
package com.appx.core.model.signup;

import java.util.List;

/** A country of the sign-up form with its states. */
public class CountryDataItem {
    public String country;
    public List<State> states;

    public String getCountry() {
        return this.country;
    }

    public List<State> getStates() {
        return this.states;
    }
}
