/*
 * Builds one row per course from the "courses" argument, hides each row's primary, secondary and
 * share buttons, and gives it a TeacherCourseClickListener for that course. The chosen course
 * lives in courseStore: presenter writes to it and view re-runs refreshList, which rewrites every
 * row's name and marks the selected one. Rows are added in the order of courses, so child i of
 * rows always belongs to courses.get(i).
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.appx.core.model.TeacherPaidCourseModel;

import app.course.ui.BaseFragment;
import com.vkgupta.R;

import java.util.List;

/** The courses of a teacher (argument "courses"): tapping one selects it and marks it in the list. */
public final class TeacherCoursesFragment extends BaseFragment {
    public Listener listener;
    /**
     * Starts with no selection, so the first refreshList shows plain names.
     */
    public CourseStore courseStore = new CourseStore();

    public interface Listener {
        void openPaidCourse(String id, String testSeriesId, String isPaid);

        void openFreeCourse();
    }

    /** The course the student picked. */
    public static final class CourseStore {
        public TeacherPaidCourseModel selectedCourse;

        public void setSelectedCourse(TeacherPaidCourseModel course) {
            selectedCourse = course;
        }
    }

    public interface Presenter {
        void onCourseSelected(TeacherPaidCourseModel course);
    }

    public interface CoursesView {
        void refreshList();
    }

    /**
     * Selecting only stores the course; the rows change once view.refreshList runs.
     */
    public final Presenter presenter = course -> courseStore.setSelectedCourse(course);
    public final CoursesView view = this::refreshList;
    private LinearLayout rows;
    /**
     * Set in onCreateView; refreshList reads it and rows, so it must not run before the view
     * exists.
     */
    private List<TeacherPaidCourseModel> courses;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_course_rows, container, false);
        rows = root.findViewById(R.id.course_rows);
        // The argument must be a Serializable List of courses, and requireArguments throws when
        // the fragment has no arguments.
        courses = (List<TeacherPaidCourseModel>) requireArguments().getSerializable("courses");
        for (TeacherPaidCourseModel course : courses) {
            // Inflated with rows as parent but not attached, so the row gets the parent's layout
            // params and is added by the line below.
            View row = inflater.inflate(R.layout.item_course_row, rows, false);
            row.setOnClickListener(new TeacherCourseClickListener(this, course));
            row.findViewById(R.id.btn_primary).setVisibility(View.GONE);
            row.findViewById(R.id.btn_secondary).setVisibility(View.GONE);
            row.findViewById(R.id.btn_share).setVisibility(View.GONE);
            rows.addView(row);
        }
        // Runs after every row exists, since refreshList indexes the children.
        refreshList();
        return root;
    }

    private void refreshList() {
        for (int i = 0; i < courses.size(); i++) {
            // Selection is matched by reference, so an equal but distinct course object is not
            // marked.
            TeacherPaidCourseModel course = courses.get(i);
            ((TextView) rows.getChildAt(i).findViewById(R.id.course_name)).setText(course == courseStore.selectedCourse
                    ? getString(R.string.course_selected, course.course_name) : course.course_name);
        }
    }
}
