/*
 * Middle of the location tree: sits under a country and owns its list of cities.
 */
package com.appx.core.model.signup;

import java.util.List;

/** A state of the sign-up form with its cities. */
public class State {
    public String state;
    public List<City> cities;

    public String getState() {
        return this.state;
    }

    public List<City> getCities() {
        return this.cities;
    }
}
