package app.course.ui;

/** A test question; its report dialog reports it like a quiz question. */
public class TestQuestionFragment extends ReportQuizFragment {
}
