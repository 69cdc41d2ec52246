/*
 * Tells DiffUtil how to compare testimonial items. Both checks cast the objects to
 * TestimonialsDataModel and compare them with Intrinsics.areEqual, which treats two nulls as equal
 * and otherwise calls equals.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import com.appx.core.model.TestimonialsDataModel;

public final class TestimonialsDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        TestimonialsDataModel oldItem = (TestimonialsDataModel) oldObject;
        TestimonialsDataModel newItem = (TestimonialsDataModel) newObject;
        // Identity uses the same test as contents, so an edited testimonial counts as a different
        // item and is removed and inserted rather than changed in place.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        TestimonialsDataModel oldItem = (TestimonialsDataModel) oldObject;
        TestimonialsDataModel newItem = (TestimonialsDataModel) newObject;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
