package app.course.ui;

/** The score of a submitted quiz. */
public class QuizResultFragment extends BaseFragment {
    public static final int[] RESOURCE_IDS = new int[0];
    public QuizResult quizResult;

    /** A quiz score out of its total. */
    public static class QuizResult {
        public int score;
        public int total;
    }
}
