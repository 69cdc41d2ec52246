package com.appx.core.model;

/** A user's referral code. */
public class ReferralModel {
    public String userid;
    public String referral_code;

    public String getReferralCode() {
        return this.referral_code;
    }
}
