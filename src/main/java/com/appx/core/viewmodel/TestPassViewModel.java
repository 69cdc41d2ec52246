/*
 * Passes the test-pass subscription request to ListListener.load, which delivers the resulting
 * list to the given listener.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.TestPassModel;

import app.listeners.ListListener;
import app.network.ApiService;

/** The test pass on sale, from the server. */
public class TestPassViewModel extends ViewModel {

    public void getTestPassSubscription(ListListener<TestPassModel> listener) {
        ListListener.load(ApiService.get().getTestPassSubscription(), listener);
    }
}
