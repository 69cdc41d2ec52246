/*
 * Handles taps on the cart's checkout controls, with the behaviour chosen by the mode given at
 * construction. Mode 0 builds a bottom-sheet payment dialog, stores its binding and dialog on the
 * activity, and wires the sheet's buttons to CartActionListener and to new instances of this class
 * in modes 1 and 2. Those later instances read the activity's paymentBinding and paymentDialog, so
 * they depend on what mode 0 stored. In the coupon mode, an empty coupon shows an alert toast and
 * sends no discount request.
 */
package app.click

import android.view.View
import android.widget.Toast
import app.binding.PaymentSheet
import app.helpers.AppUtils
import app.payment.AppConfig
import com.appx.core.activity.CartActivity
import com.appx.core.model.CourseModel
import com.appx.core.model.DiscountRequestModel
import com.appx.core.model.PaymentDetailsModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.vkgupta.R

class CartClickListener(
    private val activity: CartActivity,
    private val mode: Int,
) : View.OnClickListener {

    // mode 0 opens the payment sheet, 1 pays through BharatX, any other mode applies the coupon
    override fun onClick(v: View?) {
        when (mode) {
            0  ->{
                // Saves the upsell items as JSON under COURSE_UPSELL_ITEMS before the sheet opens;
                // apply() writes in the background.
                activity.sharedPreferences.edit()
                    .putString("COURSE_UPSELL_ITEMS", Gson().toJson(activity.upsellItems))
                    .apply()
                // Each tap creates a new binding and dialog that replace the old ones, so the
                // listeners set below point at the current sheet.
                activity.paymentBinding = PaymentSheet.inflate(activity.layoutInflater)
                activity.paymentDialog = BottomSheetDialog(activity)
                activity.paymentDialog.setContentView(activity.paymentBinding.root)
                activity.paymentDialog.setCanceledOnTouchOutside(true)
                // The cast throws if the order item is not a CourseModel. The EMI option shows
                // only when the price contains "EMI - ", matched case-sensitively: "EMI - 499"
                // shows it, and "499" hides it.
                activity.paymentBinding.emiOption.visibility = if ((activity.orderModel.item as CourseModel).price.contains("EMI - ", false)) View.VISIBLE else View.GONE
                activity.paymentBinding.payButton.visibility = if (AppUtils.isPayButtonHidden()) View.GONE else View.VISIBLE
                activity.paymentBinding.otherPaymentLayout.visibility = if (AppConfig.isOtherPaymentHidden()) View.GONE else View.VISIBLE
                AppUtils.setPaymentDetails(
                    activity.paymentBinding,
                    PaymentDetailsModel(
                        (activity.orderModel.item as CourseModel).priceKicker, (activity.orderModel.item as CourseModel).priceWithoutGst,
                        "", (activity.orderModel.item as CourseModel).courseThumbnail
                    ), (activity.orderModel.item as CourseModel).courseName, activity.getPaymentSheetExtra(), 0
                )
                activity.paymentBinding.payButton.setOnClickListener(CartActionListener(activity, 0))
                activity.paymentBinding.emiOption.setOnClickListener(CartClickListener(activity, 1))
                // When discounts are enabled, old coupon text and status are cleared, so a
                // reopened sheet starts with an empty coupon field.
                if (activity.paymentViewModel.isDiscountEnabled) {
                    activity.paymentBinding.couponText.setText("")
                    activity.paymentBinding.couponInput.setText("")
                    activity.paymentBinding.discountStatus.visibility = View.GONE
                    activity.paymentBinding.couponLayout.visibility = View.VISIBLE
                } else {
                    activity.paymentBinding.couponLayout.visibility = View.GONE
                }
                activity.paymentBinding.couponLayout.setOnClickListener(CartActionListener(activity, 1))
                activity.paymentBinding.applyCouponButton.setOnClickListener(CartClickListener(activity, 2))
                // Calls show() only when the dialog is not already on screen.
                if (!activity.paymentDialog.isShowing) {
                    activity.paymentDialog.show()
                }
            }
            1 -> {
                // Closes the sheet before the EMI payment flow starts.
                activity.paymentDialog.dismiss()
                // Strips the "EMI - " prefix before pricing, so "EMI - 499" passes "499" to
                // getTransactionPrice, and the result is converted to Long. The typed coupon is
                // passed even when it is empty.
                activity.bharatXViewModel.initiatePayment(activity,
                    activity.paymentViewModel.getTransactionPrice((activity.orderModel.item as CourseModel).price.replace("EMI - ", "")).toLong(),
                    activity.orderModel.itemType, activity.orderModel.itemId, activity.paymentBinding.couponInput.text.toString())
            }
            else -> if (activity.paymentBinding.couponInput.text.toString().length == 0) Toast.makeText(
                activity,
                activity.resources.getString(R.string.coupon_alert),
                Toast.LENGTH_SHORT
            ).show()
            else activity.paymentViewModel.discount(
                activity,
                DiscountRequestModel(
                    activity.paymentBinding.couponInput.text.toString(), "",
                    activity.orderModel.itemType.toString(),
                    activity.orderModel.itemId.toString()
                )
            )
        }
    }
}
