/*
 * Built per row with the row's binding, its adapter and its item. A tap casts the owner to
 * PricingPlanAdapter and passes the adapter's course and the tapped plan to that adapter's
 * pricingPlanListener.
 */
package app.click;

import android.view.View;

import com.appx.core.model.CoursePricingPlansModel;

import app.ui.PricingPlanAdapter;

/** A row tap of a list, handed on by kind: 13 is a pricing plan chosen. */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object binding, owner, item;
    public final int kind;

    public DispatchClickListener(Object binding, Object owner, Object item, int kind) {
        this.binding = binding;
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A ClassCastException follows if owner is not a PricingPlanAdapter or item is not a
        // CoursePricingPlansModel.
        PricingPlanAdapter adapter = (PricingPlanAdapter) owner;
        adapter.pricingPlanListener.onPricingPlanSelected(adapter.course, (CoursePricingPlansModel) item);
    }
}
