/*
 * Opens the PDF named by the intent's "url" in the layout's pdf view, with the "title" extra as
 * the screen title. fabMode and hidePrimaryFab are set before loading starts, so both are ready
 * when the load-success handler runs. That handler is a ScreenCallbacks built with this activity
 * and 7.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.ConfigurationModel;
import com.google.android.material.snackbar.Snackbar;
import com.vkgupta.R;

import app.logging.AppLogger;
import app.payment.AppConfig;
import databinding.PdfViewerBinding;

/**
 * Shows the PDF at "url" (extras also "title", "save_flag", "key"). Once it has loaded, the buttons the configured fab mode names are
 * shown; the primary one stays hidden for a PDF that may not be saved ("save_flag" "0"). One that fails to load says so.
 */
public class PdfViewerActivity extends AppCompatActivity {
    public PdfViewerBinding binding;
    public String fabMode;
    public boolean hidePrimaryFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setTitle(getIntent().getStringExtra("title"));
        ConfigurationModel config = AppConfig.INSTANCE.getConfig();
        // A missing config, basic or flags object gives a null mode instead of an exception. The
        // config is read once here, so later changes to it are not seen.
        fabMode = config != null && config.basic != null && config.basic.flags != null ? config.basic.flags.get("PDF_FAB_MODE") : null;
        // Only the exact string "0" hides the button; a missing extra or any other value leaves it
        // shown.
        hidePrimaryFab = "0".equals(getIntent().getStringExtra("save_flag"));
        // A document that fails to load hides the loading view and says so, as the OMR sheet does
        binding.pdfView.load(getIntent().getStringExtra("url"), new com.google.firebase.components.ScreenCallbacks(this, 7), error -> {
            binding.loadingLayout.setVisibility(View.GONE);
            Snackbar.make(binding.root, R.string.invalid_url, Snackbar.LENGTH_LONG).show();
            // The error's toString is written to the debug log through the %s placeholder.
            AppLogger.debug("PDF LOAD ERROR : %s", error.toString());
        });
    }
}
