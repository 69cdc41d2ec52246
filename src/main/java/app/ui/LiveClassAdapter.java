/*
 * Lists live classes in a RecyclerView with two row kinds, chosen by each item's live status. A
 * status of "1", in any case, gives a live row; anything else gives an upcoming row. Both kinds
 * show the title and a thumbnail, and load a video thumbnail from the file link when no thumbnail
 * is set. Both also pick the image scale by tablet or phone and alternate white and grey
 * backgrounds by position. Upcoming rows show the scheduled time and get their own click handlers.
 * Live rows wire a watch button, the row itself and up to two PDF buttons. The activity supplies
 * resources and the tablet check.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LiveRowBinding;
import app.binding.UpcomingRowBinding;
import app.callbacks.BaseListener;
import app.callbacks.ClickListenerWrapper;
import app.callbacks.LiveClassCallback;
import app.callbacks.LiveClassHandler;
import app.click.SwitchClickListener;
import app.helpers.AppUtils;
import app.view.ViewBinder;

import com.appx.core.model.LiveVideoModel;
import com.vkgupta.R;

import java.util.List;

public final class LiveClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final LiveClassCallback callback;
    /**
     * Stored as given, without a copy. Item types, binding and the count all read this list
     * directly.
     */
    public final List<LiveVideoModel> items;
    public final LiveClassHandler handler;
    public final LiveClassListener listener;

    /**
     * Binds an upcoming row. The root must be a LinearLayout, and it fills both the root slot and
     * the row-layout slot of the binding.
     */
    public final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final UpcomingRowBinding binding;

        public UpcomingViewHolder(View itemView) {
            super(itemView);
            // id is set to each ID before that view is looked up, so if a lookup comes back null
            // the exception below names the view missing from the layout.
            int id = R.id.icon;
            ImageView icon = (ImageView) ViewBinder.findChildViewById(itemView, R.id.icon);
            if (icon != null) {
                LinearLayout rowLayout = (LinearLayout) itemView;
                id = R.id.upcomingtext;
                TextView upcomingText = (TextView) ViewBinder.findChildViewById(itemView, R.id.upcomingtext);
                if (upcomingText != null) {
                    id = R.id.viewpdfbutton;
                    TextView viewPdfButton = (TextView) ViewBinder.findChildViewById(itemView, R.id.viewpdfbutton);
                    if (viewPdfButton != null) {
                        id = R.id.youtubelive_title;
                        TextView titleView = (TextView) ViewBinder.findChildViewById(itemView, R.id.youtubelive_title);
                        if (titleView != null) {
                            id = R.id.youtubevideobutton;
                            LinearLayout videoButton = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.youtubevideobutton);
                            if (videoButton != null) {
                                // rowLayout is passed twice because the root view is also the row
                                // that gets the background colour and the row click listener.
                                this.binding = new UpcomingRowBinding(rowLayout, icon, rowLayout, upcomingText, viewPdfButton, titleView, videoButton);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup came back null; id still holds the ID of that view.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Binds a live row whose root must be a LinearLayout. data_layout and time are only checked to
     * exist and are not kept in the binding. Views are looked up in a fixed order, and the first
     * one missing is the one named in the exception.
     */
    public final class LiveViewHolder extends RecyclerView.ViewHolder {
        public final LiveRowBinding binding;

        public LiveViewHolder(View itemView) {
            super(itemView);
            int id = R.id.data_layout;
            if (((LinearLayout) ViewBinder.findChildViewById(itemView, R.id.data_layout)) != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBinder.findChildViewById(itemView, R.id.icon);
                if (icon != null) {
                    id = R.id.lock;
                    ImageView lock = (ImageView) ViewBinder.findChildViewById(itemView, R.id.lock);
                    if (lock != null) {
                        id = R.id.mainlayout;
                        LinearLayout mainLayout = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.mainlayout);
                        if (mainLayout != null) {
                            id = R.id.time;
                            if (((TextView) ViewBinder.findChildViewById(itemView, R.id.time)) != null) {
                                id = R.id.viewpdfbutton;
                                TextView viewPdfButton = (TextView) ViewBinder.findChildViewById(itemView, R.id.viewpdfbutton);
                                if (viewPdfButton != null) {
                                    id = R.id.viewpdfbutton2;
                                    TextView viewPdfButton2 = (TextView) ViewBinder.findChildViewById(itemView, R.id.viewpdfbutton2);
                                    if (viewPdfButton2 != null) {
                                        id = R.id.youtubeliveTitle;
                                        TextView titleView = (TextView) ViewBinder.findChildViewById(itemView, R.id.youtubeliveTitle);
                                        if (titleView != null) {
                                            id = R.id.youtubevideobutton;
                                            LinearLayout videoButton = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.youtubevideobutton);
                                            if (videoButton != null) {
                                                this.binding = new LiveRowBinding((LinearLayout) itemView, icon, lock, mainLayout, viewPdfButton, viewPdfButton2, titleView, videoButton);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Stores every argument as given, with no null checks.
     */
    public LiveClassAdapter(Activity activity, LiveClassCallback callback, List<LiveVideoModel> items, LiveClassListener listener, LiveClassHandler handler) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a status of "1" gives type 1 (live), while "0", "2" or null give type 0
        // (upcoming). equalsIgnoreCase returns false for null, so a missing status counts as
        // upcoming.
        return "1".equalsIgnoreCase(this.items.get(position).getLiveStatus()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the upcoming layout, and every other type inflates the live layout,
        // matching the two values getItemViewType returns.
        return viewType == 0 ? new UpcomingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upcomingrow_timetable, parent, false)) :
                new LiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timetableliverow, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the item so that the cast below matches the holder
        // that onCreateViewHolder made for this position.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            final UpcomingViewHolder upcomingViewHolder = (UpcomingViewHolder) holder;
            final LiveVideoModel liveVideo = this.items.get(position);
            ((TextView) upcomingViewHolder.binding.titleView).setText(liveVideo.getTitle());
            // On tablets CENTER_INSIDE keeps the whole image inside the view; on phones FIT_XY
            // stretches it to fill the view.
            if (AppUtils.isTablet(this.activity)) {
                ((ImageView) upcomingViewHolder.binding.icon).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                ((ImageView) upcomingViewHolder.binding.icon).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // A thumbnail URL is preferred. When it is null or empty, the image comes from the
            // video file link instead.
            if (!AppUtils.isNullOrEmpty(liveVideo.getThumbnail())) {
                AppUtils.loadImage(upcomingViewHolder.binding.getRoot().getContext(), (ImageView) upcomingViewHolder.binding.icon, liveVideo.getThumbnail());
            } else {
                AppUtils.loadVideoThumbnail(upcomingViewHolder.binding.getRoot().getContext(), (ImageView) upcomingViewHolder.binding.icon, liveVideo.getFileLink());
            }
            ((TextView) upcomingViewHolder.binding.upcomingText).setText(this.activity.getResources().getString(R.string.live_at) + " " + liveVideo.getDateAndTime());

            ((LinearLayout) upcomingViewHolder.binding.videoButton).setOnClickListener(new UpcomingVideoClickListener(upcomingViewHolder, 13));
            // The rest of the row says the same: the class is not live yet.
            ((LinearLayout) upcomingViewHolder.binding.rowLayout).setOnClickListener(new SwitchClickListener(this, 16));

            // Even positions are white and odd ones grey, so rows 0 and 2 are white and rows 1 and
            // 3 are grey. Both branches set a colour, so a recycled row never keeps its old one.
            if (position % 2 == 0) {
                ((LinearLayout) upcomingViewHolder.binding.rowLayout).setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            } else {
                ((LinearLayout) upcomingViewHolder.binding.rowLayout).setBackgroundColor(this.activity.getResources().getColor(R.color.background_list_grey));
            }

        } else if (viewType == 1) {
            final LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
            final LiveVideoModel liveVideo = this.items.get(position);
            liveViewHolder.binding.titleView.setText(liveVideo.getTitle());
            // Marks the title as selected on each bind, which a TextView needs before it can run
            // marquee scrolling.
            liveViewHolder.binding.titleView.setSelected(true);
            if (AppUtils.isTablet(this.activity)) {
                liveViewHolder.binding.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                liveViewHolder.binding.icon.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (!AppUtils.isNullOrEmpty(liveVideo.getThumbnail())) {
                AppUtils.loadImage(liveViewHolder.binding.getRoot().getContext(), liveViewHolder.binding.icon, liveVideo.getThumbnail());
            } else {
                AppUtils.loadVideoThumbnail(liveViewHolder.binding.getRoot().getContext(), liveViewHolder.binding.icon, liveVideo.getFileLink());
            }
            // The watch and row clicks go through ClickListenerWrapper; the PDF button listeners
            // set below are attached directly.
            liveViewHolder.binding.videoButton.setOnClickListener(new ClickListenerWrapper(new LiveWatchClickListener(liveViewHolder, liveVideo, 2)));
            liveViewHolder.binding.mainLayout.setOnClickListener(new ClickListenerWrapper(new LiveRowClickListener(liveViewHolder, 1)));
            // The four branches cover every mix of the two links, and each one sets the visibility
            // of both buttons, so a recycled row never shows a stale button. With neither link,
            // both buttons are hidden. With exactly one link, only the first button shows, with a
            // listener built with 0. With both links, both buttons show, each with a listener
            // built with 1.
            if (AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
                liveViewHolder.binding.viewPdfButton.setVisibility(View.GONE);
                liveViewHolder.binding.viewPdfButton2.setVisibility(View.GONE);
            } else if (AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && !AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
                liveViewHolder.binding.viewPdfButton.setVisibility(View.VISIBLE);
                liveViewHolder.binding.viewPdfButton2.setVisibility(View.GONE);
                liveViewHolder.binding.viewPdfButton.setOnClickListener(new LivePdfClickListener(liveViewHolder, liveVideo, 0));
            } else if (!AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
                liveViewHolder.binding.viewPdfButton.setVisibility(View.VISIBLE);
                liveViewHolder.binding.viewPdfButton2.setVisibility(View.GONE);
                liveViewHolder.binding.viewPdfButton.setOnClickListener(new LivePdf2ClickListener(liveViewHolder, liveVideo, 0));
            } else if (!AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && !AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
                liveViewHolder.binding.viewPdfButton.setVisibility(View.VISIBLE);
                liveViewHolder.binding.viewPdfButton2.setVisibility(View.VISIBLE);
                liveViewHolder.binding.viewPdfButton.setOnClickListener(new LivePdfClickListener(liveViewHolder, liveVideo, 1));
                liveViewHolder.binding.viewPdfButton2.setOnClickListener(new LivePdf2ClickListener(liveViewHolder, liveVideo, 1));
            }
            // The live row colours mainLayout rather than the root, using the same even-white and
            // odd-grey rule as upcoming rows.
            if (position % 2 == 0) {
                liveViewHolder.binding.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            } else {
                liveViewHolder.binding.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.background_list_grey));
            }

        }
    }

    /**
     * Adds no methods beyond those of BaseListener.
     */
    public interface LiveClassListener extends BaseListener {
    }

    @Override
    public int getItemCount() {
        // Read straight from the shared list, so the count follows any change made to that list.
        return this.items.size();
    }

}
