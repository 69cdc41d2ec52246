/*
 * Inflates test_password_dialog and keeps its root and its password field.
 */
package layouts;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vkgupta.R;

/** The test password dialog: the password field. */
public final class TestPasswordDialogBinding {
    public final LinearLayout root;
    public final EditText passwordInput;

    public TestPasswordDialogBinding(LinearLayout root) {
        this.root = root;
        this.passwordInput = root.findViewById(R.id.password_input);
    }

    public static TestPasswordDialogBinding inflate(LayoutInflater inflater) {
        // It is inflated with no parent, so the root's layout_ attributes are ignored, and a root
        // that is not a LinearLayout throws ClassCastException.
        return new TestPasswordDialogBinding((LinearLayout) inflater.inflate(R.layout.test_password_dialog, null, false));
    }
}
