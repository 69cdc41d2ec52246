/*
 * Bundles a tabbed screen's root, ViewPager and TabLayout, all passed in ready-made; linking tabs
 * to pages, as with TabLayout.setupWithViewPager, is left to the screen.
 */
package app.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** A tabbed screen: its tab strip and pager. */
public final class TabsBinding {
    public final View root;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public TabsBinding(View root, ViewPager viewPager, TabLayout tabLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
