/*
 * Builds its only view in code: a TextView with the testimonial's name, rating and review on three
 * lines.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.TestimonialsDataModel;

/** Shows a testimonial (extra testimonial): who wrote it, the rating and the review. */
public class ApprovedTestimonialsActivity extends AppCompatActivity {
    public TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; a missing one gives null and the text line below fails.
        TestimonialsDataModel item = (TestimonialsDataModel) getIntent().getSerializableExtra("testimonial");
        text = new TextView(this);
        text.setText(item.name + "\n" + item.rating + "\n" + item.review);
        setContentView(text);
    }
}
