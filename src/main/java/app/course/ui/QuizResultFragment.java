/*
 * Holds a submitted quiz's score and total as plain ints, both zero until set.
 */
package app.course.ui;

/** The score of a submitted quiz. */
public class QuizResultFragment extends BaseFragment {
    public QuizResult quizResult;

    /** A quiz score out of its total. */
    public static class QuizResult {
        public int score;
        public int total;
    }
}
