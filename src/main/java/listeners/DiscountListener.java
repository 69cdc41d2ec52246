/*
 * Callbacks for a discount list: one for the loaded discounts, one for a picked discount.
 */
package listeners;

import com.appx.core.model.FeaturedDiscountDataModel;

import java.util.List;

/** The discount codes offered on the payment sheet. */
public interface DiscountListener {
    void onDiscountSelected(FeaturedDiscountDataModel discount);

    void onDiscountsLoaded(List<FeaturedDiscountDataModel> discounts);
}
