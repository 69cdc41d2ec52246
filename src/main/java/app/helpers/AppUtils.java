/*
 * Stateless static helpers that screens call directly; the only state they share is outside the
 * class. That state is the private "app-prefs" preferences reached through getPrefs, AppConfig's
 * configuration and flags, and Appx.appContext for resources. The payment-sheet helpers form a
 * chain: setPaymentDetails fills the sheet and hands off to showReferralCredits, and every rupee
 * amount passes through formatAmount. The text helpers, makeTextResizable and fromHtml, rewrite a
 * TextView's text with clickable spans and rely on LinkMovementMethod to make those spans react to
 * taps.
 */
package app.helpers;

import com.appx.core.model.ConfigurationModel;
import app.payment.AppConfig;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.appx.core.Appx;
import com.vkgupta.R;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseNotificationModel;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.bumptech.glide.Glide;

import java.util.List;

/** Small helpers that the screens share. */
public final class AppUtils {

    /** The bitmap as a JPEG (full quality) in Base64. */
    public static String bitmapToBase64(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // Base64.DEFAULT breaks the output into lines with newline characters, so this text is not
        // a single line, unlike the NO_WRAP text of fileToBase64.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** The bytes of a picked file, in Base64 ("" when it can't be read). */
    public static String fileToBase64(Context context, Uri uri) {
        // Any exception while opening or reading falls to the catch below and yields "", and
        // try-with-resources closes the stream on both paths.
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end; the whole file sits in
            // memory, and Base64 grows it by a third, so a 3 MB file becomes about 4 MB of text.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the result on one line with no newline characters, which suits sending
            // it as a single form field.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Asks for the permission that reads the gallery: READ_MEDIA_IMAGES from Android 13 on, else READ_EXTERNAL_STORAGE. */
    public static void requestStoragePermission(androidx.activity.result.ActivityResultLauncher<String> launcher) {
        launcher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Whitespace counts as content here: " " is not empty, unlike in isBlank.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Trims before checking, so "  " and a lone tab are blank, and null is blank as well.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Large and extra-large screens. */
    public static boolean isTablet(Activity activity) {
        // The mask keeps only the size bits of screenLayout; the size constants rise from small to
        // extra large, so >= LARGE accepts both large and extra-large screens.
        return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A frame of the video at the link (Glide decodes video frames too). */
    public static void loadVideoThumbnail(Context context, ImageView imageView, String videoUrl) {
        Glide.with(context).asBitmap().load(videoUrl).into(imageView);
    }

    /** Whether the configuration turns on search in the test-series lists. */
    public static boolean isSearchEnabled() {
        // A missing config, basic or flags gives false instead of an exception, and only the exact
        // string "1" turns search on, so "true" or " 1" leave it off.
        ConfigurationModel config = AppConfig.INSTANCE.getConfig();
        return config != null && config.basic != null && config.basic.flags != null && "1".equals(config.basic.flags.get("SEARCH_ENABLED"));
    }

    /** Remembers the video quality the user picked last. */
    public static void setSelectedQuality(String quality) {
        // apply writes in the background; the key lands in the same "app-prefs" file that getPrefs
        // opens.
        getPrefs(Appx.appContext).edit().putString("SELECTED_QUALITY", quality).apply();
    }

    /** The text with the literal "null" that the server sometimes sends read as empty. */
    public static String normalize(String text) {
        // The check ignores case, so "NULL" and "Null" also become ""; any other text, whitespace
        // included, comes back unchanged.
        return text == null || text.equalsIgnoreCase("null") ? "" : text;
    }

    public static SharedPreferences getPrefs(Context context) {
        // Every preference helper here goes through this one private file, so keys such as
        // SELECTED_QUALITY and CURRENT_REFERRAL_CREDITS share it.
        return context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE);
    }

    /**
     * Cuts the text (kept whole in the view's tag) after maxLines lines and appends a link that
     * toggles between the short and the full text; maxLines -1 shows it all.
     */
    public static void makeTextResizable(TextView textView, int maxLines, String linkText, boolean viewMore) {
        // The full text is stored only on the first call; later calls on a view that already shows
        // a cut text with a link keep cutting from the original text instead of from the shortened
        // one.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        // Cutting needs the laid-out lines, which exist only after layout, so the work waits for
        // the next global layout pass.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first because setText below triggers another layout; if
                // it stayed registered it would run again on its own output.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Layout layout = textView.getLayout();
                CharSequence full = (CharSequence) textView.getTag();
                CharSequence shown = full;
                // A text that already fits in maxLines gets no link; only the movement method is
                // set, so any spans already in the text can still be tapped.
                if (layout != null && maxLines > 0 && textView.getLineCount() <= maxLines) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    return; // short enough: no link
                }
                if (layout != null && maxLines > 0 && textView.getLineCount() > maxLines) {
                    int end = Math.max(0, layout.getLineEnd(maxLines - 1) - linkText.length() + 1);
                    shown = full.subSequence(0, Math.min(end, full.length()));
                }
                // When maxLines is not positive, or the layout is null, shown is still the full
                // text, so the link is appended after all of it.
                SpannableStringBuilder text = new SpannableStringBuilder(shown).append(" ");
                int start = text.length();
                text.append(linkText);
                // The span covers only the link characters, from just after the space to the end.
                text.setSpan(new ExpandCollapseSpan(viewMore, textView), start, text.length(), 0);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // SPANNABLE keeps the span attached to the text so that LinkMovementMethod can
                // pass taps to it.
                textView.setText(text, TextView.BufferType.SPANNABLE);
            }
        });
    }

    /** HTML text with its images (HtmlImageGetter) and its links, drawn without underline, opening in the browser. */
    public static SpannableStringBuilder fromHtml(String html, TextView textView) {
        // Legacy mode is used; HtmlImageGetter supplies the drawables for img tags, and the null
        // argument means no custom tag handler.
        SpannableStringBuilder text = new SpannableStringBuilder(android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY,
                new HtmlImageGetter(textView.getContext(), textView), null));
        // getSpans returns a new array, so removing spans inside the loop does not disturb the
        // iteration.
        for (android.text.style.URLSpan link : text.getSpans(0, text.length(), android.text.style.URLSpan.class)) {
            // The new span's start and end are read from the old URLSpan as arguments, before
            // removeSpan runs, because a removed span no longer has a position.
            text.setSpan(new NoUnderlineSpan(textView.getContext()) {
                @Override
                public void onClick(View view) {
                    // Each click opens that link's own URL with ACTION_VIEW; startActivity throws
                    // ActivityNotFoundException when no app handles it.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getURL())));
                }
            }, text.getSpanStart(link), text.getSpanEnd(link), 0);
            text.removeSpan(link);
        }
        return text;
    }

    public static boolean isValid(String text) {
        // Stricter than isBlank: "null" in any case is rejected as well, but " null " with spaces
        // passes, because this check does not trim.
        return !isBlank(text) && !text.equalsIgnoreCase("null");
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when the list has been scrolled and shows its last row. */
    public static boolean isRecyclerAtEnd(RecyclerView recyclerView) {
        // canScrollVertically(-1) is false at the top, so a list short enough not to scroll at all
        // returns false even though its last row is visible.
        return recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1);
    }

    public static boolean isYoutubeLink(String url) {
        // A plain substring test anywhere in the text, so any URL that merely contains "youtu.be"
        // or "youtube.com" also matches.
        return url != null && (url.contains("youtube.com") || url.contains("youtu.be"));
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package data; only whether the lookup succeeds matters, and
            // NameNotFoundException means the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens a WhatsApp link (wa.me or whatsapp.com) in whatever handles it. */
    public static void openWhatsApp(Context context, String url) {
        // A blank or null link stops here with a toast instead of firing an intent with an empty
        // Uri.
        if (isBlank(url)) {
            Toast.makeText(context, "No links found", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getStringResource(int id) {
        return Appx.appContext.getString(id);
    }

    public static String getUserId(LoginPrefs loginManager) {
        return loginManager.getUserId();
    }

    /** The file's extension, from its type when the resolver knows it, else from its name ("pdf", "jpg"). */
    public static String getFileExtension(Context context, Uri uri) {
        // Example: a content Uri whose type is "application/pdf" gives "pdf"; with no type, or a
        // type MimeTypeMap does not know, the extension is read from the Uri text instead, which
        // gives "" when that text has none.
        String type = context.getContentResolver().getType(uri);
        String extension = type == null ? null : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return extension != null ? extension : android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString());
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A price as shown: the rupee sign before the amount. */
    public static String formatPrice(String price) {
        // normalize turns null or "null" into "", so the result for those is just the sign and a
        // space.
        return "\u20b9 " + normalize(price);
    }

    /** The plan price with GST (or without it, when asked and known). */
    public static String formatPrice(String price, String priceWithoutGst, boolean withoutGst) {
        // Example: price "590" and priceWithoutGst "500" give "500" with withoutGst true and "590"
        // with it false, and an empty priceWithoutGst falls back to "590"; no rupee sign is added
        // here.
        return normalize(withoutGst && !isNullOrEmpty(priceWithoutGst) ? priceWithoutGst : price);
    }

    public static boolean hasStudyMaterial(CourseModel model) {
        // A study material whose title is null or empty counts as no material, so its price is not
        // added in getCourseAmount.
        return model.getStudyMaterial() != null && !isNullOrEmpty(model.getStudyMaterial().getTitle());
    }

    /** What a course costs with its book: the course price and the book's discount price. */
    public static String getCourseAmount(CourseModel model) {
        // Both prices must be whole-number strings: "499" works, but "499.00" or "" throw
        // NumberFormatException. Example: price "500" and a book discount price "150" give "650".
        int amount = Integer.parseInt(model.getPrice());
        if (hasStudyMaterial(model)) {
            amount += Integer.parseInt(model.getStudyMaterial().getDiscountPrice());
        }
        return String.valueOf(amount);
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Whether the device is set to India, where the wallet option is not offered. */
    public static boolean isIndia() {
        // Reads the country of the default locale, which is the device's language setting, not the
        // SIM or network country.
        return "IN".equals(java.util.Locale.getDefault().getCountry());
    }

    /** Whether the payment sheet hides its pay button (payment only through the other options). */
    public static boolean isPayButtonHidden() {
        return AppConfig.isFlagOn("HIDE_PAY_BUTTON");
    }

    /** Whether the payment sheet shows its discount button. */
    public static boolean isDiscountAllowed() {
        return AppConfig.isFlagOn("DISCOUNT_BUTTON");
    }

    /** The payment sheet's item name and the amount to pay. */
    public static void setPaymentDetails(app.binding.PaymentSheet sheet, com.appx.core.model.PaymentDetailsModel details,
            String itemName, double amount, int discount) {
        sheet.itemName.setText(itemName);
        // The discount is subtracted before formatting, so an amount of 500 with a discount of 50
        // shows "₹ 450".
        sheet.amountText.setText(formatAmount(amount - discount));
        // The switch listener gets the same reduced amount, and it is built only once the referral
        // credits are known.
        showReferralCredits(sheet, credits -> new ReferralSwitchListener(sheet, credits, amount - discount, details));
    }

    /** The sheet's referral-credit switch, off, shown when the server's referral data gives the user credits; its toggles run the listener made for them. */
    public static void showReferralCredits(app.binding.PaymentSheet sheet, java.util.function.DoubleFunction<android.widget.CompoundButton.OnCheckedChangeListener> listener) {
        // Clears any credits stored for an earlier sheet before the new lookup, so no old value
        // stays in the preferences while the request is pending.
        getPrefs(sheet.root.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        new com.appx.core.viewmodel.ReferralViewModel().getReferralCode(LoginPrefs.getInstance().getUserId(), codes -> {
            // Only the first referral entry counts; with no entries or zero credits, no listener
            // is set and the switch keeps the visibility the layout gave it.
            if (!codes.isEmpty() && codes.get(0).referral_credits > 0) {
                // The listener is made for each answer from the credits, so 120 credits become
                // listener.apply(120.0).
                sheet.referralSwitch.setOnCheckedChangeListener(listener.apply(codes.get(0).referral_credits));
                sheet.referralSwitch.setVisibility(View.VISIBLE);
            }
        });
    }

    /** An amount as the payment sheet shows it: the rupee sign, then at most two decimals. */
    public static CharSequence formatAmount(double amount) {
        // Examples: 450 shows "₹ 450", 12.5 shows "₹ 12.5" and 99.999 rounds to "₹ 100"; the
        // decimal mark follows the default locale.
        return "\u20b9 " + new java.text.DecimalFormat("0.##").format(amount);
    }

    /** Shows, in the notification shade, the item being bought and its price. */
    public static void postPurchaseNotification(Activity activity, PurchaseNotificationModel model) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
        // Creating a channel that already exists is harmless, and from Android 8 on a channel must
        // exist before notify can show anything on it.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("purchase", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Purchases").build());
        // The type's key is the notification id, so a later purchase of the same type replaces the
        // earlier notification; a price that is not numeric throws NumberFormatException from
        // parseDouble.
        manager.notify(model.type.getKey(), new NotificationCompat.Builder(activity, "purchase")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(model.name)
                .setContentText(formatAmount(Double.parseDouble(model.price))).build());
    }

    /** Shares the text through the app the user picks. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Shares the text with the image at the URL (or the text alone) through the app the user picks. */
    public static void shareWithImage(String text, Context context, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(isBlank(imageUrl) ? "text/plain" : "image/*").putExtra(Intent.EXTRA_TEXT, text);
        if (!isBlank(imageUrl)) {
            // The stream is the Uri parsed from the URL text itself; nothing is downloaded first.
            intent.putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(imageUrl));
        }
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Opens the institute's social page, or says there is none. */
    public static void openSocialLinks(Activity activity, String url) {
        if (isBlank(url)) {
            Toast.makeText(activity, "No links found", Toast.LENGTH_SHORT).show();
            return;
        }
        // No NEW_TASK flag is added here, unlike in openWhatsApp, because the intent is started
        // from an Activity.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The saving of price against mrp as a whole percent, e.g. "20% off" for 500 and 400. */
    public static String getDiscount(String mrp, String price) {
        // Whole-number math truncates: an mrp of 300 and a price of 200 give 100 * 100 / 300 = 33;
        // an mrp of "0" throws ArithmeticException, and a price above mrp gives a negative
        // percent.
        int full = Integer.parseInt(mrp);
        return Appx.appContext.getString(R.string.discount_off, (full - Integer.parseInt(price)) * 100 / full);
    }

    public static void loadThumbnail(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static boolean hasStoragePermission(Activity activity) {
        // Checks READ_EXTERNAL_STORAGE on every Android version, unlike hasMediaPermission, which
        // switches to READ_MEDIA_IMAGES from API 33 on.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMediaPermission(android.app.Activity activity) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, mediaPermission())
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static void requestMediaPermission(androidx.activity.result.ActivityResultLauncher<String> launcher) {
        launcher.launch(mediaPermission());
    }

    private static String mediaPermission() {
        // API 33 is Android 13; hasMediaPermission and requestMediaPermission both call this, so
        // the check and the request always name the same permission.
        return android.os.Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** The address of this app's own API (the base_url setting). */
    public static String replaceBaseUrlDomain() {
        // Returns the same base_url string that ApiService.get passes to Retrofit as its base.
        return Appx.appContext.getString(R.string.base_url);
    }

    public static boolean isNetworkAvailable() {
        // Uses the application context, so callers need no Activity at hand.
        return isNetworkAvailable(Appx.appContext);
    }

    /** Reads back a value the app stored (cd, report_url). It is handed back as stored. */
    public static String readStoredValue(String stored) {
        return stored;
    }

    /** A download size label: megabytes with one decimal from 1 MB up, else whole kilobytes ("0K" below 1 KB). */
    public static String formatSize(int bytes) {
        // Examples: 2621440 bytes give "2.5MB", 1048575 give "1023K", 1536 give "1K", and any
        // negative size gives "0K".
        if (bytes >= 1024 * 1024) {
            // Locale.US keeps a point as the decimal mark whatever the device language.
            return String.format(java.util.Locale.US, "%.1fMB", bytes / (1024f * 1024f));
        }
        return Math.max(bytes, 0) / 1024 + "K";
    }
}
