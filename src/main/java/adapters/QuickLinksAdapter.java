/*
 * ArrayAdapter whose count and rows come from items rather than from its own store; each row shows
 * a model's title in simple_list_item_1.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.appx.core.model.QuickLinkModel;

import java.util.ArrayList;
import java.util.List;

/** Shows the quick links by title. */
public class QuickLinksAdapter extends ArrayAdapter<String> {
    public final List<QuickLinkModel> items = new ArrayList<>();

    public QuickLinksAdapter(Context context) {
        // Nothing goes into ArrayAdapter's own list; callers fill items and then notify.
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position).getTitle();
    }
}
