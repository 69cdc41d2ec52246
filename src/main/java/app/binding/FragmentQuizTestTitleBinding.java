/*
 * inflate inflates fragment_quiz_test_title with no parent and casts its root to
 * SwipeRefreshLayout. The private constructor then finds every other view once by id. root and
 * swipeRefresh hold the same object. Nothing checks the lookups, so a missing id leaves a null
 * field that fails on first use. A view whose type differs from its field throws at assignment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vkgupta.R;

/** The views of fragment_quiz_test_title. */
public final class FragmentQuizTestTitleBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView nestedScroll;
    public final RecyclerView testTitleList;
    public final RecyclerView pdfList;
    public final RecyclerView subjectiveList;
    public final Button buyNow;
    /**
     * Typed as View, so any view type under the share id fits.
     */
    public final View share;
    public final LinearLayout noNetworkLayout;
    public final LinearLayout noDataLayout;
    public final LinearLayout mockTestLayout;
    public final TextView name;
    public final TextView offerPrice;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final ImageView packageImage;

    /**
     * Private, so inflate is the only way to build one.
     */
    private FragmentQuizTestTitleBinding(SwipeRefreshLayout root) {
        this.root = root;
        // The same object as root, kept under a second name for refresh handling.
        this.swipeRefresh = root;
        this.nestedScroll = root.findViewById(R.id.nested_scroll);
        this.testTitleList = root.findViewById(R.id.test_title_list);
        this.pdfList = root.findViewById(R.id.pdf_list);
        this.subjectiveList = root.findViewById(R.id.subjective_list);
        this.buyNow = root.findViewById(R.id.buy_now);
        this.share = root.findViewById(R.id.share);
        this.noNetworkLayout = root.findViewById(R.id.no_network_layout);
        this.noDataLayout = root.findViewById(R.id.no_data_layout);
        this.mockTestLayout = root.findViewById(R.id.mock_test_layout);
        this.name = root.findViewById(R.id.name);
        this.offerPrice = root.findViewById(R.id.offer_price);
        this.feature1 = root.findViewById(R.id.feature_1);
        this.feature2 = root.findViewById(R.id.feature_2);
        this.feature3 = root.findViewById(R.id.feature_3);
        this.packageImage = root.findViewById(R.id.package_image);
    }

    /**
     * With no parent, the root's XML layout attributes are ignored until the caller adds it to a
     * container.
     */
    public static FragmentQuizTestTitleBinding inflate(LayoutInflater inflater) {
        return new FragmentQuizTestTitleBinding(
                (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_quiz_test_title, null, false));
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
