/*
 * Fills course cards from subscription_course_item with each course's name, formatted price, a Buy
 * button and a share button. setCourses replaces the whole list and redraws every row. Buy and
 * share taps go through CourseAdapterClickListener with codes 1 and 2, and card taps go through
 * ClickDispatcher with code 24. View taps go straight to onCourseSelected. Subclasses change the
 * card and View taps by overriding bindTaps, which onBindViewHolder calls last.
 */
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
import app.ui.CourseAdapterClickListener;
import app.helpers.AppUtils;

/** Course cards: the card opens the course, Buy buys it (the card's action), View opens its contents, Share shares it. */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder> {
    /** The screen; CourseAdapterClickListener tells it as the card's CourseView. */
    public interface Listener extends app.callbacks.CourseView {
        void onCourseClicked(CourseModel model);

        /** The card's action is its purchase. */
        default void onCourseActionClicked(CourseModel course) {
            // Screens that don't override this handle the card's action with their purchase
            // handler.
            onCoursePurchaseClicked(course);
        }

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

    /**
     * Both names refer to the same Listener object, assigned together in the constructor.
     */
    public final Listener listener, courseView;
    public final boolean showBuy;
    /** The cards list folder courses, shared as FolderCourse links. */
    public final boolean useDynamicLink = true;
    /**
     * The adapter owns this copy, which setCourses fills; later changes to the caller's list have
     * no effect until setCourses runs again.
     */
    public final List<CourseModel> courses = new ArrayList<>();

    public CourseAdapter(Listener listener, boolean showBuy) {
        this.listener = courseView = listener;
        this.showBuy = showBuy;
    }

    /**
     * Clears before adding, so a null list throws at addAll after the old rows are gone, and the
     * redraw never runs.
     */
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
        // Example: with showBuy true, a getIsPaid of "0" or null shows Buy and "1" hides it; with
        // showBuy false, Buy is always hidden.
        holder.buy.setVisibility(showBuy && !"1".equals(course.getIsPaid()) ? View.VISIBLE : View.GONE);
        // Listeners are rebuilt on every bind because a recycled holder now shows a different
        // course.
        holder.buy.setOnClickListener(new CourseAdapterClickListener(this, course, 1));
        holder.itemView.findViewById(R.id.btn_share).setOnClickListener(new CourseAdapterClickListener(this, course, 2));
        // Runs last so that a subclass override sets the card and View taps for this course.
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
