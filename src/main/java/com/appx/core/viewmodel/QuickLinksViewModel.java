/*
 * Loads one page of quick links, starting at the given offset, and hands the list to the listener
 * through ListListener.load.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.QuickLinkModel;

import app.listeners.ListListener;
import app.network.ApiService;

/** The quick links, from the server. */
public class QuickLinksViewModel extends ViewModel {

    public void getQuickLinks(ListListener<QuickLinkModel> listener, int start) {
        ListListener.load(ApiService.get().getQuickLinks(start), listener);
    }
}
