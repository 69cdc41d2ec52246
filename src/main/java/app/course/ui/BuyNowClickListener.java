/*
 * On click, reads the series the quiz title fragment holds at that moment and packs it into a
 * DialogPaymentModel together with the stored price plan id. It then inflates a fresh payment
 * sheet onto the fragment and hands both to a PaymentController, with the fragment serving as both
 * listeners.
 */
package app.course.ui;

import android.view.View;

import app.binding.PaymentSheet;
import app.payment.PaymentController;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.QuizTestSeriesDataModel;

/** "Buy now" on the quiz title list (kind 15): opens the payment sheet for the series. */
public final class BuyNowClickListener implements View.OnClickListener {
    public final QuizTestTitleFragment fragment;
    public final int kind;

    public BuyNowClickListener(QuizTestTitleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, not at construction, so the payment uses whichever series the
        // fragment holds when tapped; a null series throws.
        QuizTestSeriesDataModel series = fragment.testSeriesModel;
        // The price plan id falls back to an empty string when none was stored under
        // COURSE_SELECTED_PRICE_PLAN_ID.
        DialogPaymentModel model = new DialogPaymentModel(series.getId(), PurchaseType.TestSeries, series.getTitle(),
                series.getLogo(), series.getOfferPrice(), "", "", "", 0, 0, series.getId(), null, "", null, false,
                null, null, fragment.preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), "", 0, "0", "0");
        // The sheet is kept on the fragment, where onDiscountApplied writes the server's answer.
        fragment.paymentsBinding = PaymentSheet.inflate(fragment.getLayoutInflater());
        new PaymentController(fragment.requireActivity(), fragment.paymentDialogHelper).show(fragment.paymentsBinding, model,
                fragment.customPaymentViewModel, fragment, fragment, null);
    }
}
