/*
 * Fetches the notifications and passes the list to the consumer through SignUpViewModel.load, the
 * same loader the referral and OTP view models use.
 */
package com.appx.core.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.NotificationModel;

import java.util.List;

import app.network.ApiService;

/** The notifications, from the server. */
public class NotificationViewModel extends ViewModel {

    public void getNotifications(Consumer<List<NotificationModel>> done) {
        SignUpViewModel.load(ApiService.get().getNotifications(), done);
    }
}
