/*
 * Callbacks for a store screen: loaded products, changes in loading state, and finishing.
 */
package listeners;

import com.appx.core.model.ProductDataItem;

import java.util.List;

public interface StoreListener {
    void onProductsLoaded(List<ProductDataItem> productDataItems);

    void finishActivity();

    void onLoadingChanged(boolean isLoading);
}
