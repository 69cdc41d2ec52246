/*
 * Bundles many small deferred actions into one Runnable type: the constructor records a target
 * object and an integer kind, and run() switches on kind, casts target to the class that branch
 * expects and acts on it. Several kinds extend a paged list by appending the next slice of a
 * fragment's backing list to its adapter, 10 rows for the course and folder lists and 15 for the
 * test, notice and quiz lists, most of them after dropping the adapter's last item. Two kinds
 * fetch network time over NTP and store it on an adapter, and two refresh featured courses through
 * view models. Other kinds fan an event out to listeners, run callbacks, or call non-public
 * library methods by reflection. Any kind from 0 to 27 has its own branch, and every other value
 * falls to the default branch, which treats target as a StateWatcher.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;

import app.binding.FormBinding;
import app.binding.TabsBinding;
import app.callbacks.CallbackList;
import app.course.ui.CourseFragment;
import app.course.ui.CourseListFragment;
import app.course.ui.CourseListRunnable;
import app.course.ui.DashboardFragment;
import app.course.ui.FolderListFragment;
import app.course.ui.FolderListRunnable;
import app.course.ui.HomeFragment;
import app.course.ui.NoticeFragment;
import app.course.ui.PagerFragment;
import app.course.ui.QuizTestTitleFragment;
import app.course.ui.ResultFragment;
import app.course.ui.SearchFragment;
import app.course.ui.TestDateFragment;
import app.course.ui.TestTitleFragment;
import app.logging.AppLogger;
import app.helpers.AppUtils;
import app.payment.AppConfig;
import app.state.StateUpdate;
import app.state.StateWatcher;
import app.tasks.TaskRunner;

import com.appx.core.Appx;
import com.appx.core.fragment.MarketFragmentFinance;
import com.appx.core.model.CourseModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.player.EventDispatcher;
import com.appx.core.player.listener.PlayerListener;
import com.appx.core.utils.PaymentHelper;
import com.appx.core.viewmodel.CourseViewModel;
import com.appx.core.viewmodel.FolderCourseViewModel;
import com.appx.core.viewmodel.SensexDataViewModel;
import com.appx.core.youtube.YTubeListener;
import com.appx.core.youtube.YTubePlayerView;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.androidbrowserhelper.trusted.LauncherActivity;
import com.google.firebase.installations.FirebaseInstallations;
import com.journeyapps.barcodescanner.CaptureManager;
import com.vkgupta.R;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

// Runs one of several deferred actions on the target, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch of run(). Values 0 through 27 each have a case, and anything else,
     * including negative values, reaches the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime class must match the cast in that branch,
     * or run() throws ClassCastException before doing anything. For kind 22 it is the message
     * String.
     */
    public final Object target;

    /**
     * Stores both values as given. Nothing here ties kind to the type of target, so the caller must
     * pair them correctly.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Performs the action for the stored kind and returns. Nothing is recorded on this instance,
     * so running the same instance twice repeats the action, for example appending a second page.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Locals declared ahead of the switch: the two NTP timestamps and the two slices handed to
        // adapters in the course and folder paging branches.
        long courseTime;
        long resultTime;
        List folderBatch;
        List courseBatch;
        switch (this.kind) {
            // Kinds 0 and 1 only re-enable a button reached through an adapter row holder's
            // binding.
            case 0:
                ((PackageDetailAdapter.PackageDetailHolder) this.target).root.button.setEnabled(true);
                return;
            case 1:
                ((SubmitAdapter.SubmitHolder) this.target).root.submitButton.setEnabled(true);
                return;
            case 2:
                CourseListFragment courseListFragment = (CourseListFragment) this.target;
                // Posts a CourseListRunnable of kind 1 to the recycler view, so it runs on a later
                // pass of the UI thread rather than now. The isLoading flag is a Boolean object
                // and is cleared before the next page is appended.
                courseListFragment.courseListBinding.recyclerView.post(new CourseListRunnable(courseListFragment, 1));
                courseListFragment.isLoading = Boolean.FALSE;
                // End index of the next page, 10 past what the adapter already shows. For example,
                // with 30 shown and 55 in courseList, courseEnd is 40; since 55 > 40, rows 30 to
                // 39 are added. The adapter count must not exceed courseList.size(), or subList
                // throws.
                int courseEnd = courseListFragment.adapter.getItemCount() + 10;
                if (courseListFragment.courseList.size() > courseEnd) {
                    AppLogger.debug("Adding 10 more");
                    CourseListAdapter courseListAdapter = courseListFragment.adapter;
                    courseBatch = courseListFragment.courseList.subList(courseListAdapter.getItemCount(), courseEnd);
                    courseListAdapter.addItems(courseBatch);
                    return;
                } else {
                    // Runs when at most 10 rows remain and adds all of them. For example, with 30
                    // shown and 38 in total, subList(30, 38) adds the last 8. When the size equals
                    // courseEnd exactly, this branch also runs and adds a full 10.
                    AppLogger.debug("Final add %s", Integer.valueOf(courseListFragment.courseList.size()));
                    CourseListAdapter courseListAdapter2 = courseListFragment.adapter;
                    courseBatch = courseListFragment.courseList.subList(courseListAdapter2.getItemCount(), courseListFragment.courseList.size());
                    courseListAdapter2.addItems(courseBatch);
                    return;
                }
            case 3:
                // Resets the search form by emptying the name field's text and hiding both the
                // period spinner and the result view. The binding field is read again before each
                // step, and a null read throws UninitializedPropertyAccessException.
                SearchFragment searchFragment = (SearchFragment) this.target;
                // Throws at once if target is null, reporting the name this$0, rather than failing
                // later on a field access.
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                FormBinding formBinding = searchFragment.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Not reached, because the previous call always throws. It only tells Java's
                    // flow analysis that this path ends.
                    throw null;
                }
                formBinding.nameField.getText().clear();
                FormBinding formBinding2 = searchFragment.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding2.periodSpinner.setVisibility(View.GONE);
                FormBinding formBinding3 = searchFragment.binding;
                if (formBinding3 != null) {
                    formBinding3.resultView.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                PagerFragment pagerFragment = (PagerFragment) this.target;
                // Installs the static pagerAdapter shared through PagerFragment. The offscreen
                // limit below makes the pager keep the neighbouring pages alive instead of
                // recreating them on swipe.
                pagerFragment.binding.viewPager.setAdapter(PagerFragment.pagerAdapter);
                // The limit is getCount() minus 1 when getCount() exceeds 1, else 1. For example, getCount() of 4 gives

                // 3, while 0 or 1 gives 1, so the value passed never drops below 1.
                int pageLimit = PagerFragment.pagerAdapter.getCount() > 1 ? PagerFragment.pagerAdapter.getCount() - 1 : 1;
                pagerFragment.binding.viewPager.setOffscreenPageLimit(pageLimit);
                TabsBinding tabsBinding = pagerFragment.binding;
                // Links the tab strip to the pager. Because the adapter is already attached at
                // this point, the tabs are built from it.
                tabsBinding.tabLayout.setupWithViewPager(tabsBinding.viewPager);
                return;
            case 5:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Featured folder courses are handled only when both ready and showCategoryLayout
                // are true. A non-empty list already held by the view model is shown first through
                // updateFolderCourses. Then the overload that takes the fragment is called, which
                // passes the fragment to the view model.
                if (homeFragment.ready && homeFragment.showCategoryLayout) {
                    FolderCourseViewModel folderCourseViewModel = homeFragment.folderCourseViewModel;
                    if (folderCourseViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                    if (!AppUtils.isListEmpty(folderCourseViewModel.getFeaturedFolderCourses())) {
                        FolderCourseViewModel folderCourseViewModel2 = homeFragment.folderCourseViewModel;
                        if (folderCourseViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                            throw null;
                        }
                        homeFragment.updateFolderCourses(folderCourseViewModel2.getFeaturedFolderCourses());
                    }
                    FolderCourseViewModel folderCourseViewModel3 = homeFragment.folderCourseViewModel;
                    if (folderCourseViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                    folderCourseViewModel3.getFeaturedFolderCourses(homeFragment);
                }
                // Independent of the block above. When showFolderFilters is set, featured normal
                // courses follow the same pattern: show the held list if it is non-empty, then
                // call the overload that takes the fragment.
                if (homeFragment.showFolderFilters) {
                    CourseViewModel courseViewModel = homeFragment.courseViewModel;
                    if (courseViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                    if (!AppUtils.isListEmpty(courseViewModel.getFeaturedNormalCourses())) {
                        CourseViewModel courseViewModel2 = homeFragment.courseViewModel;
                        if (courseViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                            throw null;
                        }
                        List<CourseModel> featuredNormalCourses = courseViewModel2.getFeaturedNormalCourses();
                        Intrinsics.checkNotNullExpressionValue(featuredNormalCourses, "getFeaturedNormalCourses(...)");
                        homeFragment.setupFeaturedCourses(featuredNormalCourses);
                    }
                    CourseViewModel courseViewModel3 = homeFragment.courseViewModel;
                    if (courseViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                    courseViewModel3.getFeaturedNormalCourses(homeFragment);
                    return;
                }
                return;
            case 6:
                MarketFragmentFinance marketFragmentFinance = (MarketFragmentFinance) this.target;
                Intrinsics.checkNotNullParameter(marketFragmentFinance, "this$0");
                // Issues four view-model calls in a fixed order, getSenNiftyData, getTopGainers,
                // getTopLoosers and getTrendingNews, each with the fragment as its argument. The
                // field is re-read and null-checked before every call, so a null stops the
                // remaining calls.
                SensexDataViewModel sensexDataViewModel = marketFragmentFinance.sensexDataViewModel;
                if (sensexDataViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                    throw null;
                }
                sensexDataViewModel.getSenNiftyData(marketFragmentFinance);
                SensexDataViewModel sensexDataViewModel2 = marketFragmentFinance.sensexDataViewModel;
                if (sensexDataViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                    throw null;
                }
                sensexDataViewModel2.getTopGainers(marketFragmentFinance);
                SensexDataViewModel sensexDataViewModel3 = marketFragmentFinance.sensexDataViewModel;
                if (sensexDataViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                    throw null;
                }
                sensexDataViewModel3.getTopLoosers(marketFragmentFinance);
                SensexDataViewModel sensexDataViewModel4 = marketFragmentFinance.sensexDataViewModel;
                if (sensexDataViewModel4 != null) {
                    sensexDataViewModel4.getTrendingNews(marketFragmentFinance);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sensexDataViewModel");
                    throw null;
                }
            case 7:
                FolderListFragment folderListFragment = (FolderListFragment) this.target;
                FolderAdapter folderListAdapter = folderListFragment.adapter;
                // Drops the adapter's last item first, so the counts used for folderEnd and the
                // subList start exclude it. With an empty items list the index would be -1. Unlike
                // kinds 8, 9, 11 and 13, no notifyItemRemoved call follows here.
                folderListAdapter.items.remove(folderListAdapter.getItemCount() - 1);
                folderListFragment.binding.recyclerView.post(new FolderListRunnable(folderListFragment, 1));
                folderListFragment.isLoading = Boolean.FALSE;
                // Uses the same 10-row paging as kind 2. For example, with 20 rows left after the
                // removal and 25 in folderList, folderEnd is 30; since 25 is not greater than 30,
                // the else branch adds rows 20 to 24.
                int folderEnd = folderListFragment.adapter.getItemCount() + 10;
                if (folderListFragment.folderList.size() > folderEnd) {
                    AppLogger.debug("Adding 10 more");
                    FolderAdapter folderListAdapter2 = folderListFragment.adapter;
                    folderBatch = folderListFragment.folderList.subList(folderListAdapter2.getItemCount(), folderEnd);
                    folderListAdapter2.addItems(folderBatch);
                    return;
                } else {
                    AppLogger.debug("Final add %s", Integer.valueOf(folderListFragment.folderList.size()));
                    FolderAdapter folderListAdapter3 = folderListFragment.adapter;
                    folderBatch = folderListFragment.folderList.subList(folderListAdapter3.getItemCount(), folderListFragment.folderList.size());
                    folderListAdapter3.addItems(folderBatch);
                    return;
                }
            case 8:
                TestTitleFragment testTitleFragment = (TestTitleFragment) this.target;
                Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
                TestPdfAdapter recyclerAdapter = testTitleFragment.recyclerAdapter;
                if (recyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // Removes the trailing item, then reports the removal at the new count, which
                // equals the removed item's old index. For example, with 16 items, index 15 is
                // removed, the count becomes 15, and position 15 is notified.
                recyclerAdapter.items.remove(recyclerAdapter.getItemCount() - 1);
                recyclerAdapter.notifyItemRemoved(recyclerAdapter.getItemCount());
                testTitleFragment.isLoading = false;
                TestPdfAdapter recyclerAdapter2 = testTitleFragment.recyclerAdapter;
                if (recyclerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // Pages of 15. For example, with 15 shown and 40 in recyclerList, testTitleEnd is
                // 30, so rows 15 to 29 go through prepareItems before addItems. With 20 in the
                // list, the else branch adds rows 15 to 19 instead.
                int testTitleEnd = recyclerAdapter2.getItemCount() + 15;
                List list4 = testTitleFragment.recyclerList;
                if (list4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                }
                if (list4.size() > testTitleEnd) {
                    TestPdfAdapter recyclerAdapter3 = testTitleFragment.recyclerAdapter;
                    if (recyclerAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list5 = testTitleFragment.recyclerList;
                    if (list5 != null) {
                        recyclerAdapter3.addItems(testTitleFragment.prepareItems(list5.subList(recyclerAdapter3.getItemCount(), testTitleEnd)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                } else {
                    TestPdfAdapter recyclerAdapter4 = testTitleFragment.recyclerAdapter;
                    if (recyclerAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list6 = testTitleFragment.recyclerList;
                    if (list6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    // The start index is taken from the adapter before the list size is read. Both
                    // must describe the same recyclerList contents, or subList throws.
                    int testTitleStart = recyclerAdapter4.getItemCount();
                    List list7 = testTitleFragment.recyclerList;
                    if (list7 != null) {
                        recyclerAdapter4.addItems(testTitleFragment.prepareItems(list6.subList(testTitleStart, list7.size())));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                }
            case 9:
                TestDateFragment testDateFragment = (TestDateFragment) this.target;
                Intrinsics.checkNotNullParameter(testDateFragment, "this$0");
                TestListAdapter testListAdapter2 = testDateFragment.recyclerAdapter;
                if (testListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // The same remove, notify and 15-row paging sequence as kind 8, over
                // TestSubjectiveModel rows, and each slice also passes through prepareItems.
                testListAdapter2.items.remove(testListAdapter2.getItemCount() - 1);
                testListAdapter2.notifyItemRemoved(testListAdapter2.getItemCount());
                testDateFragment.isLoading = false;
                TestListAdapter testListAdapter3 = testDateFragment.recyclerAdapter;
                if (testListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                int testDateEnd = testListAdapter3.getItemCount() + 15;
                List<TestSubjectiveModel> list8 = testDateFragment.recyclerList;
                if (list8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                }
                if (list8.size() > testDateEnd) {
                    TestListAdapter testListAdapter4 = testDateFragment.recyclerAdapter;
                    if (testListAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List<TestSubjectiveModel> list9 = testDateFragment.recyclerList;
                    if (list9 != null) {
                        testListAdapter4.addItems(testDateFragment.prepareItems(list9.subList(testListAdapter4.getItemCount(), testDateEnd)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                } else {
                    TestListAdapter testListAdapter5 = testDateFragment.recyclerAdapter;
                    if (testListAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List<TestSubjectiveModel> list10 = testDateFragment.recyclerList;
                    if (list10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    int testDateStart = testListAdapter5.getItemCount();
                    List<TestSubjectiveModel> list11 = testDateFragment.recyclerList;
                    if (list11 != null) {
                        testListAdapter5.addItems(testDateFragment.prepareItems(list10.subList(testDateStart, list11.size())));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                }
            case 10:
                ResultFragment resultFragment = (ResultFragment) this.target;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                ResultListAdapter resultListAdapter2 = resultFragment.recyclerAdapter;
                if (resultListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // Asks an NTP server for time, naming the host through string resource ntp_host
                // and giving each receive a 5000 ms timeout. The DNS lookup and the exchange block
                // the calling thread until they finish or time out.
                NTPUDPClient client = new NTPUDPClient();
                try {
                    client.setDefaultTimeout(5000);
                    TimeInfo timeInfo = client.getTime(InetAddress.getByName(Appx.appContext.getString(R.string.ntp_host)));
                    Intrinsics.checkNotNullExpressionValue(timeInfo, "getTime(...)");
                    timeInfo.computeDetails();
                    // Takes the server's receive timestamp, converted to Java milliseconds since
                    // the epoch.
                    resultTime = timeInfo.getMessage().getReceiveTimeStamp().getTime();
                } catch (Exception e) {
                    // Any failure, such as a lookup error, a timeout or a bad reply, stores 0
                    // instead, so 0 in serverTime marks a fetch that did not succeed.
                    resultTime = 0;
                } finally {
                    // The socket that getTime opened is closed on every path
                    client.close();
                }
                // Assigned only after the finally block, so the adapter gets either the fetched
                // time or 0, never a partial value.
                resultListAdapter2.serverTime = resultTime;
                return;
            case 11:
                NoticeFragment noticeFragment = (NoticeFragment) this.target;
                Intrinsics.checkNotNullParameter(noticeFragment, "this$0");
                NoticeListAdapter noticeListAdapter = noticeFragment.recyclerAdapter;
                if (noticeListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // The same remove, notify and 15-row paging sequence as kind 8, except that slices
                // go to addItems as they are, without prepareItems.
                noticeListAdapter.items.remove(noticeListAdapter.getItemCount() - 1);
                noticeListAdapter.notifyItemRemoved(noticeListAdapter.getItemCount());
                noticeFragment.isLoading = false;
                NoticeListAdapter noticeListAdapter2 = noticeFragment.recyclerAdapter;
                if (noticeListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                int noticeEnd = noticeListAdapter2.getItemCount() + 15;
                List list12 = noticeFragment.recyclerList;
                if (list12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                }
                if (list12.size() > noticeEnd) {
                    NoticeListAdapter noticeListAdapter3 = noticeFragment.recyclerAdapter;
                    if (noticeListAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list13 = noticeFragment.recyclerList;
                    if (list13 != null) {
                        noticeListAdapter3.addItems(list13.subList(noticeListAdapter3.getItemCount(), noticeEnd));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                } else {
                    NoticeListAdapter noticeListAdapter4 = noticeFragment.recyclerAdapter;
                    if (noticeListAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list14 = noticeFragment.recyclerList;
                    if (list14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    int noticeStart = noticeListAdapter4.getItemCount();
                    List list15 = noticeFragment.recyclerList;
                    if (list15 != null) {
                        noticeListAdapter4.addItems(list14.subList(noticeStart, list15.size()));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                }
            case 12:
                CourseFragment courseFragment = (CourseFragment) this.target;
                Intrinsics.checkNotNullParameter(courseFragment, "this$0");
                TestListAdapter testListAdapter6 = courseFragment.recyclerAdapter;
                if (testListAdapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // The same NTP fetch as kind 10, with the result stored on the course fragment's
                // TestListAdapter instead of a ResultListAdapter.
                NTPUDPClient courseClient = new NTPUDPClient();
                try {
                    courseClient.setDefaultTimeout(5000);
                    TimeInfo timeInfo = courseClient.getTime(InetAddress.getByName(Appx.appContext.getString(R.string.ntp_host)));
                    Intrinsics.checkNotNullExpressionValue(timeInfo, "getTime(...)");
                    timeInfo.computeDetails();
                    courseTime = timeInfo.getMessage().getReceiveTimeStamp().getTime();
                } catch (Exception e) {
                    courseTime = 0;
                } finally {
                    // The socket that getTime opened is closed on every path
                    courseClient.close();
                }
                testListAdapter6.serverTime = courseTime;
                return;
            case 13:
                QuizTestTitleFragment quizTestTitleFragment = (QuizTestTitleFragment) this.target;
                Intrinsics.checkNotNullParameter(quizTestTitleFragment, "this$0");
                ResultListAdapter resultListAdapter3 = quizTestTitleFragment.recyclerAdapter;
                if (resultListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // The same remove, notify and 15-row paging as kind 11, for the quiz fragment's
                // ResultListAdapter, with slices added without transformation.
                resultListAdapter3.items.remove(resultListAdapter3.getItemCount() - 1);
                resultListAdapter3.notifyItemRemoved(resultListAdapter3.getItemCount());
                quizTestTitleFragment.isLoading = false;
                ResultListAdapter resultListAdapter4 = quizTestTitleFragment.recyclerAdapter;
                if (resultListAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                int quizEnd = resultListAdapter4.getItemCount() + 15;
                List list16 = quizTestTitleFragment.recyclerList;
                if (list16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                }
                if (list16.size() > quizEnd) {
                    ResultListAdapter resultListAdapter5 = quizTestTitleFragment.recyclerAdapter;
                    if (resultListAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list17 = quizTestTitleFragment.recyclerList;
                    if (list17 != null) {
                        resultListAdapter5.addItems(list17.subList(resultListAdapter5.getItemCount(), quizEnd));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                } else {
                    ResultListAdapter resultListAdapter6 = quizTestTitleFragment.recyclerAdapter;
                    if (resultListAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list18 = quizTestTitleFragment.recyclerList;
                    if (list18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    int quizStart = resultListAdapter6.getItemCount();
                    List list19 = quizTestTitleFragment.recyclerList;
                    if (list19 != null) {
                        resultListAdapter6.addItems(list18.subList(quizStart, list19.size()));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                }
            case 14:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The same show-held-then-call pattern as kind 5, but gated by AppConfig flags
                // instead of fields on the fragment. The folder and normal sections are checked
                // independently, so either, both or neither may run.
                if (AppConfig.showFeaturedFolderCourses()) {
                    FolderCourseViewModel folderCourseViewModel4 = dashboardFragment.folderCourseViewModel;
                    if (folderCourseViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                    if (!AppUtils.isListEmpty(folderCourseViewModel4.getFeaturedFolderCourses())) {
                        FolderCourseViewModel folderCourseViewModel5 = dashboardFragment.folderCourseViewModel;
                        if (folderCourseViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                            throw null;
                        }
                        dashboardFragment.updateFolderCourses(folderCourseViewModel5.getFeaturedFolderCourses());
                    }
                    FolderCourseViewModel folderCourseViewModel6 = dashboardFragment.folderCourseViewModel;
                    if (folderCourseViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                    folderCourseViewModel6.getFeaturedFolderCourses(dashboardFragment);
                }
                if (AppConfig.showFeaturedNormalCourses()) {
                    CourseViewModel courseViewModel4 = dashboardFragment.courseViewModel;
                    if (courseViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                    if (!AppUtils.isListEmpty(courseViewModel4.getFeaturedNormalCourses())) {
                        CourseViewModel courseViewModel5 = dashboardFragment.courseViewModel;
                        if (courseViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                            throw null;
                        }
                        List<CourseModel> featuredNormalCourses2 = courseViewModel5.getFeaturedNormalCourses();
                        Intrinsics.checkNotNullExpressionValue(featuredNormalCourses2, "getFeaturedNormalCourses(...)");
                        dashboardFragment.setupFeaturedCourses(featuredNormalCourses2);
                    }
                    CourseViewModel courseViewModel6 = dashboardFragment.courseViewModel;
                    if (courseViewModel6 != null) {
                        courseViewModel6.getFeaturedNormalCourses(dashboardFragment);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                }
                return;
            // Kind 15 only shows the dialog held by the PaymentHelper target.
            case 15:
                ((PaymentHelper) this.target).dialog.show();
                return;
            case 16:
                YTubeListener yTubeListener = (YTubeListener) this.target;
                Intrinsics.checkNotNullParameter(yTubeListener, "this$0");
                // Resets the listener's progress to zero.
                yTubeListener.setProgress(0.0f);
                return;
            case 17:
                WebView webView = (WebView) this.target;
                // Runs two scripts in the loaded page, each setting display to inline on the first
                // element carrying that class list. If no element matches, the script fails inside
                // the page, and no error reaches this Java code.
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('ytp-button ytp-settings-button')[0].style.display='inline'; })()");
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('ytp-fullscreen-button ytp-button')[0].style.display='inline'; })()");
                return;
            // Kind 18 hides the player view's controls.
            case 18:
                ((YTubePlayerView) this.target).controls.setVisibility(View.GONE);
                return;
            case 19:
                DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) this.target;
                // Releases the analytics collector. This is the only work done for kind 19.
                defaultAnalyticsCollector.release();
                return;
            case 20:
                DashMediaSource dashMediaSource = (DashMediaSource) this.target;
                // startLoadingManifest is private: the library's own refresh runnable calls it
                try {
                    // The method is looked up by name on DashMediaSource itself, not on a
                    // subclass. A missing method, refused access or an exception thrown inside the
                    // call is wrapped in IllegalStateException.
                    java.lang.reflect.Method startLoadingManifest = DashMediaSource.class.getDeclaredMethod("startLoadingManifest");
                    startLoadingManifest.setAccessible(true);
                    startLoadingManifest.invoke(dashMediaSource);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 21:
                ((LauncherActivity) this.target).mBrowserWasLaunched = true;
                return;
            case 22:
                // Target must be a String, or the cast fails with ClassCastException before the
                // RuntimeException is thrown.
                throw new RuntimeException((String) this.target);
            case 23:
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) this.target;
                // Starts an installation ID request and discards the Task it returns, so no result
                // or failure is observed here.
                firebaseInstallations.getId();
                return;
            case 24:
                CaptureManager scanner = (CaptureManager) this.target;
                // returnResultTimeout is protected: the scan screen's own timer calls it
                try {
                    // The same reflective pattern as kind 20. Any reflective failure, including an
                    // exception raised by returnResultTimeout itself, surfaces as
                    // IllegalStateException.
                    java.lang.reflect.Method returnResultTimeout = CaptureManager.class.getDeclaredMethod("returnResultTimeout");
                    returnResultTimeout.setAccessible(true);
                    returnResultTimeout.invoke(scanner);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 25:
                TaskRunner runner = ((TaskRunner.Trigger) this.target).outer;
                // Clears scheduled on the outer TaskRunner before calling execute(), so the flag
                // already reads false while execute() runs.
                runner.scheduled = false;
                runner.execute();
                return;
            case 26:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                Intrinsics.checkNotNullParameter(eventDispatcher, "this$0");
                // Passes the player's getInstance() value to each listener from getListeners(), in
                // iteration order. getInstance() is called again for every listener.
                Iterator<PlayerListener> it = eventDispatcher.player.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onEvent(eventDispatcher.player.getInstance());
                }
                return;
            case 27:
                CallbackList callbackList = (CallbackList) this.target;
                Intrinsics.checkNotNullParameter(callbackList, "this$0");
                // Invokes each registered callback in iteration order. An exception from one
                // callback stops the rest.
                Iterator callbackIterator = callbackList.callbacks.iterator();
                while (callbackIterator.hasNext()) {
                    ((CallbackList.Callback) callbackIterator.next()).invoke();
                }
                return;
            default:
                // Reached for every kind outside 0 to 27.
                StateWatcher watcher = (StateWatcher) this.target;
                Intrinsics.checkNotNullParameter(watcher, "this$0");
                // waits until no other thread holds the lock
                synchronized (watcher.lock) {
                }
                // Evaluates check with true and then with false on this thread, then posts both
                // results in one StateUpdate to the watcher's handler, so the update runs on the
                // handler's thread.
                boolean resultWithTrue = watcher.source.check(true);
                boolean resultWithFalse = watcher.source.check(false);
                watcher.handler.post(new StateUpdate(watcher, resultWithTrue, resultWithFalse));
                return;
        }
    }
}
