/*
 * Holds only the quiz view model for the submit prompt.
 */
package app.course.ui;

import com.appx.core.viewmodel.QuizViewModel;

/** Asks before a quiz is submitted. */
public class QuizSubmitFragment extends BaseFragment {
    public QuizViewModel quizViewModel;
}
