package androidx.activity;

import app.ui.CurrentAffairsAdapter;

/** The app's own delayed actions that R8 grouped into this package; kind 29 enables a current-affairs row's View button again. */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CurrentAffairsAdapter.ViewHolder) target).viewButton.setEnabled(true);
    }
}
