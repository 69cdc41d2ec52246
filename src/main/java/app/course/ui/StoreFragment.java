/*
 * Lists store products in a paged RecyclerView and receives results as the StoreListener for
 * StoreViewModel. onViewCreated picks a grid or list layout, attaches StoreProductAdapter and
 * requests the first page, either by category arguments or by offset. A scroll listener then
 * requests further pages at the end of the list. The scroll listener sets isLoadingMore and adds a
 * null placeholder item; onProductsLoaded removes them and appends only products not already
 * listed.
 */
package app.course.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.StoreProductAdapter;
import app.payment.AppConfig;
import app.binding.StoreFragmentBinding;
import app.helpers.AppUtils;
import helpers.DisplayUtils;
import helpers.GridSpacingItemDecoration;

import com.appx.core.model.ProductDataItem;
import com.appx.core.viewmodel.DashboardViewModel;
import com.appx.core.viewmodel.StoreViewModel;
import com.vkgupta.R;

import viewbinding.NoDataLayoutBinding;
import listeners.ResultListener;
import listeners.StoreListener;
import offline.NoNetworkLayoutBinding;
import app.view.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment implements StoreListener, ResultListener {

    public boolean useGridLayout;
    public StoreProductAdapter productAdapter;
    public boolean isLoadingMore = false;

    public StoreViewModel storeViewModel;
    public Context context;
    public StoreFragmentBinding binding;
    public DashboardViewModel dashboardViewModel;

    public StoreFragment() {
        AppConfig config = AppConfig.INSTANCE;
        // Read once at construction: the grid is used only when a store config exists and its flag
        // is exactly "1"; "1".equals keeps a null flag from throwing.
        useGridLayout = config.hasStoreConfig() && "1".equals(config.getConfig().getStudyMaterial().getGRID_LAYOUT_IN_STORE());
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onResult(@NonNull Boolean status, @NonNull String message) {}

    @Override
    public void finishActivity() {
        requireActivity().finish();
    }

    @Override
    public void onProductsLoaded(List<ProductDataItem> productDataItems) {
        // The empty state shows only when the page is empty and nothing has been listed yet; an
        // empty later page keeps the existing list.
        if (AppUtils.isListEmpty(productDataItems) && productAdapter.getItemCount() == 0) {
            ((NoDataLayoutBinding) binding.noDataLayout).getRoot().setVisibility(View.VISIBLE);
            ((RecyclerView) binding.storeRecycler).setVisibility(View.GONE);
            return;
        }
        ((NoDataLayoutBinding) binding.noDataLayout).getRoot().setVisibility(View.GONE);
        ((RecyclerView) binding.storeRecycler).setVisibility(View.VISIBLE);
        // On the first load the adapter is empty and nothing is removed; after that the last item
        // is the null added by the scroll listener. An empty later page still clears
        // isLoadingMore, so reaching the end again sends another request.
        if (productAdapter.getItemCount() != 0) {
            // drop the placeholder added while the next page was loading
            productAdapter.items.remove(productAdapter.getItemCount() - 1);
            isLoadingMore = false;
        }
        List<ProductDataItem> items = productAdapter.items;
        ArrayList<ProductDataItem> newItems = new ArrayList<>();
        // Only existing items are checked, through contains and therefore ProductDataItem
        // equality; repeats within the incoming page are all kept.
        for (ProductDataItem item : productDataItems) {
            if (!items.contains(item)) {
                newItems.add(item);
            }
        }
        productAdapter.items.addAll(newItems);
        // Redraws the whole list, which also covers the placeholder removal above.
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used for the layout managers and the adapter in onViewCreated, and cleared in onDetach.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, null, false);
        // id follows each lookup so the exception below names the missing view.
        int id = R.id.no_data_layout;
        View noDataView = ViewBinder.findChildViewById(view, R.id.no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataView);
            id = R.id.no_network_layout;
            View noNetworkView = ViewBinder.findChildViewById(view, R.id.no_network_layout);
            if (noNetworkView != null) {
                NoNetworkLayoutBinding noNetworkLayout = NoNetworkLayoutBinding.bind(noNetworkView);
                id = R.id.store_heading;
                TextView storeHeading = (TextView) ViewBinder.findChildViewById(view, R.id.store_heading);
                if (storeHeading != null) {
                    id = R.id.storeRecycler;
                    RecyclerView storeRecycler = (RecyclerView) ViewBinder.findChildViewById(view, R.id.storeRecycler);
                    if (storeRecycler != null) {
                        return (binding = new StoreFragmentBinding((RelativeLayout) view, noDataLayout, noNetworkLayout, storeHeading, storeRecycler, 9)).getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        storeViewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        if (useGridLayout) {
            ((RecyclerView) binding.storeRecycler).setLayoutManager(new GridLayoutManager(context, 2));
            ((RecyclerView) binding.storeRecycler).addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(context, 0)));
        } else {
            ((RecyclerView) binding.storeRecycler).setLayoutManager(new LinearLayoutManager(context));
        }
        ((RecyclerView) binding.storeRecycler).setHasFixedSize(true);
        productAdapter = new StoreProductAdapter(context, this, this);
        ((RecyclerView) binding.storeRecycler).setAdapter(productAdapter);
        // A null getArguments() throws inside the try, as would any failure from getNewBooks; both
        // fall back to fetching by offset from 0.
        try {
            String category = getArguments().getString("category");
            String subCategory = getArguments().getString("subCategory");
            storeViewModel.getNewBooks(this, category, subCategory);
        } catch (Exception e) {
            storeViewModel.fetchProducts(this, 0, true);
        }
        ((RecyclerView) binding.storeRecycler).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (AppUtils.isRecyclerAtEnd((RecyclerView) binding.storeRecycler)) {
                    // The flag stops repeated onScrolled callbacks at the end from sending
                    // overlapping requests before the page arrives.
                    if (!isLoadingMore) {
                        // placeholder item shown while the next page loads
                        productAdapter.items.add(null);
                        isLoadingMore = true;
                        // The offset leaves out the placeholder: with 20 products listed, the null
                        // makes 21 items and 20 is sent.
                        storeViewModel.fetchProducts(
                                StoreFragment.this,
                                productAdapter.getItemCount() - 1,
                                false
                        );
                    }
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The fragment holds no context after detaching; code running later sees null.
        context = null;
    }

}
