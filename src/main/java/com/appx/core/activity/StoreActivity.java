/*
 * Adds a StoreFragment to store_container on a fresh start only; when the intent has a "category"
 * extra, all of the intent's extras become the fragment's arguments, and otherwise it gets none.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.course.ui.StoreFragment;

/** Hosts the store; with the extras category and subCategory it shows that category's books. */
public class StoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Skipped after recreation because the fragment manager restores the fragment, and adding
        // it again would stack a second one.
        if (savedInstanceState == null) {
            StoreFragment fragment = new StoreFragment();
            if (getIntent().hasExtra("category")) {
                fragment.setArguments(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().add(R.id.store_container, fragment).commit();
        }
    }
}
