/*
 * Builds and runs the bottom-sheet payment flow for one item. show copies the dialog model into an
 * order, stores it as the helper's pending order, fills the sheet and wires its close, coupon,
 * referral and pay controls. When a test pass applies, the pay button first opens a second sheet,
 * and the choice made there calls confirmPayment. confirmPayment pays through the sheet dialog
 * kept by the last show call, so show must run first. The static helpers update the sheet after a
 * discount reply, show the up-sell picker and open the sheet for a course.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.StoreOrderModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.Map;
import com.vkgupta.R;

import app.binding.BookSelectionBinding;
import app.binding.PaymentSheet;
import app.binding.StoreFragmentBinding;
import app.helpers.AppUtils;
import app.listener.PaymentListener;
import adapter.UpSellAdapter;
import listeners.CustomPaymentListener;

/** The payment sheet: an item's price, discount codes, the test-pass choice and the pay button. */
public final class PaymentController implements CustomPaymentListener {
    public final Context context;
    public final SharedPreferences prefs;
    public final PaymentDialogHelper dialogHelper;
    /**
     * Set by each show call and read by confirmPayment; null until show has run.
     */
    private BottomSheetDialog paymentDialog;

    public PaymentController(Context context, PaymentDialogHelper dialogHelper) {
        this.context = context;
        this.prefs = AppUtils.getPrefs(context);
        this.dialogHelper = dialogHelper;
    }

    public void show(PaymentSheet sheet, DialogPaymentModel model, CustomPaymentViewModel viewModel,
            PaymentListener paymentListener, CustomPaymentListener resultListener, StoreOrderModel storeOrder) {
        // Clears any discount the view model still holds from an earlier sheet before this one
        // starts.
        viewModel.discountModel = null;
        // Payment results go to the given listener, or to this controller's toasts when none is
        // given.
        CustomPaymentListener customPaymentListener = resultListener == null ? this : resultListener;
        CustomOrderModel order = new CustomOrderModel();
        order.item_id = model.getItemId();
        order.item_type = model.getItemType().getKey();
        order.item_name = model.itemName;
        order.price = model.price;
        // The up-sell items travel with the order as a single JSON text.
        order.upsell = new Gson().toJson(model.upSellItems);
        order.price_plan_id = model.pricePlanId;
        // Marks this order as the one whose sheet is open; the helper keeps it until reset is
        // called.
        dialogHelper.pendingOrder = order;
        PaymentDetailsModel details = new PaymentDetailsModel(model.priceKicker, model.priceWithoutGst, model.uhsPrice, model.thumbnail);
        // Also kept in paymentDialog, so that confirmPayment later pays through this same sheet.
        BottomSheetDialog dialog = paymentDialog = new BottomSheetDialog(context);
        dialog.setContentView(sheet.root);
        sheet.itemName.setText(model.itemName);
        sheet.amountText.setText(AppUtils.formatPrice(model.price));
        // Picks the referral switch handler by who opened the sheet: a BaseFragment result
        // listener gets mode 1, a ParentActivityCallback context gets mode 0, and anything else
        // gets a handler built on each toggle from the view model's transaction price for this
        // item.
        AppUtils.showReferralCredits(sheet, credits -> resultListener instanceof app.course.ui.BaseFragment
                ? new app.click.ReferralCheckListener(resultListener, credits, sheet, 1)
                : context instanceof app.click.ParentActivityCallback ? new app.click.ReferralCheckListener(context, credits, sheet, 0)
                : (button, on) -> new app.helpers.ReferralSwitchListener(sheet, credits, viewModel.getTransactionPrice(model.price), details).onCheckedChanged(button, on));
        sheet.closeButton.setOnClickListener(new BottomSheetDismissListener(this, dialog, 0));
        // Only the exact text "1" hides the coupon area; otherwise the apply button is wired and
        // featured discounts are requested for this item type and id.
        if ("1".equals(model.disableDiscountCode)) {
            sheet.couponLayout.setVisibility(View.GONE);
        } else {
            sheet.applyCouponButton.setOnClickListener(new PaymentDiscountClickListener(sheet, this, viewModel, paymentListener, model, 1));
            viewModel.getFeaturedDiscounts(new PaymentDiscountAdapterListener(sheet, this, viewModel, paymentListener, model),
                    String.valueOf(model.getItemType().getKey()), model.getItemId());
        }
        // A test pass that is either shown or compulsory routes the pay button through the choice
        // sheet; otherwise the button pays at once.
        if (model.showTestPass == 1 || "1".equals(model.testPassCompulsory)) {
            sheet.payButton.setOnClickListener(v -> {
                BookSelectionBinding choice = BookSelectionBinding.inflate(dialog.getLayoutInflater());
                BottomSheetDialog choiceDialog = new BottomSheetDialog(context);
                choiceDialog.setContentView(choice.root);
                // A compulsory test pass leaves only the with-test-pass choice.
                choice.withoutTestPass.setVisibility("1".equals(model.testPassCompulsory) ? View.GONE : View.VISIBLE);
                choice.withTestPass.setOnClickListener(new PaymentConfirmWithTestPassClickListener(choiceDialog, this, viewModel,
                        order, storeOrder, details, model, sheet, paymentListener, customPaymentListener));
                choice.withoutTestPass.setOnClickListener(new PaymentConfirmClickListener(choiceDialog, this, viewModel,
                        order, storeOrder, details, model, sheet, paymentListener, customPaymentListener));
                choiceDialog.show();
            });
        } else {
            sheet.payButton.setOnClickListener(new CustomPaymentClickListener(dialog, order, this, viewModel, customPaymentListener));
        }
        dialog.show();
    }

    /** Pays the order of the open sheet, with or without the test pass. */
    public void confirmPayment(CustomPaymentViewModel viewModel, CustomOrderModel order, StoreOrderModel storeOrder,
            PaymentDetailsModel details, DialogPaymentModel model, PaymentSheet sheet, PaymentListener paymentListener,
            CustomPaymentListener customPaymentListener, boolean withTestPass) {
        // The order is the one built in show, so the test-pass choice is stored on it before
        // paying.
        order.test_pass = withTestPass ? "1" : "0";
        // Runs the pay listener's click logic directly, with a null view, instead of waiting for a
        // tap.
        new CustomPaymentClickListener(order, this, paymentDialog, viewModel, customPaymentListener).onClick(null);
    }

    @Override
    public void onPaymentSuccess(CustomOrderModel order) {
        Toast.makeText(context, R.string.payment_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentFailed(CustomOrderModel order) {
        Toast.makeText(context, R.string.payment_not_completed, Toast.LENGTH_SHORT).show();
    }

    /** Shows on the payment sheet the price a discount code leaves (less the referral credits while they are on), or that the code was refused. */
    public static void applyDiscount(PaymentSheet sheet, DiscountModel model) {
        // A null reply means the code was refused: the status is hidden and the amount is left as
        // it was.
        if (model == null) {
            sheet.couponText.setText(R.string.coupon_invalid);
            sheet.discountStatus.setVisibility(View.GONE);
            return;
        }
        sheet.couponText.setText(sheet.root.getContext().getString(R.string.coupon_applied, model.getCouponCode()));
        sheet.discountStatus.setVisibility(View.VISIBLE);
        String credits = AppUtils.getPrefs(sheet.root.getContext()).getString("CURRENT_REFERRAL_CREDITS", "0");
        // A price of "500" with saved credits of "100" shows 400; missing credits count as "0",
        // and both values must parse as numbers or parseDouble throws.
        sheet.amountText.setText(AppUtils.formatAmount(Double.parseDouble(model.price) - Double.parseDouble(credits)));
    }

    /** The sheet of a course's up-sell items, none ticked at first: each tick updates the total; proceed is the buy button's click. */
    public static BottomSheetDialog showUpSell(Context context, CourseModel course, ArrayMap<String, String> selected,
            View.OnClickListener proceed) {
        // Empties the caller's map first, so earlier picks never count; the same map is handed to
        // the adapter.
        selected.clear();
        StoreFragmentBinding binding = StoreFragmentBinding.inflate(LayoutInflater.from(context));
        UpSellAdapter adapter = new UpSellAdapter((item, checked, model) -> {
            // Each change recomputes the total from scratch: the callback model's price with any
            // "EMI - " prefix removed, plus every value in the selected map. For example, "EMI -
            // 1000" with picks of 200 and 300 gives 1500, and a price that is not a whole number
            // makes parseInt throw.
            int total = Integer.parseInt(model.getPrice().replace("EMI - ", ""));
            for (String price : selected.values()) {
                total += Integer.parseInt(price);
            }
            binding.totalPriceText.setText("Total Price : \u20b9 " + total);
        }, course, selected);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.root);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.differ.submitList(course.getUpSellModelList());
        // Before any tick, the total shows the course's own price.
        binding.totalPriceText.setText("Total Price : \u20b9 " + course.getPrice());
        binding.buyButton.setOnClickListener(proceed);
        dialog.show();
        return dialog;
    }

    /** The payment sheet for a course, with the up-sell items picked for it. */
    public static void payForCourse(AppCompatActivity activity, CourseModel course, PurchaseType type, int paymentMode,
            int isBookSelected, Map<String, String> upSell, String pricePlanId) {
        // Fills the dialog model from the course together with the given purchase type, payment
        // mode, book choice, up-sell map and price plan; the other slots take empty or default
        // values.
        DialogPaymentModel model = new DialogPaymentModel(course.getId(), type, course.getCourseName(), course.getCourseThumbnail(),
                course.getPrice(), course.getPriceWithoutGst(), course.getMrp(), course.getPriceKicker(), paymentMode, isBookSelected,
                course.getTest_series_id(), upSell, "", null, false, null, null, pricePlanId, course.getUhsPrice(), 0,
                course.getTestPassCompulsory(), course.getDisableDiscountCode());
        PaymentSheet sheet = PaymentSheet.inflate(activity.getLayoutInflater());
        // Creates a new controller and helper on each call; the null result listener makes show
        // fall back to this controller's toasts, and no store order is passed.
        new PaymentController(activity, new PaymentDialogHelper(activity)).show(sheet, model,
                new ViewModelProvider(activity).get(CustomPaymentViewModel.class), new PaymentListener() {
                    @Override
                    public void onDiscountApplied(DiscountModel discount) {
                        applyDiscount(sheet, discount);
                    }

                    // Loading changes are ignored on this path.
                    @Override
                    public void setLoadingVisible(boolean isVisible) {
                    }
                }, null, null);
    }
}
