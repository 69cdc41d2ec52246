/*
 * Lists developer options as numbered lines, pairing a title with a count taken from two parallel
 * lists. onBindViewHolder builds each row's text from the position, the title and the count.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewBinder;
import app.binding.DeveloperOptionItemBinding;
import com.vkgupta.R;

import java.util.List;

public final class DeveloperOptionAdapter extends RecyclerView.Adapter {
    /**
     * This list drives the item count, so titles must hold at least as many entries, or binding
     * throws IndexOutOfBoundsException.
     */
    public final List<Integer> numbers;
    public final List<String> titles;

    public DeveloperOptionAdapter(List<Integer> numbers, List<String> titles) {
        this.numbers = numbers;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeveloperOptionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.developer_option_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position is shown one-based: position 0 with title "Cache" and count 3 reads "1. Cache -
        // 3".
        int count = numbers.get(position);
        ((DeveloperOptionViewHolder) holder).binding.title.setText((position + 1) + ". " + titles.get(position) + " - " + count);
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public final class DeveloperOptionViewHolder extends RecyclerView.ViewHolder {
        public final DeveloperOptionItemBinding binding;

        public DeveloperOptionViewHolder(View view) {
            super(view);
            TextView title = (TextView) ViewBinder.findChildViewById(view, R.id.title);
            // A missing title view fails at holder creation rather than on the first bind.
            if (title == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title));
                throw new NullPointerException(message);
            }
            // The layout root must be a CardView, or this cast throws ClassCastException.
            CardView root = (CardView) view;
            binding = new DeveloperOptionItemBinding(title);
        }
    }
}
