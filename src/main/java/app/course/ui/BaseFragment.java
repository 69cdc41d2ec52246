/*
 * Gives the app's fragments a common base. onAttach caches the context, the activity, the app
 * preferences and the login helper (each under two names) and builds the payment dialog helper,
 * and onCreate adds the custom payment view model. One ProgressDialog is reused by every show,
 * hide, toggle and set method, and all of them end in showLoading or hideLoading. Payment results
 * arrive through CustomPaymentListener and each ends in a toast. Sharing a dynamic link needs
 * shareDynamicLink to store its model and view model before the storage permission request, whose
 * answer goes to the launcher registered when the fragment is built.
 */
package app.course.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PaymentSheet;
import app.helpers.AppUtils;
import app.logging.AppLogger;
import app.helpers.LoginPrefs;
import app.payment.PaymentController;
import app.payment.PaymentDialogHelper;
import com.appx.core.activity.AadhaarActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.appx.core.viewmodel.StudyPassDataManager;
import com.vkgupta.R;

import listeners.CustomPaymentListener;

/** What the app's fragments share: the preferences and the context while attached, the loading dialog and payments. */
public class BaseFragment extends Fragment implements CustomPaymentListener {
    public final StudyPassDataManager studyPassDataManager = StudyPassDataManager.getInstance();
    public Context context;
    public Activity activity;
    /**
     * Both names hold the same object from AppUtils.getPrefs, set in onAttach, so they are null
     * until the fragment is attached.
     */
    public SharedPreferences sharedPreferences, preferences;
    /**
     * Both names hold the same LoginPrefs instance, set in onAttach.
     */
    public LoginPrefs dataManager, loginManager;
    public PaymentDialogHelper playBillingHelper;
    public CustomPaymentViewModel customPaymentViewModel;
    /**
     * Holds the same context as the context field, but onDetach does not clear it.
     */
    public Context activityContext;
    public PaymentViewModel paymentViewModel;
    /**
     * The only dialog tracked. It is null until the first showLoading, and a dismissed dialog is
     * replaced rather than shown again.
     */
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // requireActivity succeeds here because super.onAttach has already run and the fragment
        // has a host.
        this.activity = requireActivity();
        this.sharedPreferences = this.preferences = AppUtils.getPrefs(context);
        this.dataManager = this.loginManager = LoginPrefs.getInstance();
        this.activityContext = context;
        this.playBillingHelper = new PaymentDialogHelper(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only context is cleared, so code that reads it after detach sees null, while activity
        // and activityContext keep their old values.
        this.context = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes and is cleared with the fragment.
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
    }

    public void showProgress() {
        showLoading();
    }

    public void showLoading() {
        // A new dialog is built only when none is showing, so two calls in a row still show a
        // single dialog.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            // requireContext throws IllegalStateException if the fragment is not attached when
            // loading starts.
            loadingDialog = new ProgressDialog(requireContext());
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        hideLoading();
    }

    public void hideLoading() {
        // The isShowing check turns a second hide, or a hide before any show, into a no-op.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Shows the loading dialog, or hides it when it shows. */
    public void toggleLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            return;
        }
        // Reached only when no dialog is showing, so the call always builds and shows a new one.
        showProgress();
    }

    /** Hides the loading dialog. */
    public void hideLoadingDialog() {
        hideProgress();
    }

    /**
     * true goes to showLoading and false to hideLoading; repeating the same value adds no second
     * dialog and no error.
     */
    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /** Asks the user to buy the course before its contents open. */
    public void promptPurchase(CourseModel model) {
        // With a null button listener, OK only closes the dialog; nothing starts a purchase from
        // here.
        new AlertDialog.Builder(requireContext()).setTitle(model.getCourseName())
                .setMessage(R.string.purchase_prompt).setPositiveButton(android.R.string.ok, null).show();
    }

    public void openAadharVerification(CourseModel model) {
        // The course travels as the "courseModel" extra, the same key CoursePurchaseFragment reads
        // with getSerializable.
        startActivity(new Intent(requireContext(), AadhaarActivity.class).putExtra("courseModel", model));
    }

    /** Shows on the payment sheet the price a discount code leaves, or that the code was refused. */
    public void applyDiscount(PaymentSheet sheet, DiscountModel model) {
        PaymentController.applyDiscount(sheet, model);
    }

    @Override
    public void onPaymentSuccess(CustomOrderModel order) {
        // requireContext throws if the payment result arrives after the fragment has detached.
        Toast.makeText(requireContext(), R.string.payment_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentFailed(CustomOrderModel order) {
        Toast.makeText(requireContext(), R.string.payment_not_completed, Toast.LENGTH_SHORT).show();
    }

    /** Records a user action with the id of the item it concerns. */
    public void logEvent(String event, int type, int itemId) {
        // Joins the three values with spaces, so logEvent("open", 2, 15) logs "open 2 15".
        AppLogger.log(event + " " + type + " " + itemId);
    }

    /** Shares a course by its name. */
    public void shareCourse(String courseName) {
        AppUtils.shareText(requireActivity(), courseName);
    }

    /** Shares a test series by its name. */
    public void shareTestSeries(String title) {
        AppUtils.shareText(requireActivity(), title);
    }

    /**
     * Set by shareDynamicLink just before the permission request, so it holds the item of the
     * latest share.
     */
    public com.appx.core.model.DynamicLinkModel dynamicLinkModel;
    public com.appx.core.viewmodel.DynamicLinkViewModel dynamicLinkViewModel;
    /** Shares the item's name and its app link (link_host/type/id), which DynamicLinksActivity opens. */
    public final app.listeners.ListListener<com.appx.core.model.DynamicLinkModel> dynamicLinkListener = list -> AppUtils.shareText(requireActivity(),
            list.get(0).title + "\nhttps://" + getString(R.string.link_host) + "/" + list.get(0).type + "/" + list.get(0).id);
    /**
     * Registered in a field initializer, that is, while the fragment is constructed, which meets
     * the rule that registerForActivityResult be called before the fragment is created;
     * registering later, say in a click, throws IllegalStateException. The answer goes to
     * NavigationCallbacks with this fragment and kind 3.
     */
    public final androidx.activity.result.ActivityResultLauncher<String> storagePermission = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 3));

    /** Asks for the storage permission, then the server for a link to the item, and shares it. */
    public void shareDynamicLink(com.appx.core.model.DynamicLinkModel model) {
        // Kept in fields because the permission callback receives only the fragment and a kind,
        // not the model.
        dynamicLinkModel = model;
        // Looked up on each share, but ViewModelProvider returns the same instance for this
        // fragment every time.
        dynamicLinkViewModel = new ViewModelProvider(this).get(com.appx.core.viewmodel.DynamicLinkViewModel.class);
        storagePermission.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
