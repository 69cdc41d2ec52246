/*
 * Holds a user's referral code and credits; credits are a double, so fractional amounts survive
 * parsing.
 */
package com.appx.core.model;

/** A user's referral code and the referral credits they have to spend. */
public class ReferralModel {
    public String userid;
    public String referral_code;
    public double referral_credits;

    public String getReferralCode() {
        return this.referral_code;
    }
}
