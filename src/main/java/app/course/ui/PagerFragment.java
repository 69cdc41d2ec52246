package app.course.ui;

import androidx.viewpager.widget.PagerAdapter;

import app.binding.TabsBinding;

/** A tabbed screen: its pages come from the shared pager adapter (DispatchRunnable kind 4 attaches it). */
public class PagerFragment extends BaseFragment {
    public static PagerAdapter pagerAdapter;
    public TabsBinding binding;
}
