/*
 * Forwards a check-box toggle for one upsell item to the adapter's listener. It passes the item,
 * the new checked state and the adapter's course, so the listener knows which item changed and for
 * which course.
 */
package app.ui;

import android.widget.CompoundButton;

import com.appx.core.model.CourseUpSellModel;

import adapter.UpSellAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CourseUpSellCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CourseUpSellModel item;
    public final UpSellAdapter owner;

    public CourseUpSellCheckListener(UpSellAdapter adapter, CourseUpSellModel courseUpSellModel) {
        this.owner = adapter;
        this.item = courseUpSellModel;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both captured references are checked first, so a null owner or item fails here instead
        // of inside the listener call.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.item, "$item");
        this.owner.listener.onUpSellItemToggled(this.item, isChecked, this.owner.course);
    }
}
