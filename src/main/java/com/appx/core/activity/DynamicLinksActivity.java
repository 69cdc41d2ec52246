package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.click.DynamicLinksCancelListener;

/** Opened by a shared app link: looks the link up, then hands over to the launcher. */
public class DynamicLinksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(data -> openSplash())
                .addOnFailureListener(e -> openSplash())
                .addOnCanceledListener(new DynamicLinksCancelListener(this));
    }

    private void openSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
