/*
 * Shows a course's pricing plans in a RecyclerView, one row per entry of course.getPricingPlans(),
 * reading that list again for every count and bind. Each row is inflated from
 * course_pricing_plan_item and wrapped in a holder that binds three TextViews. It is filled with
 * the price, the validity and an optional struck-through MRP, on alternating white and grey
 * backgrounds. Row clicks go to a DispatchClickListener of kind 13, which carries the binding,
 * this adapter and the plan.
 */
package app.ui;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleItemBinding;
import app.click.DispatchClickListener;
import app.helpers.AppUtils;
import app.helpers.ContextColorProvider;
import app.view.ViewBinder;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;
import com.vkgupta.R;

import kotlin.jvm.internal.Intrinsics;

public final class PricingPlanAdapter extends RecyclerView.Adapter {
    public final CourseModel course;
    /**
     * Receives plan selections. The field is not final, so it can be replaced after construction.
     */
    public PricingPlanListener pricingPlanListener;

    public interface PricingPlanListener {
        void onPricingPlanSelected(CourseModel courseModel, CoursePricingPlansModel coursePricingPlansModel);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final SimpleItemBinding binding;

        public PlanViewHolder(View root) {
            super(root);
            this.root = root;
            // id follows the view currently being looked up, so a null lookup names the missing
            // view in the exception. For example, if mrp is found but price is not, the message
            // names R.id.price.
            int id = R.id.mrp;
            TextView mrpView = (TextView) ViewBinder.findChildViewById(root, R.id.mrp);
            if (mrpView != null) {
                id = R.id.price;
                TextView priceView = (TextView) ViewBinder.findChildViewById(root, R.id.price);
                if (priceView != null) {
                    id = R.id.validity;
                    TextView validityView = (TextView) ViewBinder.findChildViewById(root, R.id.validity);
                    if (validityView != null) {
                        this.binding = new SimpleItemBinding((RelativeLayout) root, mrpView, priceView, validityView, 7);
                        return;
                    }
                }
            }
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public PricingPlanAdapter(CourseModel course, PricingPlanListener pricingPlanListener) {
        Intrinsics.checkNotNullParameter(course, "model");
        Intrinsics.checkNotNullParameter(pricingPlanListener, "listener");
        this.course = course;
        this.pricingPlanListener = pricingPlanListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        CoursePricingPlansModel plan = this.course.getPricingPlans().get(position);
        SimpleItemBinding binding = planViewHolder.binding;
        // Alternates row colours: positions 0, 2 and 4 are white, and 1, 3 and 5 are grey.
        if (position % 2 == 0) {
            binding.getRoot().setBackgroundColor(ContextColorProvider.getColor(binding.getRoot().getContext(), R.color.white));
        } else if (position % 2 == 1) {
            binding.getRoot().setBackgroundColor(ContextColorProvider.getColor(binding.getRoot().getContext(), R.color.background_list_grey));
        }
        StringBuilder priceBuilder = new StringBuilder("₹ ");
        priceBuilder.append(AppUtils.formatPrice(plan.getPrice(), plan.getPrice_without_gst(), false));
        binding.priceView.setText(priceBuilder.toString());
        StringBuilder validityBuilder = new StringBuilder("for ");
        validityBuilder.append(plan.getValidity());
        validityBuilder.append(' ');
        // Falls back to "months" when the validity type is null or empty. For example, validity 6
        // with no type reads "for 6 months".
        validityBuilder.append(AppUtils.isNullOrEmpty(plan.getValidity_type()) ? "months" : plan.getValidity_type());
        binding.validityView.setText(validityBuilder.toString());
        // The MRP row appears only when the MRP is non-empty and not the exact string "0". A value
        // such as "0.00" is still shown.
        if (!AppUtils.isNullOrEmpty(plan.getMrp()) && !Intrinsics.areEqual(plan.getMrp(), "0")) {
            binding.mrpView.setVisibility(View.VISIBLE);
            StringBuilder mrpBuilder = new StringBuilder("₹ ");
            mrpBuilder.append(plan.getMrp());
            binding.mrpView.setText(mrpBuilder.toString());
            // OR keeps the view's other paint flags while adding the strike-through flag.
            // strike through the MRP
            binding.mrpView.setPaintFlags(binding.mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.mrpView.setVisibility(View.GONE);
        }
        // Creates a new listener on every bind. The click action is chosen by kind 13 from the
        // binding, the adapter and the plan for this row.
        binding.getRoot().setOnClickListener(new DispatchClickListener(binding, this, plan, 13));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_pricing_plan_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the course's current plan list, so the adapter holds
        // no copy of its own.
        return this.course.getPricingPlans().size();
    }
}
