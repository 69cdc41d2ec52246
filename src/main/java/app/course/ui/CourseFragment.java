/*
 * Inflates one row per course from the "courses" argument. Each row has a Buy now button and a
 * Share button, both handled by CourseActionListener, and the secondary button is hidden. The
 * fragment is its own CourseView, so the listener calls back into shareLink or
 * showPurchaseMessage, and the Presenter opens FitAppSliderCourseActivity to buy a course.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DynamicLinkModel;
import com.vkgupta.R;

import java.util.List;

import app.ui.CourseActionListener;
import app.ui.TestListAdapter;
import app.views.CourseView;

/**
 * The courses handed in the argument "courses": Buy now opens the course's buy screen, Share
 * shares a folder course (argument "folderCourse") or tells that the course must be bought.
 */
public class CourseFragment extends BaseFragment implements CourseView {
    public TestListAdapter recyclerAdapter;
    public interface Presenter {
        void buyCourse(CourseModel course);
    }

    public boolean folderCourse;
    public CourseView courseView = this;
    /**
     * Passes only the course id and showPurchaseOption set to true; the rest of the course is not
     * sent.
     */
    public final Presenter presenter = course -> startActivity(new Intent(requireContext(), FitAppSliderCourseActivity.class)
            .putExtra("id", course.getId()).putExtra("showPurchaseOption", true));

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_rows, container, false);
        // requireArguments throws if the fragment has no arguments; a missing key reads as false.
        folderCourse = requireArguments().getBoolean("folderCourse");
        LinearLayout rows = view.findViewById(R.id.course_rows);
        // The "courses" argument must be present, because a null list would throw as soon as the
        // loop starts.
        for (CourseModel course : (List<CourseModel>) requireArguments().getSerializable("courses")) {
            // Inflated with attachToRoot false so that the row takes rows' layout params, then
            // added by hand further down.
            View row = inflater.inflate(R.layout.item_course_row, rows, false);
            ((TextView) row.findViewById(R.id.course_name)).setText(course.getCourseName());
            ((TextView) row.findViewById(R.id.btn_primary)).setText(R.string.buy_now);
            // The argument order selects the action: (course, fragment) is the buy action, while
            // the share button below uses (fragment, course).
            row.findViewById(R.id.btn_primary).setOnClickListener(new CourseActionListener(course, this));
            row.findViewById(R.id.btn_secondary).setVisibility(View.GONE);
            row.findViewById(R.id.btn_share).setOnClickListener(new CourseActionListener(this, course));
            rows.addView(row);
        }
        return view;
    }

    @Override
    public void shareLink(DynamicLinkModel link) {
        // For a link with id 42, the text ends with the base_url string followed directly by
        // course/42, so base_url must end with a slash for the link to read correctly.
        String text = getString(R.string.share_course, link.title) + "\n" + getString(R.string.base_url) + "course/" + link.id;
        // Passing null as the chooser title leaves the system's default title.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null));
    }

    @Override
    public void showPurchaseMessage(String courseName) {
        Toast.makeText(requireContext(), getString(R.string.purchase_to_open, courseName), Toast.LENGTH_SHORT).show();
    }
}
