/*
 * Routes clicks from several dialogs through one listener. The constructor used fixes kind and
 * stores its arguments in the shared target, data, source and dialog fields, and onClick switches
 * on kind to cast them back and act. Kind 0 checks a test password, kind 1 submits a quiz report,
 * kind 3 starts a course payment and kind 11 sends a video rating. A branch only works with
 * objects stored by its matching constructor.
 */
package app.course.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.appx.core.activity.VideoDoubtPlayerActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.TestTitleModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.AppUtils;
import layouts.TestPasswordDialogBinding;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; any value other than 0, 3 and 11 falls to the report branch.
     */
    public final int kind;
    /**
     * The types held in source, target and data depend on kind: kind 0 keeps the password binding,
     * the test and the fragment, kind 1 the report fragment, the selection flags and the text
     * field, and kinds 3 and 11 leave source null.
     */
    public final Object source;
    public final Dialog dialog;
    public final Object target;
    public final Object data;

    public DialogClickListener(TestPasswordDialogBinding dialogBinding, TestTitleModel testTitleModel, Dialog dialog, TestFragment testFragment) {
        this.kind = 0;
        this.target = dialogBinding;
        this.data = testTitleModel;
        this.dialog = dialog;
        this.source = testFragment;
    }

    public DialogClickListener(ReportQuizFragment reportQuizFragment, Boolean[] selection, EditText editText, Dialog dialog) {
        this.kind = 1;
        this.target = reportQuizFragment;
        this.data = selection;
        this.source = editText;
        this.dialog = dialog;
    }

    /** Kind 3: the study-material sheet's buy button buys the course with the material. */
    public DialogClickListener(BottomSheetDialog dialog, SubscriptionFolderCoursesFragment fragment, CourseModel model, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = fragment;
        this.data = model;
        this.source = null;
    }

    /** Kind 11: the video doubt's rating dialog sends the picked rating. */
    public DialogClickListener(VideoDoubtPlayerActivity activity, Ref.FloatRef rate, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = activity;
        this.data = rate;
        this.dialog = dialog;
        this.source = null;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 11:
                ((VideoDoubtPlayerActivity) this.target).submitRating(((Ref.FloatRef) this.data).element);
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                ((SubscriptionFolderCoursesFragment) this.target).setPaymentMode(1);
                ((SubscriptionFolderCoursesFragment) this.target).startPaymentFlow((CourseModel) this.data);
                return;
            case 0:
                TestPasswordDialogBinding dialogBinding = (TestPasswordDialogBinding) this.target;
                TestTitleModel testTitleModel = (TestTitleModel) this.data;
                TestFragment testFragment = (TestFragment) this.source;
                String password = dialogBinding.passwordInput.getText().toString();
                // An empty entry or a wrong password shows a toast and leaves the dialog open.
                if (!AppUtils.isNullOrEmpty(password)) {
                    // Objects.equals tolerates a null stored password, which then never matches a
                    // non-empty entry.
                    if (Objects.equals(testTitleModel.getPassword(), password)) {
                        dialog.dismiss();
                        testFragment.openTest(testTitleModel);
                    } else {
                        Toast.makeText(dialog.getContext(), "Invalid password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(dialog.getContext(), "Please enter the password to attempt the test", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                ReportQuizFragment reportQuizFragment = (ReportQuizFragment) this.target;
                Boolean[] selection = (Boolean[]) this.data;
                EditText editText = (EditText) this.source;
                Objects.requireNonNull(reportQuizFragment);
                // selection[0] marks that an issue was picked; without it the dialog stays open
                // with a prompt.
                if (selection[0].booleanValue()) {
                    // A non-numeric quiz id makes Integer.parseInt throw before anything is sent.
                    reportQuizFragment.reportViewModel.reportQuiz(Integer.parseInt(reportQuizFragment.quiz.getId()), reportQuizFragment.quizId, reportQuizFragment.questionId, editText.getText().toString());
                    // Shown right after reportQuiz returns, without checking any result.
                    Toast.makeText(reportQuizFragment.requireContext(), "Report Submitted Successfully", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(reportQuizFragment.requireContext(), "Select an issue", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
