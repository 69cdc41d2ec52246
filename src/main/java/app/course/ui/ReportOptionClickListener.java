/*
 * Handles a tap on one of the report dialog's three options; the kind given at construction names
 * the option it belongs to.
 */
package app.course.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** A report dialog option: marks the tapped one (kind 0 wrong question, 1 other, 2 format) as chosen. */
public class ReportOptionClickListener implements View.OnClickListener {
    public final TestQuestionFragment fragment;
    public final TextView wrongQuestion, format, other;
    public final EditText info;
    public final Boolean[] selected;
    public final int kind;

    public ReportOptionClickListener(TestQuestionFragment fragment, TextView wrongQuestion, TextView format, TextView other, EditText info,
            Boolean[] selected, int kind) {
        this.fragment = fragment;
        this.wrongQuestion = wrongQuestion;
        this.format = format;
        this.other = other;
        this.info = info;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only the first element of selected is used, marking that an option was picked; nothing
        // here sets it back.
        selected[0] = Boolean.TRUE;
        // Exactly one option ends selected, and the free-text field shows only for kind 1.
        wrongQuestion.setSelected(kind == 0);
        other.setSelected(kind == 1);
        format.setSelected(kind == 2);
        info.setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
    }
}
