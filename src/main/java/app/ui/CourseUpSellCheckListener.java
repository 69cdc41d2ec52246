package app.ui;

import android.widget.CompoundButton;

import com.appx.core.model.CourseUpSellModel;

public final class CourseUpSellCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CourseUpSellModel item;
    public final CourseUpSellAdapter owner;

    public CourseUpSellCheckListener(CourseUpSellAdapter adapter, CourseUpSellModel courseUpSellModel) {
        this.owner = adapter;
        this.item = courseUpSellModel;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        s5.g_2.j(this.owner, "this$0");
        s5.g_2.j(this.item, "$item");
        // owner.selection is read when the box changes, not when this listener is built, so the
        // callback gets the adapter's current selection.
        this.owner.listener.onUpSellCheckedChanged(this.item, isChecked, this.owner.selection);
    }
}
