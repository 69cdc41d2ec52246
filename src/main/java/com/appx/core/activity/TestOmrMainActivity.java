/*
 * Chooses one of two screens by whether the intent carries "url". With it, the bound layout shows
 * the PDF in pdfView, the submit button opens a confirmation sheet, and the method returns early
 * so no result observer is registered. Without it, the plain test-series layout is used and the
 * view model's result LiveData is observed. A fetch then starts for the selected test's id, and
 * each non-null result becomes a freshly built overview fragment in R.id.layout.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.click.ClickDispatcher;
import app.course.ui.OmrResultOverviewFragment;
import com.appx.core.viewmodel.TestOmrViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;
import databinding.TestOmrMainBinding;

/**
 * Shows the OMR sheet PDF at "url"; a sheet that fails to load is reported. Without "url" it shows
 * the result overview of the selected OMR test from the server.
 */
public class TestOmrMainActivity extends AppCompatActivity {
    public TestOmrMainBinding binding;
    public TestOmrViewModel testOmrViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the branch because both paths use it; binding, by contrast, is assigned
        // only on the "url" path and stays null otherwise.
        testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        if (getIntent().hasExtra("url")) {
            binding = TestOmrMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The filled sheet is submitted after a confirmation (ClickDispatcher kind 15).
            findViewById(R.id.submit_button).setOnClickListener(v -> {
                BottomSheetDialog sheet = new BottomSheetDialog(this);
                sheet.setContentView(R.layout.confirm_sheet);
                sheet.findViewById(R.id.confirm_button).setOnClickListener(new ClickDispatcher(sheet, this, 15));
                sheet.show();
            });
                        binding.pdfView.load(getIntent().getStringExtra("url"), new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 11),
                    new com.google.firebase.components.ScreenCallbacks(this, 0));
            return;
        }
        setContentView(R.layout.activity_test_series);
        testOmrViewModel.result.observe(this, result -> {
            // A null result only shows a toast and leaves the container as it was, so any earlier
            // overview stays on screen.
            if (result == null) {
                Toast.makeText(this, "Result not available", Toast.LENGTH_SHORT).show();
                return;
            }
            // The fragment's fields are set directly before the transaction is committed, and each
            // new result replaces the previous fragment in the container.
            OmrResultOverviewFragment fragment = new OmrResultOverviewFragment();
            fragment.testOmrModel = result.attempt;
            fragment.resultOverviewModel = result.overview;
            fragment.rank = result.rank;
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment).commit();
        });
        testOmrViewModel.fetchOmrResult(testOmrViewModel.getSelectedTestPdfModel().getId());
    }
}
