package app.ui;

import app.course.ui.BaseFragment;
import com.appx.core.model.TeacherPaidCourseModel;

/** The courses of a teacher. */
public final class TeacherCoursesFragment extends BaseFragment {
    public Listener listener;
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
}
