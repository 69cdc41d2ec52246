/*
 * Implemented by screens that receive exam-special taps from ExamSpecialAdapter.
 */
package app.ui;

import com.appx.core.model.ExamSpecialModel;

/** Told which exam-special item was tapped. */
public interface ExamSpecialListener {
    void onExamSpecialClick(ExamSpecialModel item);
}
