/*
 * Shows each exam-special title in an action row. The title and button get listeners once per
 * holder, with kinds 10 and 23. The whole row gets an ActionClickListener with kind 17 on every
 * bind. The holder's outer field gives these listeners the adapter's items and listener. The
 * listener is not final and can be replaced after construction.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.ExamSpecialModel;
import com.vkgupta.R;

import java.util.List;

import app.click.ActionClickListener;
import app.click.SwitchClickListener;

/** Exam-special items; a tapped row tells the listener. */
public final class ExamSpecialAdapter extends RecyclerView.Adapter<ExamSpecialAdapter.ViewHolder> {
    public final List<ExamSpecialModel> items;
    public ExamSpecialListener listener;

    public ExamSpecialAdapter(List<ExamSpecialModel> items, ExamSpecialListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives listeners that receive only the holder access to this adapter.
         */
        public final ExamSpecialAdapter outer = ExamSpecialAdapter.this;

        public ViewHolder(View view) {
            super(view);
            // The exam's name and its button tell the listener as the row does.
            view.findViewById(R.id.title).setOnClickListener(new SwitchClickListener(this, 10));
            view.findViewById(R.id.action_button).setOnClickListener(new SwitchClickListener(this, 23));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position).title);
        // A fresh listener per bind means a recycled holder never keeps the one from its previous
        // row.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 17));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
