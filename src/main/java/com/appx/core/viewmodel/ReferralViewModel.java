/*
 * Fetches the referral records for a user id and passes the list to the consumer through
 * SignUpViewModel.load, as the notification view model does.
 */
package com.appx.core.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.ReferralModel;

import java.util.List;

import app.network.ApiService;

/** The signed-in user's referral code, from the server. */
public class ReferralViewModel extends ViewModel {

    public void getReferralCode(String userId, Consumer<List<ReferralModel>> done) {
        SignUpViewModel.load(ApiService.get().getReferralCode(userId), done);
    }
}
