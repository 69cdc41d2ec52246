/*
 * Lists free test series held by TestSeriesViewModel and handles opening, demo and purchase
 * actions from the list rows. The list is drawn from the view model's cached series whenever
 * showFreeTestSeries runs, which happens on fetch callbacks, on offline start and on every resume.
 * onBuyClicked sends offline series to a form activity and shows a payment sheet for the others.
 * The sheet's binding is kept in a field so a discount reported later through onDiscountApplied is
 * applied to the same sheet. showNoNetwork and showFreeTestSeries switch the list and the
 * no-network placeholder in opposite directions.
 */
package app.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PaymentSheet;
import app.click.ParentActivityCallback;
import app.empty.NoDataBinding;
import app.helpers.AppUtils;
import app.layouts.FragmentBinding;
import app.listener.PaymentListener;
import app.listeners.TestSeriesDataListener;
import app.listeners.TestSeriesListener;
import app.listeners.TestSeriesView;
import app.offline.NoNetworkBinding;
import app.payment.AppConfig;
import app.payment.PaymentController;
import app.payment.PaymentDialogHelper;
import app.ui.TestSeriesAdapter;
import app.view.ViewBinder;
import com.appx.core.activity.OfflineTestFormActivity;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FreeTestSeriesFragment extends BaseFragment implements TestSeriesView,
        TestSeriesAdapter.Listener, PaymentListener, TestSeriesDataListener {
    public TestSeriesViewModel viewModel;

    /**
     * Replaced on each online purchase, and read by onDiscountApplied to show the discount on the
     * sheet currently open.
     */
    public PaymentSheet paymentSheet;
    public FragmentBinding binding;
    public PaymentDialogHelper paymentDialogHelper;

    @Override
    public final void showFreeTestSeries(java.util.List<TestSeriesModel> list) {
        hideLoading();
        ((RecyclerView) binding.recycler).setVisibility(View.VISIBLE);
        ((NoNetworkBinding) binding.placeholderLayout).getRoot().setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ArrayList<TestSeriesModel> shownSeries = new ArrayList<>();
        for (TestSeriesModel testSeriesModel : list) {
            // Keeps only series whose total test count parses to zero or more, so a negative value
            // hides the series and a non-numeric one throws NumberFormatException.
            if (Integer.parseInt(testSeriesModel.getTotalTestTitle()) >= 0) {
                shownSeries.add(testSeriesModel);
            }
        }
        // A new adapter is built on every call, and the host activity must implement
        // TestSeriesListener or the cast fails.
        TestSeriesAdapter testSeriesAdapter = new TestSeriesAdapter(shownSeries,this, (TestSeriesListener) getActivity(), this, this);

        ((RecyclerView) binding.recycler).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        ((RecyclerView) binding.recycler).setAdapter(testSeriesAdapter);
        testSeriesAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        this.paymentDialogHelper = new PaymentDialogHelper((ParentActivityCallback) requireActivity(), this);

        // Online, the spinner shows and the list appears when the fetch calls back. Offline, the
        // cached list is drawn at once, after a fetch only when the cache is empty, so an empty
        // cache shows an empty list.
        if (AppUtils.isNetworkAvailable()) {
            showLoading();
            this.viewModel.fetchFreeTestSeries(this);
        } else {
            if (viewModel.getFreeTestSeries().isEmpty()) viewModel.fetchFreeTestSeries(this);
            showFreeTestSeries(viewModel.getFreeTestSeries());
        }

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 26));
    }

    @Override
    public final void onBuyClicked(TestSeriesModel testSeries) {
        // With purchases disabled, a toast replaces both the offline form and the payment sheet.
        if(AppConfig.isPurchaseDisabled()){
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AppUtils.isNullOrEmpty(testSeries.getOfflineTest()) && Objects.equals(testSeries.getOfflineTest(),"1")) {
            // The series is stored in the view model before the form activity starts.
            viewModel.setOfflineTestSeries(testSeries);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
        } else {
            // The price plan id comes from preferences and defaults to "" when none is stored.
            DialogPaymentModel model = new DialogPaymentModel(
                    testSeries.getId(),
                    PurchaseType.TestSeries,
                    testSeries.getTitle(),
                    testSeries.getLogo(),
                    testSeries.getOfferPrice(),
                    testSeries.getPriceWithoutGst(),
                    testSeries.getPrice(),
                    testSeries.getPriceKicker(), 0, 0, "", null, "", null, false,
                    null, null, preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID",""), "", 0, "0",testSeries.getDisableDiscountCode()
            );
            paymentSheet = PaymentSheet.inflate(getLayoutInflater());
            // The sheet is shown with the fragment as both listener arguments, so its results
            // return to the callbacks below.
            new PaymentController(context, paymentDialogHelper).show(paymentSheet, model, customPaymentViewModel,  this,this, null);
        }
    }

    /** A row's tap (ClickDispatcher kind 21): the series of that title is selected and opened. */
    @Override
    public final void openTestSeries(String title) {
        // Picks the first series whose title equals the given one, stores it, then tells the
        // activity to open it; with no match nothing happens.
        for (TestSeriesModel testSeries : viewModel.getFreeTestSeries()) {
            if (Objects.equals(testSeries.getTitle(), title)) {
                onTestSeriesSelected(testSeries);
                ((TestSeriesListener) getActivity()).openTestSeries(testSeries);
                return;
            }
        }
    }

    @Override
    public final void onTestSeriesSelected(TestSeriesModel testSeries) {
        // Every selection resets the hide-solution flag before storing the series.
        viewModel.setHideSolution(false);
        this.viewModel.setSelectedTestSeries(testSeries);
    }

    @Override
    public final void hideProgress() {
        hideLoading();
    }

    @Override
    public final void showProgress() {
        showLoading();
    }

    @Override
    public final void showNoNetwork() {
        // The spinners stop and the list is hidden, leaving only the no-network layout visible.
        hideLoading();
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((RecyclerView) binding.recycler).setVisibility(View.GONE);
        ((NoNetworkBinding) binding.placeholderLayout).getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDiscountApplied(DiscountModel discount) {
        hideLoading();
        // Applies the discount to the sheet saved by the latest onBuyClicked.
        applyDiscount(paymentSheet, discount);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws from the view model's cache on every resume, so the list matches what the view
        // model holds after returning from another screen.
        showFreeTestSeries(viewModel.getFreeTestSeries());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_test_series, null, false);
        // As in the feed screen, id tracks the view being looked up so the exception names the
        // first one missing.
        int id = R.id.no_data_layout;
        View noDataView = ViewBinder.findChildViewById(view, R.id.no_data_layout);
        if (noDataView != null) {
            NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
            id = R.id.no_network_layout;
            View noNetworkView = ViewBinder.findChildViewById(view, R.id.no_network_layout);
            if (noNetworkView != null) {
                NoNetworkBinding noNetworkBinding = NoNetworkBinding.bind(noNetworkView);
                id = R.id.test_series_list;
                RecyclerView testSeriesList = (RecyclerView) ViewBinder.findChildViewById(view, R.id.test_series_list);
                if (testSeriesList != null) {
                    id = R.id.test_series_swipe_refresh;
                    SwipeRefreshLayout testSeriesSwipeRefresh = (SwipeRefreshLayout) ViewBinder.findChildViewById(view, R.id.test_series_swipe_refresh);
                    if (testSeriesSwipeRefresh != null) {
                        this.binding = new FragmentBinding((LinearLayout) view, noDataBinding, noNetworkBinding, testSeriesList, testSeriesSwipeRefresh, 11);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onQuizListLoaded(List<QuizTestSeriesDataModel> quizzes) {

    }

    @Override
    public final void onQuizDataLoaded(QuizTestSeriesDataModel quizTestSeries) {

    }

    @Override
    public final void onDemoClicked(String item) {
        // The demo item must be a numeric string, since it is parsed for the logged event.
        logEvent("View Demo", 3, Integer.parseInt(item));
    }

    @Override
    public final void showMessage(String message) {
        Context context = this.context;
        // Both message callbacks skip the toast when the context is null.
        if(context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showToast(String message) {
        Context context = this.context;
        if(context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void hideMyTestSeries() {
        // Only sets the view model's my-test-series flag to false.
        viewModel.setMyTestSeries(false);
    }
}
