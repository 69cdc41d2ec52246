/*
 * Adds no behaviour: every argument goes unchanged to ReportOptionClickListener, so a tap acts
 * exactly as there for the given kind.
 */
package app.course.ui;

import android.widget.EditText;
import android.widget.TextView;

/** The report dialog's option listener under the name ClickHandler gives the format option. */
public final class MultiOptionClickListener extends ReportOptionClickListener {

    public MultiOptionClickListener(TestQuestionFragment fragment, TextView wrongQuestion, TextView format, TextView other, EditText info,
            Boolean[] selected, int kind) {
        super(fragment, wrongQuestion, format, other, info, selected, kind);
    }
}
