/*
 * Shows a paged list of feed posts for one course, or for all courses when no course id arrives in
 * the arguments, and opens the screen that matches a tapped post. onViewCreated reads the
 * arguments and a stored preference flag, attaches the adapter and asks FeedViewModel for the
 * first page; the view model answers through showFeed or showError. Scrolling to the end appends a
 * null loading row and requests the next page, and the loading flag blocks further requests until
 * one of those callbacks clears it. onFeedItemClick picks an activity from the post's numeric item
 * type and adds the same extras to every intent it starts.
 */
package app.course.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helpers.AppUtils;
import app.layouts.FragmentBinding;
import app.listeners.FeedListener;
import app.click.SwitchClickListener;
import app.preference.PreferenceItemBinding;
import app.ui.FeedAdapter;
import app.view.ViewBinder;
import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.FullImageViewActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.SliderTestSeriesActivity;
import com.appx.core.activity.StoreActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.FeedDataModel;
import com.appx.core.viewmodel.FeedViewModel;
import com.appx.core.viewmodel.VideoRecordViewModel;
import com.vkgupta.R;

import java.util.List;

public class FeedFragment extends BaseFragment implements FeedListener {

    public FeedViewModel feedViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FeedFragment fragment;
    public FeedAdapter adapter;
    public FragmentBinding binding;
    public FragmentActivity activity;
    public String courseId;
    /**
     * Set when the scroll listener appends the loading row and cleared by showError, or by
     * showFeed once a non-empty list receives a page; while it is true, reaching the end of the
     * list sends no request.
     */
    public boolean loading = false;
    public boolean folderCourse = false;

    /**
     * Read from preferences in onViewCreated and reset there, so it only selects which view-model
     * call loads the first page.
     */
    public boolean preferenceUpdated = false;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        fragment = this;
        activity = getActivity();
        // Without arguments getArguments() returns null and the exception is caught, so courseId
        // stays null and folderCourse false; the fetch below then sends "-1" as the id and true as
        // the third argument, as it also does for an empty id.
        try {
            courseId = getArguments().getString("courseid");
            folderCourse = getArguments().getBoolean("isFolderCourse");
        } catch (Exception e) {
            e.printStackTrace();
        }
        preferenceUpdated = preferences.getBoolean("prefernce_updated",false);
        // With no posts to show, a tap on the message opens the feed preferences.
        ((LinearLayout) binding.placeholderLayout).setOnClickListener(new SwitchClickListener(new PreferenceItemBinding((View) binding.placeholderLayout), 15));
        adapter = new FeedAdapter(fragment);
        ((RecyclerView) binding.recycler).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.recycler).setAdapter(adapter);
        if (preferenceUpdated) {
            // The flag is cleared before the request, so only the first view created after a
            // preference change uses getFeedOnPreferenceChanges, and later ones use getFeed.
            preferences.edit().putBoolean("prefernce_updated", false).apply();
            feedViewModel.getFeedOnPreferenceChanges(AppUtils.isNullOrEmpty(courseId) ? "-1" : courseId, this, AppUtils.isNullOrEmpty(courseId), 0,folderCourse);
        } else {
            feedViewModel.getFeed(AppUtils.isNullOrEmpty(courseId) ? "-1" : courseId, this, AppUtils.isNullOrEmpty(courseId), 0,folderCourse);
        }


        // The refresh clears the list first, or showFeed would drop a real row and append page 0 again
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 23));
        ((RecyclerView) binding.recycler).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (AppUtils.isRecyclerAtEnd((RecyclerView) binding.recycler)) {
                    if (!loading) {
                        // a null entry stands for the loading row at the end of the list
                        adapter.items.add(null);
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        loading = true;
                        // The offset counts only real posts: with 20 posts the null row makes the
                        // count 21, so 20 is sent.
                        feedViewModel.getFeed(AppUtils.isNullOrEmpty(courseId) ? "-1" : courseId, FeedFragment.this, AppUtils.isNullOrEmpty(courseId), adapter.getItemCount() - 1,folderCourse);
                    }
                }
            }
        });
    }

    @Override
    public final void showError(@NonNull String message) {
        // A failed page or pull ends the spinner and the paging, so the next pull or scroll asks again
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // The loading row exists only while loading is true, so an error on the first load or on a
        // pull removes nothing.
        if (loading && adapter.getItemCount() != 0) {
            adapter.items.remove(adapter.getItemCount() - 1);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
        // Any error hides the whole list, posts already loaded included, and shows the message in
        // the placeholder instead.
        loading = false;
        ((LinearLayout) binding.placeholderLayout).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.recycler).setVisibility(View.GONE);
        ((TextView) binding.noDataView).setText(message);
    }

    @Override
    public final void showFeed(@NonNull List<FeedDataModel> feed) {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // The placeholder appears only when the page is empty and nothing is shown yet; an empty
        // later page takes the else branch, removes the loading row and adds nothing, so the next
        // scroll to the end asks again.
        if (AppUtils.isListEmpty(feed) && adapter.getItemCount() == 0) {
            ((RecyclerView) binding.recycler).setVisibility(View.GONE);
            ((LinearLayout) binding.placeholderLayout).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.recycler).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.placeholderLayout).setVisibility(View.GONE);
            // Relies on the rule that a non-empty list receiving a page ends in the loading row
            // added by the scroll listener.
            if (adapter.getItemCount() != 0) {
                // drop the loading row
                adapter.items.remove(adapter.getItemCount() - 1);
                // The count is read after the removal, so it equals the removed index: with 10
                // posts plus the loading row, index 10 is removed and notifyItemRemoved(10) is
                // sent.
                adapter.notifyItemRemoved(adapter.getItemCount());
                loading = false;
            }
            adapter.items.addAll(feed);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFeedItemClick(FeedDataModel feedData) {
        Intent intent = null;
        // Every branch parses the item type again, so a non-numeric type throws
        // NumberFormatException, and a type matching no branch leaves intent null so nothing
        // opens.
        if (Integer.parseInt(feedData.getItemType()) == 1) {
            intent = new Intent(activity, SliderCourseActivity.class);
        } else if ((Integer.parseInt(feedData.getItemType()) == 3)) {
            intent = new Intent(activity, SliderTestSeriesActivity.class);
        } else if ((Integer.parseInt(feedData.getItemType()) == 2)) {
            intent = new Intent(activity, StudyMaterialActivity.class);
        } else if (Integer.parseInt(feedData.getItemType()) == 5) {
            // An empty link only shows a toast and leaves intent null.
            if (AppUtils.isNullOrEmpty(feedData.getUrl())) {
                Toast.makeText(requireContext(), "Url is empty", Toast.LENGTH_SHORT).show();
            } else {
                if (AppUtils.isYoutubeLink(feedData.getUrl())) {
                    if (AppUtils.isPackageInstalled(context, AppUtils.getStringResource(R.string.youtube_package))) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(feedData.getUrl())));
                        // Returning here skips the shared extras below, because the link goes
                        // straight to the installed YouTube app; without that app the link opens
                        // in WebViewActivity like any other link.
                        return;
                    } else intent = new Intent(activity, WebViewActivity.class);
                } else {
                    boolean isWhatsApp = feedData.getUrl().contains("wa.me") || feedData.getUrl().contains("whatsapp.com");
                    if (isWhatsApp) {
                        // WhatsApp links are handed off here and intent stays null, so no other
                        // activity starts.
                        AppUtils.openWhatsApp(requireContext(), feedData.getUrl());
                    } else intent = new Intent(activity, WebViewActivity.class);
                }
            }
        } else if (Integer.parseInt(feedData.getItemType()) == 6) {
            intent = new Intent(activity, StreamingActivity.class);
            intent.putExtra("hide_download_buttons", true);
            AllRecordModel allRecordModel = new AllRecordModel(feedData.getId(), feedData.getTitle(), feedData.getVideoUrl());
            // The chosen record is stored in the view model before StreamingActivity starts, with
            // the post's id, title and video URL.
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        } else if (Integer.parseInt(feedData.getItemType()) == 7) {
            intent = new Intent(activity, StoreActivity.class);
        } else if (Integer.parseInt(feedData.getItemType()) == 10) {
            intent = new Intent(activity, FolderNewCourseDetailActivity.class);
        } else if (Integer.parseInt(feedData.getItemType()) == 0) {
            // An image post with no image URL opens nothing.
            if (!AppUtils.isNullOrEmpty(feedData.getImageUrl())) {
                intent = new Intent(activity, FullImageViewActivity.class);
                intent.putExtra("image", feedData.getImageUrl());
            }
        }
        if (intent != null) {
            // Type, item id, URL and a false is_notification flag are added to every intent built
            // above, whatever its target.
            intent.putExtra("type", feedData.getItemType());
            intent.putExtra("id", feedData.getItemId());
            intent.putExtra("url", feedData.getUrl());
            intent.putExtra("is_notification", false);
            activity.startActivity(intent);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_fragment_layout, container, false);
        // id always names the view being looked up, so the exception reports the first required
        // view the layout lacks; if feedRecycler is absent, the message names feedRecycler.
        int id = R.id.feedNoItem;
        TextView noItemText = (TextView) ViewBinder.findChildViewById(view, R.id.feedNoItem);
        if (noItemText != null) {
            id = R.id.feedNoItemLayout;
            LinearLayout noItemLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.feedNoItemLayout);
            if (noItemLayout != null) {
                id = R.id.feedRecycler;
                RecyclerView recycler = (RecyclerView) ViewBinder.findChildViewById(view, R.id.feedRecycler);
                if (recycler != null) {
                    id = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBinder.findChildViewById(view, R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        binding = new FragmentBinding((RelativeLayout) view, noItemText, noItemLayout, recycler, swipeRefresh, 7);
                        return binding.getRootLayout();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
