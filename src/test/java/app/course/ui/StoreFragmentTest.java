/*
 * Robolectric tests for StoreFragment hosted in StoreActivity cover paging through the product
 * list, the empty state, and a category view whose grid is set by config. open launches the
 * activity with the given intent and takes the fragment from R.id.store_container. layout gives a
 * view's window a fixed 480×800 size so RecyclerView creates holders the tests can reach. The
 * intent selects the request path: feedPost builds one used with get/products, while category and
 * subCategory extras lead to get/new_books.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.StoreActivity;
import com.appx.core.model.ConfigurationModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.payment.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    static StoreFragment open(Intent intent) {
        StoreActivity activity = launch(StoreActivity.class, intent);
        return (StoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.store_container);
    }

    /**
     * Exact measure specs and a layout at the same bounds are needed: without this pass the list
     * has no size, no children are created and findViewHolderForAdapterPosition returns null.
     */
    public static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Price is 100 plus the index, so product 2 at position 1 shows ₹102.
     */
    static Map<String, String> product(int i, String category) {
        return Map.of("id", "" + i, "title", "Book " + i, "price", "" + (100 + i), "category", category, "subCategory", "maths");
    }

    @Test
    public void storeListsProductsAndLoadsTheNextPageAtTheEnd() throws Exception {
        List<Object> products = new ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            products.add(product(i, "books"));
        }
        // AppConfig is process-wide; clearing it keeps a grid setting from another test from
        // changing the layout manager asserted below.
        AppConfig.INSTANCE.setConfig(null);
        StoreFragment store = open(com.appx.core.ReachTest.feedPost(server().put("get/products", products), "7"));
        waitFor(() -> store.productAdapter.getItemCount() == 10);
        RecyclerView list = (RecyclerView) store.binding.storeRecycler;
        layout(list);
        TextView price = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price);
        assertEquals("₹102", price.getText().toString());
        boolean[] card = {false};
        // Replacing the card's listener with one that sets a flag shows whether the price view
        // forwards its tap to the card.
        list.findViewHolderForAdapterPosition(1).itemView.setOnClickListener(v -> card[0] = true);
        price.performClick(); // the price passes its tap to the product card (SwitchClickListener 26)
        assertTrue(card[0]);
        // Scrolling past the end must set isLoadingMore at once and append a null loader row at
        // index 10. When loading clears, the remaining four of the 14 products are appended and no
        // null is left.
        list.scrollBy(0, 100000);
        assertTrue(store.isLoadingMore);
        assertNull(store.productAdapter.items.get(10));
        waitFor(() -> !store.isLoadingMore);
        assertEquals(14, store.productAdapter.getItemCount());
        assertEquals("Book 14", store.productAdapter.items.get(13).title);
        assertFalse(store.productAdapter.items.contains(null));
        // With no config, the list must use a layout manager other than the grid.
        assertTrue(list.getLayoutManager().getClass() != GridLayoutManager.class);
    }

    @Test
    public void storeShowsTheEmptyStateWhenThereIsNothingToSell() throws Exception {
        StoreFragment store = open(com.appx.core.ReachTest.feedPost(server().put("get/products", List.of()), "7"));
        waitFor(() -> ((RecyclerView) store.binding.storeRecycler).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, store.requireView().findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void aCategoryShowsOnlyItsBooksInTheConfiguredGrid() throws Exception {
        // Two of the three new books are in the books category; the notes entry must be dropped,
        // so position 1 holds Book 3.
        server().put("get/new_books", List.of(product(1, "books"), product(2, "notes"), product(3, "books")));
        ConfigurationModel config = new ConfigurationModel();
        config.studyMaterial = new ConfigurationModel.StudyMaterialConfig();
        // A GRID_LAYOUT_IN_STORE value of "1" must give a grid with two spans.
        config.studyMaterial.GRID_LAYOUT_IN_STORE = "1";
        AppConfig.INSTANCE.setConfig(config);
        Intent intent = new Intent().putExtra("category", "books").putExtra("subCategory", "maths");
        StoreFragment store = open(intent);
        waitFor(() -> store.productAdapter.getItemCount() == 2);
        assertEquals("Book 3", store.productAdapter.items.get(1).title);
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) store.binding.storeRecycler).getLayoutManager()).getSpanCount());
        AppConfig.INSTANCE.setConfig(null);
    }
}
