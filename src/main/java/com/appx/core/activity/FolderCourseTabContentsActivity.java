/*
 * Builds five tabs over one content area for the course held by FolderCourseViewModel, and routes
 * every tab choice through show. Live classes, recordings and test series swap a fragment into
 * R.id.tab_content, each given the course id and a purchased flag as arguments. Contents and
 * doubts start their own activities and leave the current fragment in place. The purchased flag is
 * worked out again from the course's paid field on each call.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.FolderCourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.vkgupta.R;

import app.ui.LiveClassFragment;
import fragments.CourseTestSeriesFragment;
import fragments.RecordListFragment;

/**
 * The selected folder course's contents in tabs (the course FolderCourseViewModel last selected): its
 * live classes, recordings and test series in this screen; the recordings also open the recorded
 * classes' screen to play them, and its folder contents and doubts open their own screens.
 */
public class FolderCourseTabContentsActivity extends AppCompatActivity {
    public CourseModel course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_tab_contents);
        // show reads this field on every call, so the view model must already hold a selected
        // course when this screen is created.
        course = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse();
        TabLayout tabs = findViewById(R.id.tab_layout);
        for (int title : new int[]{R.string.tab_live_classes, R.string.tab_recordings, R.string.tab_test_series,
                R.string.tab_contents, R.string.tab_doubts}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting runs show again, so the tab's fragment is rebuilt or its activity
            // started a second time.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }
        });
        // The first tab added is selected before the listener exists, so no callback fires for it.
        // On a fresh start tab 0 is therefore shown by hand, while after recreation the fragment
        // manager restores the last fragment.
        if (savedInstanceState == null) {
            show(0);
        }
    }

    /** Shows the tab's screen for the course; the purchase decides what is locked. */
    public void show(int position) {
        // Only the exact string "1" counts as bought; null, "0" or any other value gives false.
        boolean bought = "1".equals(course.getIsPaid());
        // The recordings tab both starts PreviousLiveActivity here and, by falling through to the
        // else branch below, swaps in RecordListFragment.
        if (position == 1) {
            startActivity(new Intent(this, PreviousLiveActivity.class).putExtra("courseId", course.getId()));
        }
        if (position == 3) {
            startActivity(new Intent(this, FolderCoursesContentsActivity.class)
                    .putExtra("courseId", course.getId()).putExtra("isPurchased", bought));
        } else if (position == 4) {
            // DoubtsActivity receives the purchase as the string "1" or "0" instead of the boolean
            // the other screens get.
            startActivity(new Intent(this, DoubtsActivity.class)
                    .putExtra("courseId", course.getId()).putExtra("isPurchased", bought ? "1" : "0"));
        } else {
            Fragment fragment = position == 0 ? new LiveClassFragment()
                    : position == 1 ? new RecordListFragment() : new CourseTestSeriesFragment();
            Bundle args = new Bundle();
            args.putString("courseId", course.getId());
            args.putBoolean("isPurchased", bought);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
        }
    }
}
