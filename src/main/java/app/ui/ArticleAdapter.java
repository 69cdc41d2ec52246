/*
 * Lists CaModel titles in action rows whose button is relabelled Share. The button (kind 16) and
 * the whole row both go to click listeners that receive the holder. Through the holder's outer
 * field, those listeners reach this adapter with its activity, article type and list. The context
 * and activity fields hold the same object.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CaModel;
import com.vkgupta.R;

import java.util.List;

import app.click.ActionClickListener;
import app.click.SwitchClickListener;

/** Daily or monthly articles (articleType); each row's button shares its article. */
public final class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    public final Context context;
    public final Activity activity;
    public final String articleType;
    public final List<CaModel> articles;

    public ArticleAdapter(Activity activity, String articleType, List<CaModel> articles) {
        this.context = activity;
        this.activity = activity;
        this.articleType = articleType;
        this.articles = articles;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets click listeners that are given only the holder reach the enclosing adapter's
         * activity, article type and articles.
         */
        public final ArticleAdapter outer = ArticleAdapter.this;

        public ViewHolder(View view) {
            super(view);
            // A tap on the row shares the article too.
            view.setOnClickListener(new SwitchClickListener(this, 8));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the activity held as context, not through the parent's context.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(articles.get(position).getTitle());
        TextView share = holder.itemView.findViewById(R.id.action_button);
        share.setText(R.string.share);
        // A new listener is made on each bind, so a recycled holder drops the one from its
        // previous row.
        share.setOnClickListener(new ActionClickListener(holder, 16));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
