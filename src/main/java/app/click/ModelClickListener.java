/*
 * A tap reads the item as a SliderModel and, when it has a URL, starts an ACTION_VIEW intent for
 * it from the card's context, so Android picks the app that opens the link.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.appx.core.model.SliderModel;

import app.common.CardImageBinding;
import app.helpers.AppUtils;

/** A tap on a model's view, by kind: 17 opens a slider banner's link. */
public final class ModelClickListener implements View.OnClickListener {
    public final Object item, binding, owner;
    public final int kind;

    public ModelClickListener(Object item, Object binding, Object owner, int kind) {
        this.item = item;
        this.binding = binding;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SliderModel slider = (SliderModel) item;
        if (!AppUtils.isNullOrEmpty(slider.getUrl())) {
            View root = ((CardImageBinding) binding).getRoot();
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // link's scheme.
            root.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getUrl())));
        }
    }
}
