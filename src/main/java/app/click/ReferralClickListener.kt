/*
 * Handles the referral screen's two actions, chosen by mode: copying the shown referral code to
 * the clipboard, or opening a WhatsApp send link with the activity's share message. The share path
 * tries the standard WhatsApp package first and then WhatsApp Business. It shows the same
 * no_whatsapp toast when neither app resolves or when any exception is thrown.
 */
package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import timber.log.Timber
import com.appx.core.activity.ReferralActivity
import com.vkgupta.R

class ReferralClickListener(private val activity: ReferralActivity, private val mode: Int) : View.OnClickListener {

    // mode 0 copies the referral code, any other mode shares the message via WhatsApp
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                val manager = activity.getSystemService("clipboard") as ClipboardManager
                // The label only describes the clip; the copied content is the referral code text
                // currently displayed.
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        "studyhub_referral_code",
                        activity.binding.referralCode.text.toString()
                    )
                )
                Toast.makeText(activity, "Referral Code Copied!", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val shareMessage = activity.shareMessage
                try {
                    val packageManager = activity.packageManager
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("https://api.whatsapp.com/send?text=$shareMessage")
                    // Because setPackage limits the intent to that one app, resolveActivity
                    // returns null when the app is not installed. This lets the code fall back
                    // instead of failing in startActivity.
                    intent.setPackage("com.whatsapp")
                    if (intent.resolveActivity(packageManager) != null) {
                        activity.startActivity(intent)
                    } else {
                        // Fall back to WhatsApp Business
                        intent.setPackage("com.whatsapp.w4b")
                        if (intent.resolveActivity(packageManager) != null) {
                            activity.startActivity(intent)
                        } else {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.no_whatsapp),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // The exception is only logged at debug level, and the user sees the same
                    // message as when no WhatsApp app is installed.
                    Timber.d(e.toString())
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.no_whatsapp),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
