package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher;
import app.helpers.AppUtils;

/** Course cards: the card opens the course, Buy buys it, View opens its contents. */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder> {
    public interface Listener {
        void onCourseClicked(CourseModel model);

        void onCourseContentClicked(CourseModel model);

        void onCourseSelected(CourseModel course);

        void onCourseExploreClicked(CourseModel model);

        void onCourseInfoRequested(CourseModel model);

        void onCoursePurchaseClicked(CourseModel model);
    }

    public static final class CourseHolder extends RecyclerView.ViewHolder {
        public final TextView name, price;
        public final View buy, view;

        CourseHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.course_name);
            price = itemView.findViewById(R.id.course_price);
            buy = itemView.findViewById(R.id.buy_course);
            view = itemView.findViewById(R.id.view_course);
        }
    }

    public final Listener listener;
    public final boolean showBuy;
    public final List<CourseModel> courses = new ArrayList<>();

    public CourseAdapter(Listener listener, boolean showBuy) {
        this.listener = listener;
        this.showBuy = showBuy;
    }

    public void setCourses(List<CourseModel> list) {
        courses.clear();
        courses.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        CourseModel course = courses.get(position);
        holder.name.setText(course.getCourseName());
        holder.price.setText(AppUtils.formatPrice(course.getPrice()));
        holder.buy.setVisibility(showBuy && !"1".equals(course.getIsPaid()) ? View.VISIBLE : View.GONE);
        holder.buy.setOnClickListener(v -> listener.onCoursePurchaseClicked(course));
        bindTaps(holder, course);
    }

    protected void bindTaps(CourseHolder holder, CourseModel course) {
        holder.itemView.setOnClickListener(new ClickDispatcher(this, course, 24));
        holder.view.setOnClickListener(v -> listener.onCourseSelected(course));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
