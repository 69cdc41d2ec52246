/*
 * Inflates the referral layout through ReferralBinding, then asks ReferralViewModel for the
 * signed-in user's referral codes by user id. The callback shows the first code and builds
 * shareMessage from it with the referral_message string; the copy, WhatsApp and share buttons act
 * on what that callback stored.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.ReferralViewModel;
import com.vkgupta.R;

import app.binding.ReferralBinding;
import app.click.ReferralClickListener;
import app.helpers.AppUtils;
import app.helpers.LoginPrefs;

/** The signed-in user's referral code, to copy and to share (WhatsApp or any app). */
public class ReferralActivity extends AppCompatActivity {
    public ReferralBinding binding;
    /**
     * Null until a referral code arrives; the share button passes whatever this holds at the
     * moment of the click.
     */
    public String shareMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ReferralBinding(getLayoutInflater().inflate(R.layout.activity_referral, null));
        setContentView(binding.root);
        new ViewModelProvider(this).get(ReferralViewModel.class).getReferralCode(LoginPrefs.getInstance().getUserId(), codes -> {
            // An empty result leaves the code view and shareMessage untouched; when several codes
            // come back only the first is used.
            if (!codes.isEmpty()) {
                binding.referralCode.setText(codes.get(0).getReferralCode());
                shareMessage = getString(R.string.referral_message, codes.get(0).getReferralCode());
            }
        });
        binding.copyButton.setOnClickListener(new ReferralClickListener(this, 0));
        binding.whatsappButton.setOnClickListener(new ReferralClickListener(this, 1));
        binding.shareButton.setOnClickListener(v -> AppUtils.shareText(this, shareMessage));
    }
}
