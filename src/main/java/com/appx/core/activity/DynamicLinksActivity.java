/*
 * Resolves the incoming intent through Firebase Dynamic Links and routes by the link's path; every
 * outcome that finds no target opens SplashActivity, and each route that starts a screen finishes
 * this one. A cancelled lookup goes to DynamicLinksCancelListener instead.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.AppLinkType;
import com.appx.core.model.TestSeriesModel;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.List;

import app.click.DynamicLinksCancelListener;
import app.listeners.ListListener;
import app.network.ApiService;

/** Opened by a shared app link: looks the link up, then opens the folder course or test series it names, else the launcher. */
public class DynamicLinksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result means the intent carried no dynamic link; it becomes an empty path below
        // and so leads to the splash.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(data -> open(data == null ? null : data.getLink()))
                .addOnFailureListener(e -> openSplash())
                .addOnCanceledListener(new DynamicLinksCancelListener(this));
    }

    /** A link https://link_host/AppLinkType/id, as BaseFragment shares it. */
    private void open(Uri link) {
        List<String> path = link == null ? List.of() : link.getPathSegments();
        if (path.size() == 2 && path.get(0).equals(AppLinkType.FolderCourse.name())) {
            startActivity(new Intent(this, FolderCourseDetailActivity.class).putExtra("id", path.get(1)));
            finish();
        } else if (path.size() == 2 && path.get(0).equals(AppLinkType.TestSeries.name())) {
            // Test series are found by fetching the free list and searching it linearly for the
            // id; no match opens the splash.
            ListListener.<TestSeriesModel>load(ApiService.get().getFreeTestSeries(), list -> {
                for (TestSeriesModel series : list) {
                    if (path.get(1).equals(series.getId())) {
                        FreeTestSeriesActivity.open(this, series);
                        finish();
                        return;
                    }
                }
                openSplash();
            });
        } else {
            openSplash();
        }
    }

    private void openSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
