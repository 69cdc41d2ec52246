package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.TestimonialViewModel;
import com.vkgupta.R;

import app.binding.TestimonialBinding;
import app.click.ActionClickListener;
import app.helpers.LoginPrefs;

/** The signed-in user rates the institute and writes a review; Submit sends them. */
public class TestimonialActivity extends AppCompatActivity implements TestimonialViewModel.Listener {
    public LoginPrefs loginManager;
    public TestimonialBinding binding;
    public TestimonialViewModel testimonialViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new TestimonialBinding(getLayoutInflater().inflate(R.layout.activity_testimonial, null));
        setContentView(binding.root);
        loginManager = LoginPrefs.getInstance();
        testimonialViewModel = new ViewModelProvider(this).get(TestimonialViewModel.class);
        binding.submitButton.setOnClickListener(new ActionClickListener(this, 7));
    }

    @Override
    public void onTestimonialPosted(boolean posted) {
        Toast.makeText(this, posted ? "Thank you for your review" : "Your review could not be sent", Toast.LENGTH_SHORT).show();
        if (posted) {
            finish();
        }
    }
}
