package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

/** The study pass screen (fragment_study_pass). */
public final class StudyPassBinding {
    public final LinearLayout root;
    public final CardSliderLayoutBinding container;
    public final NestedScrollView badge;
    public final FrameLayout action;
    public final SliderView detail;
    public final RecyclerView footer;

    public StudyPassBinding(LinearLayout root, CardSliderLayoutBinding container, RelativeLayout languageHolder, NestedScrollView badge, FrameLayout action, SliderView detail, RecyclerView footer, TextView userName, TextView userName1) {
        this.root = root;
        this.container = container;
        this.badge = badge;
        this.action = action;
        this.detail = detail;
        this.footer = footer;
    }
}
