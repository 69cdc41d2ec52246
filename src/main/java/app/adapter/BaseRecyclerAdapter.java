/*
 * Every bind is forwarded to bindItem with the same holder and position; creating holders and
 * counting rows are left to subclasses.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows are filled by bindItem. */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);
}
