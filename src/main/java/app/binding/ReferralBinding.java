/*
 * Resolves the referral screen's code text, its copy button and its two share buttons under the
 * inflated root, so the screen can show the code and wire each button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vkgupta.R;

import app.view.ViewBinder;

/** The views of R.layout.activity_referral. */
public final class ReferralBinding {
    public final LinearLayout root;
    public final TextView referralCode;
    public final Button copyButton;
    public final Button whatsappButton;
    public final Button shareButton;

    public ReferralBinding(View root) {
        // Throws ClassCastException unless the layout's root is a LinearLayout.
        this.root = (LinearLayout) root;
        this.referralCode = ViewBinder.findChildViewById(root, R.id.referralCode);
        this.copyButton = ViewBinder.findChildViewById(root, R.id.copyButton);
        this.whatsappButton = ViewBinder.findChildViewById(root, R.id.whatsappButton);
        this.shareButton = ViewBinder.findChildViewById(root, R.id.shareButton);
    }
}
