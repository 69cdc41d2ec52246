/*
 * Fills TitleRowsAdapter with each doubt's text. Each row gets a ClickDispatcher built from this
 * adapter, which carries the listener, and the doubt.
 */
package app.ui;

import android.view.View;

import app.click.ClickDispatcher;
import com.appx.core.model.DoubtListDataModel;

import java.util.List;

/** Doubts: a tap reports the doubt (ClickDispatcher kind 22). */
public final class DoubtAdapter extends TitleRowsAdapter<DoubtListDataModel> {
    public interface Listener {
        void onDoubtClick(DoubtListDataModel item);
    }

    public final Listener listener;

    public DoubtAdapter(List<DoubtListDataModel> items, Listener listener) {
        // The given list is kept rather than copied, so later changes to it appear once the
        // adapter is notified.
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected String title(DoubtListDataModel item) {
        return item.getDoubt();
    }

    @Override
    protected View.OnClickListener click(DoubtListDataModel item) {
        return new ClickDispatcher(this, item, 22);
    }
}
