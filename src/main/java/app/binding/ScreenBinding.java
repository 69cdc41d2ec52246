/*
 * Holds the child views of one of two screen layouts, both rooted in a RelativeLayout, and variant
 * (0 or 1) records which constructor filled the 23 shared fields. The two layouts place different
 * widget classes under the same names. For that reason, fields are typed to a common superclass,
 * and some need a cast checked against variant. getRoot returns root whatever the variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenBinding {
    // Which of the two layouts this instance holds
    public final int variant;

    /**
     * tag and listener are Object because variant 0 passes IncludedLayoutBinding objects there,
     * which are not views, while variant 1 passes a View and an ImageView. content is a ViewGroup
     * because it holds a WebView in variant 0 and a LinearLayout in variant 1.
     */
    public final RelativeLayout root; public final ImageView image; public final Button button; public final TextView title; public final TextView subtitle; public final ViewGroup content; public final TextView footer; public final TextView price; public final FrameLayout frame; public final TextView caption; public final Object tag; public final View overlay; public final TextView date; public final RecyclerView list; public final LinearLayout header; public final View separator; public final LinearLayout actions; public final TextView count; public final View divider; public final Object listener; public final View badge; public final LinearLayout panel; public final View shadow;

    /**
     * In variant 0, caption and shadow are Buttons, overlay is a RelativeLayout, separator is a
     * NestedScrollView and divider is a TextView.
     */
    public ScreenBinding(RelativeLayout root, ImageView image, Button button, TextView title, TextView subtitle, WebView content, TextView footer, TextView price, FrameLayout frame, Button caption, IncludedLayoutBinding tag, RelativeLayout overlay, TextView date, RecyclerView list, LinearLayout header, NestedScrollView separator, LinearLayout actions, TextView count, TextView divider, IncludedLayoutBinding listener, TextView badge, LinearLayout panel, Button shadow) {
        this.variant = 0;
        this.root = root;
        this.image = image;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.footer = footer;
        this.price = price;
        this.frame = frame;
        this.caption = caption;
        this.tag = tag;
        this.overlay = overlay;
        this.date = date;
        this.list = list;
        this.header = header;
        this.separator = separator;
        this.actions = actions;
        this.count = count;
        this.divider = divider;
        this.listener = listener;
        this.badge = badge;
        this.panel = panel;
        this.shadow = shadow;
    }

    /**
     * In variant 1, caption is an EditText and badge is a CardView. overlay, shadow, divider,
     * separator and listener are ImageViews. The parameters follow a different order from variant
     * 0.
     */
    public ScreenBinding(RelativeLayout root, ImageView image, TextView title, LinearLayout header, ImageView overlay, EditText caption, FrameLayout frame, RecyclerView list, ImageView shadow, ImageView divider, LinearLayout actions, TextView subtitle, LinearLayout panel, TextView footer, CardView badge, Button button, LinearLayout content, View tag, TextView price, TextView date, ImageView separator, ImageView listener, TextView count) {
        this.variant = 1;
        this.root = root;
        this.image = image;
        this.title = title;
        this.header = header;
        this.overlay = overlay;
        this.caption = caption;
        this.frame = frame;
        this.list = list;
        this.shadow = shadow;
        this.divider = divider;
        this.actions = actions;
        this.subtitle = subtitle;
        this.panel = panel;
        this.footer = footer;
        this.badge = badge;
        this.button = button;
        this.content = content;
        this.tag = tag;
        this.price = price;
        this.date = date;
        this.separator = separator;
        this.listener = listener;
        this.count = count;
    }

    /**
     * Both branches return root, so the result does not depend on variant.
     */
    public final RelativeLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
