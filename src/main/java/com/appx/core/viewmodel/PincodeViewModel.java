/*
 * Sends a pincode to the server and hands the resulting PincodeModel list to the listener through
 * ListListener.load.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.PincodeModel;

import app.listeners.ListListener;
import app.network.ApiService;

/** Looks a pincode up on the server. */
public class PincodeViewModel extends ViewModel {

    public void verifyPincode(String pincode, ListListener<PincodeModel> listener) {
        ListListener.load(ApiService.get().verifyPincode(pincode), listener);
    }
}
