/*
 * Shows one quiz question and its solution as plain text in a TextView built in code, with no
 * layout file.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appx.core.model.QuizQuestionsModel;

/** A quiz question's full solution. */
public class FullSolutionFragment extends Fragment {
    public final QuizQuestionsModel question;

    public FullSolutionFragment(QuizQuestionsModel question) {
        this.question = question;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        // The question and solution are separated by one blank line; a null field prints as "null"
        // through string concatenation.
        text.setText(question.question + "\n\n" + question.solution);
        return text;
    }
}
