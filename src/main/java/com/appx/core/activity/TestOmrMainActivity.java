package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import databinding.TestOmrMainBinding;

/** Shows the OMR sheet PDF at "url"; a sheet that fails to load is reported. */
public class TestOmrMainActivity extends AppCompatActivity {
    public TestOmrMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TestOmrMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pdfView.load(getIntent().getStringExtra("url"), () -> ((View) binding.progressBar).setVisibility(View.GONE),
                new com.google.firebase.components.a_2(this, 0));
    }
}
