package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a testimonial (extra testimonial). */
public class ApprovedTestimonialsActivity extends AppCompatActivity {
}
