/*
 * Exercises work that screens start once their views exist: fetching the home screen's featured
 * folders, appending a notice list's next page after a scroll to the end, and attaching a shared
 * pager adapter to a tabs screen. Each screen is a small subclass whose onCreateView returns a
 * bare view built in code, so the base fragment's behaviour after view creation runs without its
 * real layout. The test sets the fields that the base classes read before calling show, so that
 * behaviour has its inputs when it runs.
 */
package app.course.ui;

import static com.appx.core.TestSupport.show;
import static com.appx.core.TestSupport.idle;
import static com.appx.core.TestSupport.server;
import static com.appx.core.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appx.core.viewmodel.FolderCourseViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.TabsBinding;
import app.ui.NoticeListAdapter;

/** Kinds a screen posts or registers once its view is made (DispatchRunnable kind 4: the tabs; 5: home's featured folders; 11: a list's next page). */
@RunWith(RobolectricTestRunner.class)
public class ViewCreatedKindsTest {

    /** A tabs screen with its strip and pager. */
    public static class Tabs extends PagerFragment {
        /**
         * binding is filled before the view is returned, because the tabs test later reads the
         * pager and the tab strip from it.
         */
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            binding = new TabsBinding(root, new ViewPager(root.getContext()), new TabLayout(root.getContext()));
            return root;
        }
    }

    /** A home screen showing its categories. */
    public static class Home extends HomeFragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void homeAsksTheServerForItsFeaturedFolders() throws Exception {
        server().put("get/featured_folder_courses", List.of(Map.of("id", "f1", "course_name", "Folder One")));
        Home home = new Home();
        // The test sets both flags and a view model before show, and with them in place the screen
        // asks the server for its featured folders.
        home.ready = home.showCategoryLayout = true;
        home.folderCourseViewModel = new FolderCourseViewModel();
        show(home);
        // The fetch finishes off the test thread, so the test polls until folderCourses is filled,
        // then reads the single folder the stub server returned.
        waitFor(() -> home.folderCourses != null);
        assertEquals("Folder One", home.folderCourses.get(0).getCourseName());
    }

    /** A notice list. */
    public static class Notices extends NoticeFragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The adapter is set on the list here, so recyclerAdapter must be assigned before show
            // or the list would have none.
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setAdapter(recyclerAdapter);
            return list;
        }
    }

    @Test
    public void listEndShowsALoaderRowThenTheNextPage() throws Exception {
        Notices notices = new Notices();
        // Twenty notices in all; the adapter starts with the first 15 (indexes 0 to 14), and the
        // remaining five form the next page.
        notices.recyclerList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            notices.recyclerList.add("Notice " + i);
        }
        notices.recyclerAdapter = new NoticeListAdapter();
        notices.recyclerAdapter.addItems(notices.recyclerList.subList(0, 15));
        // Scrolling to the end appends a null loader row at index 15 before the next page arrives.
        StudyPassFragmentTest.scrolled(show(notices));
        assertNull(notices.recyclerAdapter.items.get(15));
        // Once the queued work runs, the loader row is gone, the adapter holds all 20 notices in
        // order, and isLoading is cleared.
        idle();
        assertEquals(notices.recyclerList, notices.recyclerAdapter.items);
        assertFalse(notices.isLoading);
    }

    @Test
    public void tabsScreenAttachesTheSharedPagesAndBuildsItsTabs() {
        // pagerAdapter is static, so it is set before the screen is shown, and every Tabs instance
        // attaches this same adapter.
        PagerFragment.pagerAdapter = new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            public CharSequence getPageTitle(int position) { return "Tab " + position; }
        };
        PagerFragment tabs = show(new Tabs());
        assertSame(PagerFragment.pagerAdapter, tabs.binding.viewPager.getAdapter());
        // The screen sets the off-screen page limit to 2 and builds one tab per page from
        // getPageTitle, so of three pages the last tab reads Tab 2.
        assertEquals(2, tabs.binding.viewPager.getOffscreenPageLimit());
        assertEquals("Tab 2", tabs.binding.tabLayout.getTabAt(2).getText());
    }
}
