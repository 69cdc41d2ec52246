/*
 * Shows the title of the subjective test that TestSeriesViewModel holds as selected.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.vkgupta.R;

/** The selected subjective test. */
public class TestSubjectiveActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_subjective);
        // getTitle is called on the returned model at once, so a selected subjective test must
        // already be set in the view model when this screen opens.
        TestSubjectiveModel model = new ViewModelProvider(this).get(TestSeriesViewModel.class).getSelectedTestSubjective();
        ((TextView) findViewById(R.id.title)).setText(model.getTitle());
    }
}
