/*
 * Lists quiz test series by title on TitleRowsAdapter, with subclasses supplying startTest. Each
 * row's tap is a RecordClickListener given the adapter, whether the series' "is_paid" equals "1",
 * and the item.
 */
package app.ui;

import android.view.View;

import com.appx.core.model.QuizTestSeriesDataModel;

/** A quiz test series list; an unpurchased test goes through startTest. */
public abstract class QuizTestSeriesAdapter extends TitleRowsAdapter<QuizTestSeriesDataModel> {
    public boolean isPurchased;
    public Object view;

    public abstract void startTest(QuizTestSeriesDataModel item);

    @Override
    protected String title(QuizTestSeriesDataModel item) {
        return item.getTitle();
    }

    /** A row's tap: the series opens when the list and the series ("is_paid" 1) are bought. */
    @Override
    protected View.OnClickListener click(QuizTestSeriesDataModel item) {
        // Comparing as "1".equals means a null is_paid counts as not paid instead of throwing.
        return new RecordClickListener(this, "1".equals(item.getIsPaid()), item);
    }
}
