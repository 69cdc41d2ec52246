/*
 * Tests PdfPageHolder both as a binding of item_test_attempt (variant 5) and as a value-to-pixel
 * transformer on a chart viewport.
 */
package app.binding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appx.core.Appx;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfPageHolderTest {

    @Test
    public void bindsTheAttemptRowAndNamesAMissingView() {
        View row = LayoutInflater.from(Appx.appContext).inflate(R.layout.item_test_attempt, null);
        PdfPageHolder holder = PdfPageHolder.bind(row);
        assertEquals(5, holder.variant);
        assertSame(row, holder.pdfLayout);
        assertSame(row.findViewById(R.id.attempt), holder.getLinearRoot());
        assertSame(row.findViewById(R.id.title), holder.title);

        ((LinearLayout) row.findViewById(R.id.attempt)).removeView(row.findViewById(R.id.reattempt));
        // With reattempt removed from the attempt layout, bind must fail, and only the ending of
        // the message is checked.
        try {
            PdfPageHolder.bind(row);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("id/reattempt"));
        }
    }

    @Test
    public void mapsValuesToPixelsAndBack() {
        ViewPortHandler port = new ViewPortHandler();
        port.setChartDimens(220, 120);
        // A 220×120 chart with 10 px offsets on each side leaves a 200×100 content area starting
        // at (10, 10).
        port.restrainViewPort(10, 10, 10, 10);
        PdfPageHolder t = new PdfPageHolder(port);
        // x is mapped from 10 over a range of 50 and y from 0 over a range of 100, and the offset
        // matrix is updated after this and before any mapping.
        t.updateValueMatrix(10, 50, 100, 0);
        t.updateOffsetMatrix();
        MPPointD p = t.mapValueToView(35, 50);
        assertEquals(110, p.x, 1e-4);     // (35-10) * 200/50 + offset 10
        assertEquals(60, p.y, 1e-4);      // -50 * 100/100 + (120 - 10)
        // Mapping the pixel back must give the original value, which shows the two directions
        // invert each other.
        MPPointD back = t.mapViewToValue(110, 60);
        assertEquals(35, back.x, 1e-4);
        assertEquals(50, back.y, 1e-4);

        t.updateValueMatrix(10, 0, 100, 0);  // a zero range collapses x instead of going infinite
        assertEquals(10, t.mapValueToView(99, 0).x, 1e-4);
    }
}
