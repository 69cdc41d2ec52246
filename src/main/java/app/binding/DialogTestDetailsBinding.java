package app.binding;

import android.view.View;

/** Binding of the included test_textview layout of a quiz option row. */
public final class DialogTestDetailsBinding {
    public final View rootView;

    public DialogTestDetailsBinding(View rootView) {
        this.rootView = rootView;
    }

    public static DialogTestDetailsBinding bind(View rootView) {
        return new DialogTestDetailsBinding(rootView);
    }
}
