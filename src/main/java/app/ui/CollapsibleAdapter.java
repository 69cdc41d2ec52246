/*
 * Pairs titles and details by position: row i shows titles.get(i) with details.get(i). The count
 * comes from titles alone, so details needs at least as many entries. Otherwise, binding a row
 * past its end throws IndexOutOfBoundsException. The ViewHolder is a static class, so its title
 * listener can reach only the holder's own views, not the adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

import java.util.List;

import app.click.SwitchClickListener;

/** Titled rows whose details open and close on a tap of the title. */
public final class CollapsibleAdapter extends RecyclerView.Adapter<CollapsibleAdapter.ViewHolder> {
    public final List<String> titles;
    public final List<String> details;

    public CollapsibleAdapter(List<String> titles, List<String> details) {
        this.titles = titles;
        this.details = details;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final LinearLayout detailsLayout;
        public final TextView detailsText;

        public ViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title);
            detailsLayout = view.findViewById(R.id.details_layout);
            detailsText = view.findViewById(R.id.details);
            // Set once in the constructor rather than on bind, because it is given only the holder
            // and no item. A recycled holder keeps the same listener.
            titleText.setOnClickListener(new SwitchClickListener(this, 27));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collapsible, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleText.setText(titles.get(position));
        holder.detailsText.setText(details.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
