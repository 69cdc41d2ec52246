/*
 * Shows each CourseUpSellModel as a check box labelled with its title and formatted discount
 * price. Rows are read from differ's current list, so new lists must arrive through differ. The
 * selected map comes from the caller and is kept as is, not copied. It maps item ids to discount
 * prices. Binding reads it to set each box, and toggling a box writes to it before the change goes
 * to a new CourseUpSellCheckListener.
 */
package adapter;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseUpSellModel;
import com.vkgupta.R;

import java.util.Objects;

import app.helpers.AppUtils;
import app.ui.CourseUpSellCheckListener;

/** The items offered with a course; ticking one reports it to the sheet. */
public class UpSellAdapter extends RecyclerView.Adapter<UpSellAdapter.Holder> {
    public interface UpSellListener {
        void onUpSellItemToggled(CourseUpSellModel upSellModel, boolean checked, CourseModel course);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        Holder(CheckBox check) {
            super(check);
            this.check = check;
        }
    }

    public final UpSellListener listener;
    public final CourseModel course;
    public final ArrayMap<String, String> selected;
    public final AsyncListDiffer<CourseUpSellModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CourseUpSellModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CourseUpSellModel a, @NonNull CourseUpSellModel b) {
            // Objects.equals also treats two null ids as the same item.
            return Objects.equals(a.getId(), b.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CourseUpSellModel a, @NonNull CourseUpSellModel b) {
            // Compares identity, so a new instance with the same id always counts as changed and
            // is rebound.
            return a == b;
        }
    });

    public UpSellAdapter(UpSellListener listener, CourseModel course, ArrayMap<String, String> selected) {
        this.listener = listener;
        this.course = course;
        this.selected = selected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((CheckBox) LayoutInflater.from(parent.getContext()).inflate(R.layout.upsell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CourseUpSellModel item = differ.getCurrentList().get(position);
        // Removing the old listener first stops setChecked on a recycled box from firing the
        // previous item's handler and editing selected.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(item.getTitle() + "  " + AppUtils.formatPrice(item.getDiscountPrice()));
        // The box is ticked exactly when selected has this item's id as a key.
        holder.check.setChecked(selected.containsKey(item.getId()));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // Stores the discount price string under the id; ticking a box again overwrites
                // the same key.
                selected.put(item.getId(), item.getDiscountPrice());
            } else {
                selected.remove(item.getId());
            }
            // The map is already updated here, so anything that reads selected during this call
            // sees the new state.
            new CourseUpSellCheckListener(this, item).onCheckedChanged(button, checked);
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
