/*
 * Builds its page in code: the teacher's name, which opens TeacherDetailsActivity with that name,
 * above a container for TeacherCoursesFragment. Only an InstructorDataItem has an id to fetch
 * courses with, so other faculty show the name alone. Courses come from CourseViewModel and reach
 * the fragment as a serialized list in its arguments.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.FacultyDataModel;
import com.appx.core.model.InstructorDataItem;
import com.appx.core.model.TeacherPaidCourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vkgupta.R;

import java.util.ArrayList;

import app.ui.TeacherCoursesFragment;

/** A teacher (extra "faculty"): the name, which opens the teacher's details, and the teacher's courses. */
public class FacultyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(faculty.getName());
        text.setOnClickListener(v -> startActivity(new Intent(this, TeacherDetailsActivity.class).putExtra("name", faculty.getName())));
        page.addView(text);
        FrameLayout courses = new FrameLayout(this);
        // The container needs an id for the fragment transaction to find it and for a restored
        // fragment to reattach after recreation.
        courses.setId(R.id.layout);
        page.addView(courses);
        setContentView(page);
        if (savedInstanceState == null && faculty instanceof InstructorDataItem) {
            new ViewModelProvider(this).get(CourseViewModel.class).fetchAllCoursesByTeacherId(list -> {
                Bundle args = new Bundle();
                // The list goes to JSON and back to become TeacherPaidCourseModel items: Gson
                // fills fields with matching names and leaves the rest at their defaults.
                args.putSerializable("courses", new Gson().<ArrayList<TeacherPaidCourseModel>>fromJson(new Gson().toJson(list),
                        new TypeToken<ArrayList<TeacherPaidCourseModel>>() { }.getType()));
                TeacherCoursesFragment fragment = new TeacherCoursesFragment();
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment).commit();
            }, ((InstructorDataItem) faculty).id);
        }
    }
}
