/*
 * Lists course categories by their exam-category name. Rows and binding come from
 * TitleRowsAdapter; this class supplies only each item's title and its click. Each click is a
 * ClickDispatcher carrying this adapter, the category and kind 20.
 */
package app.ui;

import android.view.View;

import app.click.ClickDispatcher;
import com.appx.core.model.CourseCategoryItem;

import java.util.List;

/** Google-Drive course categories: a tap opens the category (ClickDispatcher kind 20). */
public final class GoogleDriveCategoryAdapter extends TitleRowsAdapter<CourseCategoryItem> {
    /** Only GoogleDriveCategoryFragment is one; it opens the tapped category. */
    public interface GoogleDriveCategoryListener {
    }

    /**
     * Stored for the screen that owns the list; the interface itself declares no methods.
     */
    public final GoogleDriveCategoryListener listener;

    public GoogleDriveCategoryAdapter(List<CourseCategoryItem> items, GoogleDriveCategoryListener listener) {
        // items is inherited from TitleRowsAdapter and assigned directly here.
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected String title(CourseCategoryItem item) {
        return item.getExamCategory();
    }

    @Override
    protected View.OnClickListener click(CourseCategoryItem item) {
        return new ClickDispatcher(this, item, 20);
    }
}
