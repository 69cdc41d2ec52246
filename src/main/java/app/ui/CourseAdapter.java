package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.vkgupta.R;

import java.util.List;

import app.callbacks.CourseView;

/** Course cards: the card opens, the button runs the course's action, Share shares it. */
public final class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CourseView courseView;
    public final boolean useDynamicLink;
    public final List<CourseModel> items;

    public CourseAdapter(CourseView courseView, List<CourseModel> items, boolean useDynamicLink) {
        this.courseView = courseView;
        this.items = items;
        this.useDynamicLink = useDynamicLink;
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
        row.setOnClickListener(new CourseClickListener2(this, course, 0));
        row.findViewById(R.id.btn_primary).setOnClickListener(new CourseClickListener2(this, course, 1));
        row.findViewById(R.id.btn_secondary).setVisibility(View.GONE);
        row.findViewById(R.id.btn_share).setOnClickListener(new CourseClickListener2(this, course, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
