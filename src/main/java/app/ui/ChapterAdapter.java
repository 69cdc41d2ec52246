/*
 * Shows each chapter's title in a platform one-line list item. Each row gets a ClickDispatcher
 * holding this adapter and the chapter, so the click can reach onChapterClick.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import com.appx.core.model.ChapterData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A course's chapters: a tap hands the chapter to onChapterClick (ClickDispatcher kind 18). */
public final class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ChapterData> items;
    public final Function1<ChapterData, Unit> onChapterClick;

    public ChapterAdapter(List<ChapterData> items, Function1<ChapterData, Unit> onChapterClick) {
        this.items = items;
        this.onChapterClick = onChapterClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract. The platform
        // layout's root is the TextView that onBindViewHolder casts to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterData item = items.get(position);
        ((TextView) holder.itemView).setText(item.title);
        // Built on each bind with the item itself, so a recycled row always carries the chapter it
        // now shows.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, 18));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
