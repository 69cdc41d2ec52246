/*
 * Builds one row per course directly into a LinearLayout rather than a RecyclerView. All rows
 * therefore exist at once, and the course list is read only when the view is created. The purchase
 * flag and the opener are stored on the fragment, and CourseOpenClickListener reads them at tap
 * time.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appx.core.model.CourseModel;
import com.vkgupta.R;

import java.util.List;

/**
 * The courses handed in the argument "courses": tapping a row opens the course when purchase is
 * allowed (argument "purchaseAllowed") or it is bought; Open always opens it.
 */
public class CoursesFragment extends Fragment {
    public interface CourseOpener {
        void openCourse(CourseModel course);
    }

    public boolean purchaseAllowed;
    public CourseOpener courseView;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_rows, container, false);
        purchaseAllowed = requireArguments().getBoolean("purchaseAllowed");
        // An opener the caller set before the view was created takes precedence. Otherwise the
        // host activity is used, if it implements CourseOpener.
        if (courseView == null && requireActivity() instanceof CourseOpener) {
            courseView = (CourseOpener) requireActivity();
        }
        LinearLayout rows = view.findViewById(R.id.course_rows);
        // requireArguments throws IllegalStateException when no arguments were set. A missing
        // "courses" entry makes the loop throw NullPointerException.
        for (CourseModel course : (List<CourseModel>) requireArguments().getSerializable("courses")) {
            View row = inflater.inflate(R.layout.item_course_row, rows, false);
            ((TextView) row.findViewById(R.id.course_name)).setText(course.getCourseName());
            row.setOnClickListener(new CourseOpenClickListener(this, course, 0));
            row.findViewById(R.id.btn_primary).setOnClickListener(new CourseOpenClickListener(this, course, 1));
            row.findViewById(R.id.btn_secondary).setVisibility(View.GONE);
            row.findViewById(R.id.btn_share).setVisibility(View.GONE);
            rows.addView(row);
        }
        return view;
    }
}
