/*
 * Keeps its own growing list of CourseModel. Each course is bound to an item_course_row showing
 * its name, with CourseClickListener kinds 0 and 1 on the two buttons and kind 2 on the row. The
 * share button is always hidden. The shown methods only append to items. The activity and
 * courseListener fields are kept for those listeners, which receive this adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ParentActivityCallback;

/** Course rows: instalments, demo (or EMI) and the row itself for the details. */
public final class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface CourseListener {
        void showCourseDetails(CourseModel course);
    }

    public final ParentActivityCallback activity;
    public final CourseListener courseListener;
    public final boolean showDemo;
    public final List<CourseModel> items = new ArrayList<>();

    public CourseListAdapter(ParentActivityCallback activity, CourseListener courseListener, boolean showDemo) {
        this.activity = activity;
        this.courseListener = courseListener;
        this.showDemo = showDemo;
    }

    public void addItems(List<CourseModel> courses) {
        // Appends after the current end and announces only that range, so existing rows are not
        // rebound. For example, with 10 rows, adding 5 notifies positions 10 to 14 as inserted. An
        // empty list notifies a range of zero.
        int start = items.size();
        items.addAll(courses);
        notifyItemRangeInserted(start, courses.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseModel course = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.course_name)).setText(course.getCourseName());
        row.findViewById(R.id.btn_primary).setOnClickListener(new CourseClickListener(this, course, 0));
        row.findViewById(R.id.btn_secondary).setOnClickListener(new CourseClickListener(this, course, 1));
        row.findViewById(R.id.btn_share).setVisibility(View.GONE);
        row.setOnClickListener(new CourseClickListener(this, course, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
