/*
 * Keeps the views of several layouts, among them a video player screen, in nine generic slots
 * whose contents depend on layoutType. inflate builds the player screen. It inflates activity_exo
 * with no parent and looks up each required child in order while tracking the current ID. It wraps
 * the toolbar and watermark subtrees in their own bindings and passes everything to the
 * constructor that records layoutType 1. Each other constructor records its own layoutType through
 * its distinct parameter type sequence. The getters cast one slot back to a concrete type, and
 * which slot they read can depend on layoutType.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import app.view.ViewBinder;
import toolbar.ToolbarBinding;
import watermark.ViewHelper;

public final class ExoPlayerBinding {
    // Selects the layout this binding was built from; the fields hold different views per layout.
    public final int layoutType;
    /**
     * For layoutType 1 this holds the time_left_layout row, not the inflated screen root, which is
     * kept in containerLayout instead.
     */
    public final LinearLayout rootLayout;
    public final Object settingsView;
    /**
     * Holds the inflated root for layout 1 and a CardView for layouts 4 and 5. getRelativeLayout
     * and getCardView depend on this.
     */
    public final Object containerLayout;
    /**
     * Holds the PlayerView in layout 1 and a RelativeLayout in layout 3. getRelativeLayout reads
     * it for every layoutType except 1.
     */
    public final Object playerLayout;
    public final View resolutionView;
    public final Object spinnerView;
    public final View timeLeftView;
    /**
     * In layout 1 this is the ViewHelper binding built from watermark_layout, not a view, so it
     * must be cast to ViewHelper.
     */
    public final Object watermarkView;
    /**
     * Holds a ToolbarBinding in layouts 0, 1 and 3, and a plain view in the other typed layouts.
     */
    public final Object toolbarView;

    /**
     * Sets layoutType from the caller. Unlike the typed constructors, it requires resolutionView
     * to be a RecyclerView and watermarkView to be a View.
     */
    public ExoPlayerBinding(LinearLayout rootLayout, Object containerLayout, Object playerLayout,
            RecyclerView resolutionView, Object settingsView, Object spinnerView, View timeLeftView,
            View watermarkView, Object toolbarView, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.playerLayout = playerLayout;
        this.resolutionView = resolutionView;
        this.settingsView = settingsView;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.watermarkView = watermarkView;
        this.toolbarView = toolbarView;
    }

    /**
     * Inflating with a null parent gives the root no LayoutParams from a container. Lookups run
     * player_view, resolution_textView, settings, spinner, time_left, time_left_layout, toolbar,
     * watermark_layout, and the first null result ends the chain.
     */
    public static ExoPlayerBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_exo, null, false);
        int id = R.id.player_view;
        PlayerView playerView = (PlayerView) ViewBinder.requireView(view, R.id.player_view);
        if (playerView != null) {
            id = R.id.resolution_textView;
            TextView textView = (TextView) ViewBinder.requireView(view, R.id.resolution_textView);
            if (textView != null) {
                id = R.id.settings;
                ImageButton imageButton = (ImageButton) ViewBinder.requireView(view, R.id.settings);
                if (imageButton != null) {
                    id = R.id.spinner;
                    MaterialSpinner materialSpinner = (MaterialSpinner) ViewBinder.requireView(view, R.id.spinner);
                    if (materialSpinner != null) {
                        id = R.id.time_left;
                        TextView timeLeftText = (TextView) ViewBinder.requireView(view, R.id.time_left);
                        if (timeLeftText != null) {
                            id = R.id.time_left_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBinder.requireView(view, R.id.time_left_layout);
                            if (linearLayout != null) {
                                id = R.id.toolbar;
                                View toolbarRoot = ViewBinder.requireView(view, R.id.toolbar);
                                if (toolbarRoot != null) {
                                    // The toolbar view is passed to ToolbarBinding.bind, and only
                                    // the returned binding is kept.
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarRoot);
                                    id = R.id.watermark_layout;
                                    View watermarkRoot = ViewBinder.requireView(view, R.id.watermark_layout);
                                    if (watermarkRoot != null) {
                                        ViewHelper viewHelper = ViewHelper.bind(watermarkRoot);
                                        // Casts the root to RelativeLayout and, through the
                                        // argument types, selects the layoutType 1 constructor.
                                        // That constructor stores the root in containerLayout and
                                        // the time-left LinearLayout in rootLayout.
                                        return new ExoPlayerBinding((RelativeLayout) view, playerView, textView,
                                                imageButton, materialSpinner, timeLeftText, linearLayout,
                                                toolbarBinding, viewHelper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the last lookup attempted, which is the one that returned null, so the message
        // identifies the first missing child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch returns rootLayout unchanged, so the switch has no effect on the result. For
     * layout 1 the value is the time-left row, not the screen root.
     */
    public final LinearLayout getLinearLayout() {
        switch (layoutType) {
            case 0:
                return rootLayout;
            case 2:
                return rootLayout;
            case 6:
                return rootLayout;
            case 7:
                return rootLayout;
            case 8:
                return rootLayout;
            case 9:
                return rootLayout;
            case 10:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Layout 1 returns containerLayout, the inflated root. Every other layout casts playerLayout,
     * which is a RelativeLayout only in layout 3, so the typed layouts 0, 4, 5, 6, 10, 11 and 12
     * throw ClassCastException here.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (layoutType) {
            case 1:
                return (RelativeLayout) containerLayout;
            default:
                return (RelativeLayout) playerLayout;
        }
    }

    /**
     * Both branches cast containerLayout. The cast succeeds for layouts 4 and 5, where that slot
     * holds a CardView.
     */
    public final CardView getCardView() {
        switch (layoutType) {
            case 4:
                return (CardView) containerLayout;
            default:
                return (CardView) containerLayout;
        }
    }

    /**
     * Layout 11 is mostly TextViews, with the second LinearLayout stored in containerLayout.
     */
    public ExoPlayerBinding(LinearLayout rootLayout, TextView playerLayout, TextView resolutionView,
            TextView settingsView, TextView spinnerView, LinearLayout containerLayout, TextView timeLeftView,
            TextView watermarkView, TextView toolbarView) {
        layoutType = 11;
        this.rootLayout = rootLayout;
        this.playerLayout = playerLayout;
        this.resolutionView = resolutionView;
        this.settingsView = settingsView;
        this.spinnerView = spinnerView;
        this.containerLayout = containerLayout;
        this.timeLeftView = timeLeftView;
        this.watermarkView = watermarkView;
        this.toolbarView = toolbarView;
    }

    /**
     * Layout 0 stores a Button in settingsView, Spinners in spinnerView, timeLeftView and
     * watermarkView, and a ToolbarBinding in toolbarView.
     */
    public ExoPlayerBinding(LinearLayout rootLayout, Button settingsView, LinearLayout containerLayout,
            Spinner spinnerView, LinearLayout playerLayout, Spinner timeLeftView, ToolbarBinding toolbarView,
            LinearLayout resolutionView, Spinner watermarkView) {
        layoutType = 0;
        this.rootLayout = rootLayout;
        this.settingsView = settingsView;
        this.containerLayout = containerLayout;
        this.spinnerView = spinnerView;
        this.playerLayout = playerLayout;
        this.timeLeftView = timeLeftView;
        this.toolbarView = toolbarView;
        this.resolutionView = resolutionView;
        this.watermarkView = watermarkView;
    }

    /**
     * Layout 12 stores Buttons in settingsView, containerLayout and toolbarView, and a FrameLayout
     * in spinnerView.
     */
    public ExoPlayerBinding(LinearLayout rootLayout, Button settingsView, Button containerLayout,
            TextView playerLayout, TextView resolutionView, FrameLayout spinnerView, ImageView timeLeftView,
            ImageView watermarkView, Button toolbarView) {
        layoutType = 12;
        this.rootLayout = rootLayout;
        this.settingsView = settingsView;
        this.containerLayout = containerLayout;
        this.playerLayout = playerLayout;
        this.resolutionView = resolutionView;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.watermarkView = watermarkView;
        this.toolbarView = toolbarView;
    }

    /**
     * Takes the CardView first as containerLayout, with rootLayout in seventh position. Its
     * ImageView third parameter separates it from layoutType 5.
     */
    public ExoPlayerBinding(CardView containerLayout, TextView playerLayout, ImageView resolutionView,
            TextView spinnerView, ImageView timeLeftView, TextView watermarkView, LinearLayout rootLayout,
            TextView toolbarView, Button settingsView) {
        layoutType = 4;
        this.containerLayout = containerLayout;
        this.playerLayout = playerLayout;
        this.resolutionView = resolutionView;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.watermarkView = watermarkView;
        this.rootLayout = rootLayout;
        this.toolbarView = toolbarView;
        this.settingsView = settingsView;
    }

    /**
     * Also takes the CardView first, but its third parameter is a TextView. It also stores a
     * second CardView in timeLeftView and a RelativeLayout in toolbarView.
     */
    public ExoPlayerBinding(CardView containerLayout, TextView playerLayout, TextView resolutionView,
            PhotoView settingsView, TextView spinnerView, CardView timeLeftView, LinearLayout rootLayout,
            ImageView watermarkView, RelativeLayout toolbarView) {
        layoutType = 5;
        this.containerLayout = containerLayout;
        this.playerLayout = playerLayout;
        this.resolutionView = resolutionView;
        this.settingsView = settingsView;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.rootLayout = rootLayout;
        this.watermarkView = watermarkView;
        this.toolbarView = toolbarView;
    }

    /**
     * Layout 6 stores a RecyclerView in watermarkView and a SwipeRefreshLayout in toolbarView,
     * with LinearLayouts in containerLayout, playerLayout and resolutionView.
     */
    public ExoPlayerBinding(LinearLayout rootLayout, LinearLayout containerLayout, LinearLayout playerLayout,
            TextView settingsView, RelativeLayout spinnerView, ImageView timeLeftView, LinearLayout resolutionView,
            RecyclerView watermarkView, SwipeRefreshLayout toolbarView) {
        layoutType = 6;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.playerLayout = playerLayout;
        this.settingsView = settingsView;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.resolutionView = resolutionView;
        this.watermarkView = watermarkView;
        this.toolbarView = toolbarView;
    }

    /**
     * The only typed constructor that puts a RelativeLayout in playerLayout, so
     * getRelativeLayout's default branch succeeds only for this layout.
     */
    public ExoPlayerBinding(RelativeLayout playerLayout, NestedScrollView resolutionView, LinearLayout rootLayout,
            FrameLayout settingsView, LinearLayout containerLayout, RecyclerView spinnerView, EditText timeLeftView,
            ToolbarBinding toolbarView, RelativeLayout watermarkView) {
        layoutType = 3;
        this.playerLayout = playerLayout;
        this.resolutionView = resolutionView;
        this.rootLayout = rootLayout;
        this.settingsView = settingsView;
        this.containerLayout = containerLayout;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.toolbarView = toolbarView;
        this.watermarkView = watermarkView;
    }

    /**
     * Reached by inflate. The RelativeLayout root goes into containerLayout, which is the slot
     * getRelativeLayout's case 1 returns.
     */
    public ExoPlayerBinding(RelativeLayout containerLayout, PlayerView playerLayout, TextView resolutionView,
            ImageButton settingsView, MaterialSpinner spinnerView, TextView timeLeftView, LinearLayout rootLayout,
            ToolbarBinding toolbarView, ViewHelper watermarkView) {
        layoutType = 1;
        this.containerLayout = containerLayout;
        this.playerLayout = playerLayout;
        this.resolutionView = resolutionView;
        this.settingsView = settingsView;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.rootLayout = rootLayout;
        this.toolbarView = toolbarView;
        this.watermarkView = watermarkView;
    }

    /**
     * Layout 10 stores a SwitchCompat in resolutionView, a RecyclerView in spinnerView and an
     * EditText in toolbarView.
     */
    public ExoPlayerBinding(LinearLayout rootLayout, LinearLayout containerLayout, SwitchCompat resolutionView,
            TextView settingsView, LinearLayout playerLayout, RecyclerView spinnerView, FrameLayout timeLeftView,
            ImageView watermarkView, EditText toolbarView) {
        layoutType = 10;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.resolutionView = resolutionView;
        this.settingsView = settingsView;
        this.playerLayout = playerLayout;
        this.spinnerView = spinnerView;
        this.timeLeftView = timeLeftView;
        this.watermarkView = watermarkView;
        this.toolbarView = toolbarView;
    }
}
