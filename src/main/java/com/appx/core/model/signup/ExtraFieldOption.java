/*
 * Holds one option's text; getOption returns it unchanged.
 */
package com.appx.core.model.signup;

/** One option of the sign-up form's extra drop-down field. */
public class ExtraFieldOption {
    public String option;

    public String getOption() {
        return this.option;
    }
}
