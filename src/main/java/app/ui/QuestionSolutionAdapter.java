/*
 * Lists quiz questions, with each question's text in the row title. Each holder wires its
 * listeners once, in its constructor. The solution button gets a SwitchClickListener with kind 7
 * holding the holder. The question text gets one with kind 18 holding a ClickableItemBinding of
 * the row and the button. The activity and container id stay on the adapter, which the holder
 * exposes as outer.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.QuizQuestionsModel;
import com.vkgupta.R;

import java.util.List;

import app.binding.ClickableItemBinding;
import app.click.SwitchClickListener;

/** A quiz's questions; a row's button opens the question's full solution in the screen's container. */
public final class QuestionSolutionAdapter extends RecyclerView.Adapter<QuestionSolutionAdapter.ViewHolder> {
    public final Activity context;
    public final int containerId;
    public final List<QuizQuestionsModel> questions;

    public QuestionSolutionAdapter(Activity context, int containerId, List<QuizQuestionsModel> questions) {
        this.context = context;
        this.containerId = containerId;
        this.questions = questions;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final QuestionSolutionAdapter outer = QuestionSolutionAdapter.this;
        public final TextView question;

        public ViewHolder(View view) {
            super(view);
            // The question's text goes into the row's title view.
            question = view.findViewById(R.id.title);
            View viewSolution = view.findViewById(R.id.view_solution);
            viewSolution.setOnClickListener(new SwitchClickListener(this, 7));
            // A tap on the question opens its solution too.
            question.setOnClickListener(new SwitchClickListener(new ClickableItemBinding(view, viewSolution), 18));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity rather than the parent's context.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_solution, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the question text changes per bind; the listeners set in the holder's constructor
        // stay as they are.
        holder.question.setText(questions.get(position).question);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
