/*
 * Checks that PaymentViewHolder forwards taps: a tap on either item area reaches that item's image
 * listener, and a tap on the row itself reaches the arrow icon's listener. The row is inflated
 * from the real layout, and the taps are recorded in the order they arrive.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentViewHolderTest {

    @Test
    public void tapsOnAnItemsAreaOrTheRowReachItsImageOrArrow() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_payment_row, null);
        PaymentViewHolder holder = new PaymentViewHolder(row);
        List<String> tapped = new ArrayList<>();
        holder.firstItem.image.setOnClickListener(v -> tapped.add("first"));
        holder.secondItem.image.setOnClickListener(v -> tapped.add("second"));
        holder.arrowIcon.setOnClickListener(v -> tapped.add("arrow"));
        // Tapping the second area first shows that each area is wired to its own image rather than
        // to the first one.
        row.findViewById(R.id.second_item).performClick();
        row.findViewById(R.id.first_item).performClick();
        row.performClick();
        assertEquals(List.of("second", "first", "arrow"), tapped);
    }
}
