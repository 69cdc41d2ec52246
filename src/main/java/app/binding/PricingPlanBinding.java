/*
 * Serves two unrelated roles through three untyped slots chosen by layoutType: a view binding for
 * pricing screens, and either a lock-guarded map or a Glide drawable transcoder. bind (layout 13)
 * and inflate (layout 3) store the root in namespaceValue and two looked-up children in lock and
 * cache. The String constructor (layout 16) stores the string with its own lock object and a
 * LinkedHashMap, which clear2 and removeEntry change while synchronized on that lock. For
 * transcoding, namespaceValue must hold a BitmapPool, and lock and cache must hold the two
 * delegate transcoders, which only the general constructor can supply.
 */
package app.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.vkgupta.R;

import java.util.LinkedHashMap;
import java.util.Map;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import app.view.ViewBinder;

public final class PricingPlanBinding implements ResourceTranscoder {
    // Selects the layout or role this instance was built for; the fields hold different values per role.
    public final int layoutType;
    public final Object namespaceValue;
    public final Object lock;
    public final Object cache;

    public PricingPlanBinding(Object namespaceValue, Object lock, Object cache, int layoutType) {
        this.layoutType = layoutType;
        this.namespaceValue = namespaceValue;
        this.lock = lock;
        this.cache = cache;
    }

    /**
     * Binds a LinearLayout root containing a card slider and its indicator. The indicator goes to
     * lock and the slider to cache, with layoutType 13.
     */
    public static PricingPlanBinding bind(View view) {
        int id = R.id.indicator;
        CardSliderIndicator cardSliderIndicator = (CardSliderIndicator) ViewBinder.requireView(view, R.id.indicator);
        if (cardSliderIndicator != null) {
            id = R.id.unpurchased_slider;
            CardSliderViewPager cardSliderViewPager = (CardSliderViewPager) ViewBinder.requireView(view, R.id.unpurchased_slider);
            if (cardSliderViewPager != null) {
                return new PricingPlanBinding((LinearLayout) view, cardSliderIndicator, cardSliderViewPager, 13);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the pricing dialog layout without a parent. The header FrameLayout goes to lock and
     * the recycler to cache, which is what getPlansList returns.
     */
    public static PricingPlanBinding inflate(LayoutInflater layoutInflater) {
        View viewInflate = layoutInflater.inflate(R.layout.course_pricing_plans_dialog_layout, null, false);
        int id = R.id.header;
        FrameLayout frameLayout = (FrameLayout) ViewBinder.requireView(viewInflate, R.id.header);
        if (frameLayout != null) {
            id = R.id.pricing_plan_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.requireView(viewInflate, R.id.pricing_plan_recycler);
            if (recyclerView != null) {
                return new PricingPlanBinding((LinearLayout) viewInflate, frameLayout, recyclerView, 3);
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Works only in the String-constructed role. In the layout roles, cache is a view, so the Map
     * cast throws ClassCastException after the lock is taken.
     */
    public final void clear2() {
        synchronized (lock) {
            ((Map) cache).clear();
        }
    }

    public final LinearLayout getLinearLayout() {
        switch (layoutType) {
            case 0:
                return (LinearLayout) namespaceValue;
            case 1:
                return (LinearLayout) namespaceValue;
            case 3:
                return (LinearLayout) namespaceValue;
            case 7:
                return (LinearLayout) namespaceValue;
            case 8:
                return (LinearLayout) namespaceValue;
            case 10:
                return (LinearLayout) namespaceValue;
            default:
                return (LinearLayout) namespaceValue;
        }
    }

    public final RelativeLayout getRelativeLayout() {
        switch (layoutType) {
            case 4:
                return (RelativeLayout) namespaceValue;
            case 6:
                return (RelativeLayout) namespaceValue;
            default:
                return (RelativeLayout) namespaceValue;
        }
    }

    public final CardView getCardView() {
        switch (layoutType) {
            case 2:
                return (CardView) namespaceValue;
            default:
                return (CardView) namespaceValue;
        }
    }

    // Bitmap drawables go to the transcoder in lock, animated drawables to the one in cache.
    @Override
    public final Resource transcode(Resource resource, Options options) {
        // BitmapDrawable and GifDrawable each go to their own delegate. Any other drawable class,
        // such as a ColorDrawable, makes the method return null.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // Wraps the bitmap in a BitmapResource backed by the pool in namespaceValue, so the
            // delegate receives a bitmap resource rather than the drawable.
            return ((ResourceTranscoder) lock).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) namespaceValue), options);
        }
        if (drawable instanceof GifDrawable) {
            // Animated drawables are handed on as the original resource, unwrapped.
            return ((ResourceTranscoder) cache).transcode(resource, options);
        }
        return null;
    }

    /**
     * Boxes key with Integer.valueOf so that Map.remove can match Integer keys. A key that is
     * absent leaves the map unchanged.
     */
    public final void removeEntry(int key) {
        synchronized (lock) {
            ((Map) cache).remove(Integer.valueOf(key));
        }
    }

    /**
     * Each instance gets its own lock object and LinkedHashMap, so two instances never block each
     * other. The map keeps insertion order.
     */
    public PricingPlanBinding(String namespace) {
        layoutType = 16;
        this.namespaceValue = namespace;
        lock = new Object();
        cache = new LinkedHashMap<>();
    }

    // The root view of a layout role (Kotlin callers read it as `root`).
    public final View getRoot() {
        // Throws ClassCastException for layout 16, whose namespaceValue is a String.
        return (View) namespaceValue;
    }

    // The pricing-plan recycler of layout 3 (Kotlin callers read it as `plansList`).
    public final Object getPlansList() {
        // Returns cache uncast, so the value is the slider for layout 13 and the LinkedHashMap for
        // layout 16.
        return cache;
    }
}
