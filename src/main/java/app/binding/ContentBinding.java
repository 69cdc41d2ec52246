/*
 * Holds the child views of one of ten layouts, and variant (0 to 9) records which constructor
 * filled it, which tells you which widget class sits behind each shared field. Each constructor
 * maps its own layout's views onto the same nine fields, so a field's role and type change from
 * one variant to another. bind and inflate build only variant 2, from item_content, and throw with
 * the resource name of the first missing child. getLinearRoot and getCardRoot cast root, so each
 * is valid only for the variants whose root has that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;
import com.vkgupta.R;

import app.click.ActionClickListener;
import app.view.ViewBinder;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentBinding {
    // Which of the layouts below this instance holds
    public final int variant;

    /**
     * Each field is typed to the widest class any constructor passes in. container is Object
     * because variant 5 puts a CardSliderLayoutBinding there, which is not a View. action is a
     * View because it holds an ImageView in variant 0, a RelativeLayout in variant 6 and a
     * SwipeRefreshLayout in variant 3. Check variant before casting any of these.
     */
    public final ViewGroup root; public final View image; public final Object container; public final View badge; public final TextView title; public final View action; public final View footer; public final View subtitle; public final View detail;

    /**
     * Variant 0 has a CardView root with an inner CardView in container; image, badge and action
     * are ImageViews, and the rest are text.
     */
    public ContentBinding(CardView root, ImageView image, ImageView badge, TextView title, TextView subtitle, TextView detail, ImageView action, CardView container, TextView footer) {
        this.variant = 0;
        this.root = root;
        this.image = image;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.action = action;
        this.container = container;
        this.footer = footer;
    }

    /** A content row (variant 2) whose tap acts as a tap on its View text. */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters, and the caller must
        // add the returned view to a parent itself.
        ContentBinding binding = bind(inflater.inflate(R.layout.item_content, parent, false));
        binding.root.setOnClickListener(new ActionClickListener(binding, 19));
        return binding;
    }

    /**
     * Works on a view inflated from item_content, or on any view with the same child ids. id is
     * updated before each lookup, so when a lookup returns null the exception names that first
     * missing child.
     */
    public static ContentBinding bind(View root) {
        int id = R.id.contents;
        TextView contents = (TextView) ViewBinder.findChildViewById(root, R.id.contents);
        if (contents != null) {
            id = R.id.enter;
            ImageView enter = (ImageView) ViewBinder.findChildViewById(root, R.id.enter);
            if (enter != null) {
                id = R.id.free_content;
                TextView freeContent = (TextView) ViewBinder.findChildViewById(root, R.id.free_content);
                if (freeContent != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBinder.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        id = R.id.lock;
                        ImageView lock = (ImageView) ViewBinder.findChildViewById(root, R.id.lock);
                        if (lock != null) {
                            id = R.id.main_layout;
                            LinearLayout mainLayout = (LinearLayout) ViewBinder.findChildViewById(root, R.id.main_layout);
                            if (mainLayout != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBinder.findChildViewById(root, R.id.title);
                                if (title != null) {
                                    id = R.id.view;
                                    TextView view = (TextView) ViewBinder.findChildViewById(root, R.id.view);
                                    if (view != null) {
                                        // root is cast only here, after every child has been
                                        // found, so a root that is not a RelativeLayout throws
                                        // ClassCastException instead of the missing-view
                                        // exception. The ids land in differently named fields:
                                        // contents goes to title, enter to image, free_content to
                                        // subtitle, icon to badge, lock to action, main_layout to
                                        // container, the title view to detail and the view text to
                                        // footer.
                                        return new ContentBinding((RelativeLayout) root, contents, enter, freeContent,
                                                icon, lock, mainLayout, title, view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id that was not found.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Every branch casts root to LinearLayout, which matches the roots of variants 4, 5, 7 and 9.
     * The other variants have CardView, RelativeLayout, ConstraintLayout or ScrollView roots, and
     * for them the cast throws ClassCastException.
     */
    public final LinearLayout getLinearRoot() {
        switch (this.variant) {
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            case 7:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Both branches cast root to CardView, which holds only for variants 0, 1 and 6; the variant 2
     * binding that bind returns throws ClassCastException here.
     */
    public final CardView getCardRoot() {
        switch (this.variant) {
            case 0:
                return (CardView) this.root;
            default:
                return (CardView) this.root;
        }
    }

    /**
     * In variant 7, badge, container and footer are LinearLayouts and action is an ImageButton.
     */
    public ContentBinding(LinearLayout root, ImageView image, LinearLayout container, LinearLayout badge, TextView title, ImageButton action, LinearLayout footer, TextView subtitle, TextView detail) {
        this.variant = 7;
        this.root = root;
        this.image = image;
        this.container = container;
        this.badge = badge;
        this.title = title;
        this.action = action;
        this.footer = footer;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    /**
     * In variant 9, action is a LinearLayout and badge is an ImageView, under a LinearLayout root.
     */
    public ContentBinding(LinearLayout root, ImageView image, TextView title, LinearLayout container, TextView subtitle, ImageView badge, TextView detail, LinearLayout action, TextView footer) {
        this.variant = 9;
        this.root = root;
        this.image = image;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.badge = badge;
        this.detail = detail;
        this.action = action;
        this.footer = footer;
    }

    public ContentBinding(RelativeLayout root, TextView title, ImageView image, TextView subtitle, ImageView badge, ImageView action, LinearLayout container, TextView detail, TextView footer) {
        this.variant = 2;
        this.root = root;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.badge = badge;
        this.action = action;
        this.container = container;
        this.detail = detail;
        this.footer = footer;
    }

    /**
     * In variant 6, action is a RelativeLayout and footer is a plain View, inside a CardView root
     * with an inner CardView.
     */
    public ContentBinding(CardView root, CardView container, ImageView image, ImageView badge, RelativeLayout action, TextView title, TextView subtitle, TextView detail, View footer) {
        this.variant = 6;
        this.root = root;
        this.container = container;
        this.image = image;
        this.badge = badge;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }

    /**
     * Variant 1 has the same CardView pair as variant 6, but action is a LinearLayout and footer
     * is a Button.
     */
    public ContentBinding(CardView root, CardView container, TextView title, ImageView image, ImageView badge, LinearLayout action, TextView subtitle, TextView detail, Button footer) {
        this.variant = 1;
        this.root = root;
        this.container = container;
        this.title = title;
        this.image = image;
        this.badge = badge;
        this.action = action;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }

    /**
     * In variant 8, root is a ScrollView and container is a CircleImageView. badge, action, title
     * and subtitle are EditTexts, so here the text fields are inputs.
     */
    public ContentBinding(ScrollView root, ImageView image, CircleImageView container, EditText badge, EditText action, EditText title, EditText subtitle, LinearLayout detail, LinearLayout footer) {
        this.variant = 8;
        this.root = root;
        this.image = image;
        this.container = container;
        this.badge = badge;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.footer = footer;
    }

    /**
     * In variant 3, badge holds a RecyclerView and action holds a SwipeRefreshLayout, under a
     * ConstraintLayout root.
     */
    public ContentBinding(ConstraintLayout root, TextView title, ConstraintLayout container, RecyclerView badge, SwipeRefreshLayout action, ImageView image, LinearLayout detail, LinearLayout footer, TextView subtitle) {
        this.variant = 3;
        this.root = root;
        this.title = title;
        this.container = container;
        this.badge = badge;
        this.action = action;
        this.image = image;
        this.detail = detail;
        this.footer = footer;
        this.subtitle = subtitle;
    }

    /**
     * In variant 4, badge is a SwitchCompat, subtitle is a RecyclerView, detail is a FrameLayout
     * and footer is an EditText.
     */
    public ContentBinding(LinearLayout root, LinearLayout container, SwitchCompat badge, TextView title, LinearLayout action, RecyclerView subtitle, FrameLayout detail, ImageView image, EditText footer) {
        this.variant = 4;
        this.root = root;
        this.container = container;
        this.badge = badge;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
        this.detail = detail;
        this.image = image;
        this.footer = footer;
    }

    /**
     * In variant 5, container holds a CardSliderLayoutBinding rather than a view, badge is a
     * NestedScrollView, detail is a SliderView and footer is a RecyclerView.
     */
    public ContentBinding(LinearLayout root, CardSliderLayoutBinding container, RelativeLayout image, NestedScrollView badge, FrameLayout action, SliderView detail, RecyclerView footer, TextView title, TextView subtitle) {
        this.variant = 5;
        this.root = root;
        this.container = container;
        this.image = image;
        this.badge = badge;
        this.action = action;
        this.detail = detail;
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
    }
}
