/*
 * Lists free classes in a RecyclerView whose row appearance depends on a mode fixed at
 * construction. Each row shows the title, a thumbnail loaded from the class's file link, and a
 * background that alternates by position. Mode 1 rows get a red Watch button wired to
 * FreeClassClickListener, and a view-PDF button wired to ActionClickListener when a PDF link
 * exists. Mode 2 rows show a live-on date label and remove the play, live and PDF views from the
 * layout.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;
import com.appx.core.model.FreeClassModel;
import com.vkgupta.R;

import java.util.List;

public final class FreeClassAdapter extends RecyclerView.Adapter {
    public Context context;
    public Activity activity;
    public Object listener;
    public List<FreeClassModel> items;
    /**
     * Must not be null, because onBindViewHolder unboxes it. Values other than 1 and 2 get only
     * the title, background and thumbnail.
     */
    public Integer mode;

    public FreeClassAdapter(Context context, Integer mode, List<FreeClassModel> items) {
        super();
        this.context = context;
        // A context that is not an Activity makes this cast throw ClassCastException.
        this.activity = (Activity) context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FreeClassViewHolder freeClassHolder = (FreeClassViewHolder) holder;
        FreeClassModel freeClass = this.items.get(position);
        freeClassHolder.title.setText(freeClass.getTitle());
        // Even positions get #FCFCFC and odd positions #F5F5F5; for example, position 3 is odd and
        // gets the darker grey.
        switch (position % 2) {
            case 0:
                freeClassHolder.rowLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
                break;
            case 1:
                freeClassHolder.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                break;
        }

        AppUtils.loadThumbnail(context, freeClassHolder.icon, freeClass.getFile_link());


        // Because mode is the same for every row, a recycled row is always rebound through the
        // same branch it was first bound through.
        if (mode.intValue() == 1) {
            freeClassHolder.watchButton.setText("Watch");
            freeClassHolder.watchLayout.setBackgroundColor(Color.parseColor("#FF0000"));
            freeClassHolder.watchButton.setTextColor(Color.parseColor("#FCFCFC"));
            freeClassHolder.playImage.setVisibility(View.VISIBLE);
            freeClassHolder.liveText.setVisibility(View.VISIBLE);
            freeClassHolder.watchButton.setOnClickListener(new FreeClassClickListener(this, freeClass, 0));
            // When the link is "0" or empty, the PDF button is made invisible but keeps its space,
            // so the row layout does not shift. A null link throws NullPointerException here.
            if (freeClass.getPdf_link().equalsIgnoreCase("0") || freeClass.getPdf_link().isEmpty()) {
                freeClassHolder.viewPdfButton.setVisibility(View.INVISIBLE);
            } else {
                freeClassHolder.viewPdfButton.setVisibility(View.VISIBLE);
                freeClassHolder.viewPdfButton.setOnClickListener(new ActionClickListener(this, freeClass, 16));
            }
        } else if (mode.intValue() == 2) {
            // The label is the live_on string, a space, then the class's date and time.
            String liveOn = context.getResources().getString(R.string.live_on);
            freeClassHolder.watchButton.setText(liveOn + " " + freeClass.getDate_and_time());
            freeClassHolder.watchLayout.setBackgroundResource(R.drawable.youtube_date_backgound);
            // The date label sizes to its text in both directions.
            freeClassHolder.watchLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            freeClassHolder.watchButton.setTextColor(Color.parseColor("#FF0000"));
            // Padding is in pixels: 20 on the left and right, 4 on top and 3 at the bottom.
            freeClassHolder.watchButton.setPadding(20, 4, 20, 3);
            // These views take no space in mode 2.
            freeClassHolder.playImage.setVisibility(View.GONE);
            freeClassHolder.liveText.setVisibility(View.GONE);
            freeClassHolder.viewPdfButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.youtubeliverow, parent, false);
        // The row is forced to match the parent's width and wrap its content's height, replacing
        // the params it got from inflation.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new FreeClassViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * An inner, non-static holder, so each instance keeps a reference to its adapter.
     */
    public final class FreeClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView playImage;
        public TextView title;
        public TextView watchButton;
        public TextView liveText;
        public TextView viewPdfButton;
        public LinearLayout watchLayout, rowLayout;

        public FreeClassViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.youtubelive_title);
            watchButton = (TextView) itemView.findViewById(R.id.youtube_watch_btn);
            watchLayout = (LinearLayout) itemView.findViewById(R.id.youtubelive_watch_layout);
            playImage = (ImageView) itemView.findViewById(R.id.youtubelive_play_image);
            liveText = (TextView) itemView.findViewById(R.id.youtubeliverow_liveText);
            viewPdfButton = (TextView) itemView.findViewById(R.id.viewpdfbutton);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.youtube_live_row_layout);
        }
    }
}
