/*
 * Shows the sections of a test as tappable cards, highlighting the ones the hosting activity
 * reports as selected. The activity also serves as the TestSectionView and is queried through
 * isSelected on every bind. onCreateViewHolder builds the binding by hand, and onBindViewHolder
 * sets the title, the background and a click listener tied to the current section.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewBinder;
import app.binding.OptionItemBinding;
import app.binding.TestSectionItemBinding;
import app.click.SwitchClickListener;
import com.appx.core.model.TestSectionServerModel;
import com.vkgupta.R;

import java.util.List;

import app.views.TestSectionView;

public final class TestSectionAdapter extends RecyclerView.Adapter {
    public List<TestSectionServerModel> sections;
    public Activity activity;
    public TestSectionView listener;

    public TestSectionAdapter(List<TestSectionServerModel> sections, Activity activity) {
        this.sections = sections;
        this.activity = activity;
        // The activity must implement TestSectionView, or construction throws ClassCastException.
        listener = (TestSectionView) this.activity;
    }

    public static final class TestSectionViewHolder extends RecyclerView.ViewHolder {
        public TestSectionItemBinding binding;

        public TestSectionViewHolder(TestSectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity rather than the parent's context.
        View view = LayoutInflater.from(activity).inflate(R.layout.element_test_section, parent, false);
        LinearLayout layout = (LinearLayout) view;
        TextView title = (TextView) ViewBinder.findChildViewById(view, R.id.title);
        if (title == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title));
            throw new NullPointerException(message);
        }
        // The root LinearLayout is passed in two argument positions, alongside the title.
        TestSectionItemBinding binding = new TestSectionItemBinding(layout, layout, title, 1);
        // A tap on the section's name is a tap on its card.
        title.setOnClickListener(new SwitchClickListener(new OptionItemBinding(layout), 13));
        return new TestSectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestSectionViewHolder sectionViewHolder = (TestSectionViewHolder) holder;
        final TestSectionServerModel model = sections.get(position);
        sectionViewHolder.binding.title.setText(model.getSectionTitle());
        // The background is chosen explicitly on every bind, so a recycled card never keeps a
        // stale highlight.
        sectionViewHolder.binding.card.setBackground(activity.getResources().getDrawable(listener.isSelected(model)?R.drawable.option_selected_drawable_ui4:R.drawable.round_unattempted_test_option));
        // The listener is replaced on each bind, so a recycled card always acts on the section it
        // now shows.
        sectionViewHolder.binding.card.setOnClickListener(new ActionClickListener(this, model, 5));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
