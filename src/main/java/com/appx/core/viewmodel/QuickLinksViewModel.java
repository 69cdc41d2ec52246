package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.QuickLinkModel;

import app.listener.ListListener;
import app.network.ApiService;
import app.network.ListCallback;

/** The quick links, from the server. */
public class QuickLinksViewModel extends ViewModel {

    public void getQuickLinks(ListListener<QuickLinkModel> listener, int start) {
        ApiService.get().getQuickLinks(start).enqueue(new ListCallback<>(listener));
    }
}
