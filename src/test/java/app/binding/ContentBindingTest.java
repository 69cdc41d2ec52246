/*
 * Checks that ContentBinding.bind maps item_content as variant 2 and names the first missing
 * required view in its NullPointerException.
 */
package app.binding;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentBindingTest {

    @Test
    public void bindMapsTheContentRowAndNamesTheFirstMissingView() {
        Context context = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(context).inflate(R.layout.item_content, null);
        ContentBinding binding = ContentBinding.bind(row);
        assertEquals(2, binding.variant);
        assertSame(row, binding.root);
        // The field names do not follow the ids: title holds the contents view, detail holds the
        // title view, action holds lock and footer holds view.
        assertSame(row.findViewById(R.id.contents), binding.title);
        assertSame(row.findViewById(R.id.title), binding.detail);
        assertSame(row.findViewById(R.id.lock), binding.action);
        assertSame(row.findViewById(R.id.view), binding.footer);

        // lock is a direct child of the row, so removing it makes the next bind fail on exactly
        // that id.
        View lock = row.findViewById(R.id.lock);
        ((ViewGroup) row).removeView(lock);
        try {
            ContentBinding.bind(row);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.vkgupta:id/lock", e.getMessage());
        }
    }
}
