/*
 * Holds the report view model and the quiz and question a report is about; TestQuestionFragment
 * extends it.
 */
package app.course.ui;

import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.ReportViewModel;

/** A quiz question's report: which quiz and question a report is about. */
public class ReportQuizFragment extends BaseFragment {
    public ReportViewModel reportViewModel;
    public TestTitleModel quiz;
    public String quizId;
    public String questionId;
}
