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

/**
 * With mode 1 each row can be watched, and with mode 2 it shows its scheduled "live on" time. For
 * any other mode only the title, the background and the thumbnail are set.
 */
public final class FreeClassAdapter extends RecyclerView.Adapter {
    public Context context;
    public Activity activity;
    public Object listener;
    public List<FreeClassModel> items;
    public Integer mode;

    public FreeClassAdapter(Context context, Integer mode, List<FreeClassModel> items) {
        super();
        this.context = context;
        this.activity = (Activity) context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FreeClassViewHolder holder2 = (FreeClassViewHolder) holder;
        FreeClassModel modelPlaylistClass = this.items.get(position);
        holder2.title.setText(modelPlaylistClass.getTitle());
        // Rows alternate between two backgrounds by position parity. For example, position 4 gets
        // #FCFCFC and position 3 gets #F5F5F5.
        switch (position % 2) {
            case 0:
                holder2.rowLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
                break;
            case 1:
                holder2.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                break;
        }

        AppUtils.loadThumbnail(context, holder2.icon, modelPlaylistClass.getFile_link());


        // mode is unboxed here, so a null mode throws NullPointerException.
        if (mode.intValue() == 1) {
            holder2.watchButton.setText("Watch");
            holder2.watchLayout.setBackgroundColor(Color.parseColor("#FF0000"));
            holder2.watchButton.setTextColor(Color.parseColor("#FCFCFC"));
            // 0 is View.VISIBLE.
            holder2.playImage.setVisibility(0);
            holder2.liveText.setVisibility(0);
            holder2.watchButton.setOnClickListener(new FreeClassClickListener(this, modelPlaylistClass, 0));
            // The PDF button is hidden with INVISIBLE (4), which keeps its space, when the link is
            // "0" in any case or is empty. getPdf_link() must not be null.
            if (modelPlaylistClass.getPdf_link().equalsIgnoreCase("0") || modelPlaylistClass.getPdf_link().isEmpty()) {
                holder2.viewPdfButton.setVisibility(4);
            } else {
                holder2.viewPdfButton.setVisibility(0);
                holder2.viewPdfButton.setOnClickListener(new ActionClickListener(this, modelPlaylistClass, 16));
            }
        } else if (mode.intValue() == 2) {
            String live_on = context.getResources().getString(R.string.live_on);
            holder2.watchButton.setText(live_on + " " + modelPlaylistClass.getDate_and_time());
            holder2.watchLayout.setBackgroundResource(R.drawable.youtube_date_backgound);
            // -2, -2 is WRAP_CONTENT in both directions, so the date label sizes to its text.
            holder2.watchLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            holder2.watchButton.setTextColor(Color.parseColor("#FF0000"));
            holder2.watchButton.setPadding(20, 4, 20, 3);
            // 8 is View.GONE, so these views take no space in mode 2.
            holder2.playImage.setVisibility(8);
            holder2.liveText.setVisibility(8);
            holder2.viewPdfButton.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.youtubeliverow, parent, false);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new FreeClassViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class FreeClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView playImage;
        public TextView title;
        public TextView watchButton;
        public TextView liveText;
        public TextView viewPdfButton;
        public LinearLayout watchLayout, rowLayout;

        public FreeClassViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.icon);
            title = (TextView) v.findViewById(R.id.youtubelive_title);
            watchButton = (TextView) v.findViewById(R.id.youtube_watch_btn);
            watchLayout = (LinearLayout) v.findViewById(R.id.youtubelive_watch_layout);
            playImage = (ImageView) v.findViewById(R.id.youtubelive_play_image);
            liveText = (TextView) v.findViewById(R.id.youtubeliverow_liveText);
            viewPdfButton = (TextView) v.findViewById(R.id.viewpdfbutton);
            rowLayout = (LinearLayout) v.findViewById(R.id.youtube_live_row_layout);
        }
    }
}
