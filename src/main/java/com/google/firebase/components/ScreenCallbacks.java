/*
 * Routes many unrelated screen callbacks through one class. Each instance holds a target and a
 * kind number, both final, and every interface method switches on kind to cast the target and call
 * into that screen, view model or library. Any kind a method does not list falls into that
 * method's default branch, so the same number reaches different targets depending on which
 * callback fires. removeMissingFiles and onError ignore kind entirely, and most branches return as
 * soon as their work is done.
 */
package com.google.firebase.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.ResultCallback;

import com.appx.core.activity.AadhaarActivity;
import com.appx.core.activity.AdminUserChatActivity;
import com.appx.core.activity.AudioActivity;
import com.appx.core.activity.FreeCourseTopicActivity;
import com.appx.core.activity.NewStreamingActivity;
import com.appx.core.activity.PaidCourseTopicActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.PreviousLiveActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.TestOmrMainActivity;
import com.appx.core.activity.TopGainerOrLooserActivity;
import com.appx.core.activity.WebViewPlayerActivity;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.viewmodel.LiveUpcomingViewModel;
import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Pair;

import java.util.Comparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.click.ParentActivityCallback;

import adapters.QuickLinksAdapter;
import app.ui.RecordsAdapter;

import databinding.PlayerControlsBinding;

import fragments.AllCoursesFragment;
import app.course.ui.BroadcastFragment;
import fragments.ContentFragment;
import fragments.CourseFragment;
import fragments.DownloadSortKey;
import fragments.FreeContentFragment;
import fragments.GDCoursesFragment;
import fragments.ListingFragment;
import fragments.LiveTestSeriesFragment;
import fragments.LiveUpcomingFragment;
import fragments.MyCoursesFragment;
import fragments.PagedContentFragment;
import fragments.PdfDownloadsFragment;
import fragments.TeacherCoursesFragment;
import fragments.TestSeriesFragment;
import fragments.TestSeriesSearchFragment;

import app.payment.AppConfig;
import downloads.DownloadItem;
import app.helpers.AppUtils;
import com.stfalcon.chatkit.commons.ImageLoader;
import app.logging.AppLogger;
import pdf.ViewerCallback;
import pdf.ViewerListener;

/**
 * Shared implementation of several callback interfaces; the index passed to the
 * constructor selects the target object and the behaviour of each callback.
 */
public final class ScreenCallbacks implements ComponentFactory, ActivityResultCallback, ImageLoader, SwipeRefreshLayout.OnRefreshListener, MaterialSpinner.OnItemSelectedListener, ViewerCallback, ViewerListener, ResultCallback {
    /**
     * Every callback switches on this index to pick its branch, and each branch casts target to a fixed
     * type, so an index paired with an object of the wrong class fails with ClassCastException the
     * first time that callback runs.
     */
    public final int kind;
    /**
     * Typed as Object so that activities, fragments and registrars can all be wrapped. Every use
     * casts it according to kind.
     */
    public final Object target;

    /**
     * The caller must pair kind with the object type the relevant callback expects for that index;
     * nothing here checks the pairing.
     */
    public ScreenCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void applyVisibility() {
        // Only kind 7 is special here. Every other kind runs the web player branch, so any kind
        // other than 7 used with this callback must wrap a WebViewPlayerActivity.
        switch (this.kind) {
            case 7:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.target;
                // All loading indicators are hidden first, so the document shows whatever the
                // button mode turns out to be.
                pdfViewerActivity.binding.loadingLayout.setVisibility(View.GONE);
                pdfViewerActivity.binding.loadingText.setVisibility(View.GONE);
                ((ProgressBar) pdfViewerActivity.binding.progressBar).setVisibility(View.GONE);
                // fabMode is compared as a literal string, so a null mode takes the else branch.
                // "1" shows both the primary and secondary buttons, "0" only the primary, "3" only
                // the secondary, and any other value shows neither.
                if ("1".equals(pdfViewerActivity.fabMode) || "0".equals(pdfViewerActivity.fabMode)) {
                    // In modes "1" and "0", hidePrimaryFab can still hide the primary button, and
                    // the extended button is shown in every mode. For example, mode "0" with
                    // hidePrimaryFab true shows only the extended button.
                    if (!pdfViewerActivity.hidePrimaryFab) {
                        ((FloatingActionButton) pdfViewerActivity.binding.primaryFab).setVisibility(View.VISIBLE);
                    } else {
                        ((FloatingActionButton) pdfViewerActivity.binding.primaryFab).setVisibility(View.GONE);
                    }
                } else {
                    ((FloatingActionButton) pdfViewerActivity.binding.primaryFab).setVisibility(View.GONE);
                }
                ((ExtendedFloatingActionButton) pdfViewerActivity.binding.extendedFab).setVisibility(View.VISIBLE);
                if ("1".equals(pdfViewerActivity.fabMode) || "3".equals(pdfViewerActivity.fabMode)) {
                    ((FloatingActionButton) pdfViewerActivity.binding.secondaryFab).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((FloatingActionButton) pdfViewerActivity.binding.secondaryFab).setVisibility(View.GONE);
                    return;
                }
            default:
                // The web player branch hides the loading layout inside the player controls and
                // shows the left and right icons.
                WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity) this.target;
                ((LinearLayout) ((PlayerControlsBinding) webViewPlayerActivity.binding.playerControls).loadingLayout).setVisibility(View.GONE);
                ((ImageView) ((PlayerControlsBinding) webViewPlayerActivity.binding.playerControls).leftIcon).setVisibility(View.VISIBLE);
                ((ImageView) ((PlayerControlsBinding) webViewPlayerActivity.binding.playerControls).rightIcon).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void loadImage(ImageView imageView, String imageUrl) {
        // Kind 1 loads into the chat activity with automatic disk caching. Any other kind loads
        // for the broadcast fragment without setting a cache strategy.
        switch (this.kind) {
            case 1:
                AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
                // A null target fails here at once, before Glide is reached.
                Objects.requireNonNull(adminUserChatActivity);
                // An empty URL skips the load, so the view keeps whatever image it already had.
                if (!AppUtils.isNullOrEmpty(imageUrl)) {
                    // Glide.with ties the request to the activity's lifecycle, so the load is
                    // dropped when the activity is destroyed.
                    Glide.with(adminUserChatActivity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
                    return;
                }
                return;
            default:
                BroadcastFragment broadcastFragment = (BroadcastFragment) this.target;
                if (!AppUtils.isNullOrEmpty(imageUrl)) {
                    // Here the request is tied to the fragment's lifecycle instead of an
                    // activity's.
                    Glide.with(broadcastFragment).load(imageUrl).into(imageView);
                    return;
                }
                return;
        }
    }

    @Override
    public void onRefresh() {
        // Each listed kind restarts one screen's list. An unlisted kind, such as 3 or 19, reaches
        // the default CourseFragment branch.
        switch (this.kind) {
            case 2:
                AudioActivity audioActivity = (AudioActivity) this.target;
                // The audio list is reloaded using the list id the activity already holds.
                audioActivity.audioViewModel.fetchAudioList(audioActivity.audioListId);
                return;
            case 4:
                FreeCourseTopicActivity freeCourseTopicActivity = (FreeCourseTopicActivity) this.target;
                freeCourseTopicActivity.refreshTopics();
                return;
            case 6:
                PaidCourseTopicActivity paidCourseTopicActivity = (PaidCourseTopicActivity) this.target;
                // Reloads the topics using the course and subject ids the activity holds, passing
                // the activity itself along.
                paidCourseTopicActivity.courseViewModel.getAllTopics(paidCourseTopicActivity.courseId, paidCourseTopicActivity.subjectId, paidCourseTopicActivity);
                return;
            case 8:
                PreviousLiveActivity previousLiveActivity = (PreviousLiveActivity) this.target;
                RecordsAdapter recordsAdapter = previousLiveActivity.adapter;
                // The adapter may not exist yet on the first refresh, so it is null-checked before
                // clearing.
                if (recordsAdapter != null) {
                    recordsAdapter.items.clear();
                    // Redraws the now empty list before any new rows arrive.
                    recordsAdapter.notifyDataSetChanged();
                }
                // The flag is reset so paging can load further pages again after the restart from
                // offset "0".
                previousLiveActivity.loadedAll = false;
                // When restricted, the list stays cleared and no fetch is made.
                if (!AppConfig.isRestricted()) {
                    LiveUpcomingViewModel liveUpcomingViewModel = previousLiveActivity.liveUpcomingViewModel;
                    liveUpcomingViewModel.getPreviousLiveVideos(previousLiveActivity.courseId, previousLiveActivity.subjectId, previousLiveActivity, "0");
                    return;
                }
                return;
            case 9:
                QuickLinksActivity quickLinksActivity = (QuickLinksActivity) this.target;
                QuickLinksAdapter quickLinksAdapter = quickLinksActivity.adapter;
                // Unlike the previous-live branch, the adapter is not null-checked here.
                quickLinksAdapter.items.clear();
                quickLinksAdapter.notifyDataSetChanged();
                // The items are cleared first and page 0 is requested, so the list is rebuilt from
                // the start.
                quickLinksActivity.quickLinksViewModel.getQuickLinks(quickLinksActivity, 0);
                return;
            case 12:
                TopGainerOrLooserActivity topGainerOrLooserActivity = (TopGainerOrLooserActivity) this.target;
                // This is an exact string match; any other type, including null, loads losers.
                if (Objects.equals(topGainerOrLooserActivity.type, "Top Gainers")) {
                    topGainerOrLooserActivity.loadTopGainers(true);
                    return;
                } else {
                    topGainerOrLooserActivity.loadTopLosers(true);
                    return;
                }
            case 14:
                TestSeriesSearchFragment testSeriesSearchFragment = (TestSeriesSearchFragment) this.target;
                // Paging and the query are reset before fetching, so the fetch starts from offset
                // 0 with an empty search.
                testSeriesSearchFragment.pagination.reset();
                testSeriesSearchFragment.searchQuery = "";
                // The input box and clear button are only touched when search is enabled.
                if (AppUtils.isSearchEnabled()) {
                    ((EditText) testSeriesSearchFragment.binding.searchInput).setText("");
                    ((ImageView) testSeriesSearchFragment.binding.clearSearch).setVisibility(View.GONE);
                }
                // Passing "" makes fetchAllTestSeries send a null search, and the first page comes
                // back to the fragment as its ListListener.
                testSeriesSearchFragment.testSeriesViewModel.fetchAllTestSeries(testSeriesSearchFragment, 0, "");
                return;
            case 15:
                TeacherCoursesFragment teacherCoursesFragment = (TeacherCoursesFragment) this.target;
                String teacherId = teacherCoursesFragment.teacherId;
                // A null teacherId does nothing. A null param fetches by teacher, and an empty
                // param also does nothing.
                if (teacherId != null && teacherCoursesFragment.param == null) {
                    teacherCoursesFragment.courseViewModel.fetchAllCoursesByTeacherId(teacherCoursesFragment, teacherId);
                    return;
                } else if (teacherId != null && teacherCoursesFragment.param != null && !teacherCoursesFragment.param.isEmpty()) {
                    teacherCoursesFragment.courseViewModel.fetchAllCoursesByParam(teacherCoursesFragment, teacherCoursesFragment.param);
                    return;
                } else {
                    return;
                }
            // The fragment both owns the view model and receives its result.
            case 17:
                ((AllCoursesFragment) this.target).courseViewModel.fetchAllCourses((AllCoursesFragment) this.target);
                return;
            case 18:
                TestSeriesFragment testSeriesFragment = (TestSeriesFragment) this.target;
                // Makes the same call as the search refresh, but resets no paging or query state
                // first.
                testSeriesFragment.testSeriesViewModel.fetchAllTestSeries(testSeriesFragment, 0, "");
                return;
            case 20:
                ContentFragment contentFragment = (ContentFragment) this.target;
                contentFragment.refreshData();
                return;
            case 21:
                FreeContentFragment freeContentFragment = (FreeContentFragment) this.target;
                // courseId and contentType are read from the fragment again on every refresh.
                freeContentFragment.freeContentViewModel.getFreeContent(freeContentFragment.courseId, freeContentFragment, freeContentFragment.contentType);
                return;
            case 22:
                ListingFragment listingFragment = (ListingFragment) this.target;
                listingFragment.refreshData();
                return;
            case 23:
                LiveUpcomingFragment liveUpcomingFragment = (LiveUpcomingFragment) this.target;
                // The list is cleared before fetching, so stale rows are not shown with the new
                // results.
                liveUpcomingFragment.clearList();
                liveUpcomingFragment.liveUpcomingViewModel.getLiveAndUpcomingVideos(liveUpcomingFragment.courseId, liveUpcomingFragment);
                return;
            // Only a flag is passed to the view model, with no listener.
            case 24:
                ((GDCoursesFragment) this.target).courseViewModel.getAllGDCourses(true);
                return;
            case 25:
                LiveTestSeriesFragment liveTestSeriesFragment = (LiveTestSeriesFragment) this.target;
                // The result goes to the fragment's liveTestListener instead of the fragment
                // itself.
                liveTestSeriesFragment.testSeriesViewModel.fetchLiveTestSeries(liveTestSeriesFragment.liveTestListener);
                return;
            case 26:
                PagedContentFragment pagedContentFragment = (PagedContentFragment) this.target;
                pagedContentFragment.refreshData();
                return;
            case 27:
                MyCoursesFragment myCoursesFragment = (MyCoursesFragment) this.target;
                // Fetches for the fragment's classId and delivers the result to its callback
                // field.
                myCoursesFragment.courseViewModel.fetchMyCoursesByClass(myCoursesFragment.classId, myCoursesFragment.callback);
                return;
            default:
                // Every unlisted kind arrives here, so its target must be a CourseFragment.
                CourseFragment courseFragment = (CourseFragment) this.target;
                Objects.requireNonNull(courseFragment);
                // The flag is set before the fetch starts so the fragment can tell a refresh apart
                // from a first load.
                courseFragment.isRefreshing = true;
                // The fetch starts again from position 0 for the fragment's course.
                courseFragment.liveClassViewModel.fetchNavigationLiveClasses(courseFragment.courseId, 0);
                return;
        }
    }

    @Override
    public void removeMissingFiles(Object result) {
        // This callback ignores the index and always treats target as a PdfDownloadsFragment.
        PdfDownloadsFragment pdfDownloadsFragment = (PdfDownloadsFragment) this.target;
        // This cast accepts any object. A list holding other element types fails only when an item
        // is cast to DownloadItem in the loop.
        List<DownloadItem> downloads = (List) result;
        // A null target fails here, before any file is checked.
        Objects.requireNonNull(pdfDownloadsFragment);
        // The list is copied before sorting so the caller's list is not reordered. A null list
        // throws here.
        ArrayList sortedDownloads = new ArrayList(downloads);
        // Items are added to the adapter in ascending order of DownloadSortKey. The adapter is
        // appended to, not cleared.
        Collections.sort(sortedDownloads, Comparator.comparingLong(DownloadSortKey.INSTANCE));
        // Each item is logged before its file is checked.
        Iterator it = sortedDownloads.iterator();
        while (it.hasNext()) {
            DownloadItem downloadItem = (DownloadItem) it.next();
            AppLogger.debug(downloadItem.toString());
            // A download whose file is gone is removed from the download manager and from the
            // stored "PDF_DOWNLOAD_LIST" entries, so it does not reappear on the next load.
            if (new File(downloadItem.getFile()).exists()) {
                // Files that still exist are added one at a time, in sorted order. Missing ones
                // never reach the adapter.
                pdfDownloadsFragment.downloadsAdapter.addItem(downloadItem);
            } else {
                pdfDownloadsFragment.downloadManager.delete(downloadItem.getId());
                pdfDownloadsFragment.downloadViewModel.deleteFileFromDownloadList(downloadItem.getUrl(), "PDF_DOWNLOAD_LIST");
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 0 handles the camera result for the Aadhaar screen. Every other kind treats the
        // target as a ParentActivityCallback and the result as a permission grant.
        switch (this.kind) {
            case 0:
                // The result must be a non-null Boolean; a null value throws when unboxed.
                AadhaarActivity aadhaarActivity = (AadhaarActivity) this.target;
                Boolean photoTaken = (Boolean) result;
                // False means no photo was taken, so the cropper is skipped and a toast is shown
                // instead.
                if (photoTaken.booleanValue()) {
                    // The extension is set before cropping starts, because the photo at
                    // takePhotoPath is passed to the cropper.
                    aadhaarActivity.fileExtension = ".jpg";
                    File file = new File(aadhaarActivity.takePhotoPath);
                    // The photo path is turned into a file URI so the cropper can open it.
                    Uri uri = Uri.fromFile(file);
                    // The cropper gets auto zoom and guidelines turned on. Its options and the
                    // photo's URI travel together in one bundle under the cropper's extra keys.
                    CropImageOptions cropImageOptions = new CropImageOptions();
                    cropImageOptions.autoZoomEnabled = true;
                    cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                    cropImageOptions.validate();
                    cropImageOptions.validate();
                    Intent intent = new Intent();
                    intent.setClass(aadhaarActivity, CropImageActivity.class);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleKt.bundleOf(new Pair<>("CROP_IMAGE_EXTRA_SOURCE", uri), new Pair<>("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)));
                    // The cropped result comes back through the activity's onActivityResult under
                    // request code 203.
                    aadhaarActivity.startActivityForResult(intent, 203);
                    return;
                }
                Toast.makeText(aadhaarActivity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                return;
            default:
                ParentActivityCallback parentActivityCallback = (ParentActivityCallback) this.target;
                // As with kind 0, a null result throws when booleanValue is called.
                Boolean granted = (Boolean) result;
                Objects.requireNonNull(parentActivityCallback);
                if (granted.booleanValue()) {
                    DynamicLinkModel dynamicLinkModel = parentActivityCallback.dynamicLinkModel;
                    // When permission is granted but no link model is set, nothing happens and no
                    // message is shown.
                    if (dynamicLinkModel == null) {
                        return;
                    }
                    // The callback itself is passed to the view model together with the stored
                    // link model.
                    parentActivityCallback.dynamicLinkViewModel.generateDynamicLink(parentActivityCallback, dynamicLinkModel);
                    return;
                }
                // A denial always shows the storage-permission message, and no link is generated.
                Toast.makeText(parentActivityCallback, AppUtils.getStringResource(com.vkgupta.R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Kind 0 hands back a ready object. Any other kind asks the registrar on every call,
        // giving it the container.
        switch (this.kind) {
            case 0:
                // Returns the same stored instance on every call rather than building a new one.
                return this.target;
            default:
                // The work is delegated to CrashlyticsRegistrar, which receives the container to
                // resolve its dependencies.
                return ((CrashlyticsRegistrar) this.target).buildCrashlytics(componentContainer);
        }
    }

    @Override
    public void onError(Throwable error) {
        // This callback ignores the index and always treats target as a TestOmrMainActivity.
        TestOmrMainActivity testOmrMainActivity = (TestOmrMainActivity) this.target;
        ((ProgressBar) testOmrMainActivity.binding.progressBar).setVisibility(View.GONE);
        // The snackbar is attached to the binding's root and reports an invalid URL whatever the
        // error was. The error's own text goes only to the debug log.
        Snackbar.make(testOmrMainActivity.binding.getRoot(), testOmrMainActivity.getResources().getString(com.vkgupta.R.string.invalid_url), Snackbar.LENGTH_LONG).show();
        // The %s placeholder receives the error's text.
        AppLogger.debug("PDF LOAD ERROR : %s", error.toString());
    }

    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        // Kind 5 chooses between two fixed URLs by label. Every other kind plays the link at the
        // picked index.
        switch (this.kind) {
            case 5:
                NewStreamingActivity newStreamingActivity = (NewStreamingActivity) this.target;
                ArrayList<String> videoQualities = newStreamingActivity.videoQualities;
                // The choice between the two URLs depends only on whether the selected label
                // equals "Low Quality"; any other label plays url2. The index position must be valid for
                // videoQualities.
                if (Objects.equals(videoQualities.get(position), "Low Quality")) {
                    // With videoQualities ["Low Quality", "High Quality"], position 0 plays url
                    // and position 1 plays url2.
                    newStreamingActivity.playVideo(newStreamingActivity.url, true);
                    return;
                }
                newStreamingActivity.playVideo(newStreamingActivity.url2, true);

                return;
            default:
                StreamingActivity streamingActivity = (StreamingActivity) this.target;
                // qualityNames and qualityLinks are read at the same index, so they must have the
                // same length and order. The choice is stored before playback starts.
                AppUtils.setSelectedQuality(streamingActivity.qualityNames.get(position));
                // For qualityNames ["360p", "720p"], picking position 1 stores "720p" and plays
                // the URL of qualityLinks at index 1.
                streamingActivity.playVideo(streamingActivity.qualityLinks.get(position).getUrl(), true);

                return;
        }
    }
}
