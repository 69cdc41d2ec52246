package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.QuizTestSeriesDataModel;

/** A quiz test series list; an unpurchased test goes through startTest. */
public abstract class QuizTestSeriesFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean isPurchased;
    public Object view;

    public abstract void startTest(QuizTestSeriesDataModel item);
}
