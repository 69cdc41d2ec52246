/*
 * Round-trips values through ParcelVersionedParcel, which tags each field with a numeric id inside
 * a platform Parcel. The writer records ten fields and then closes the last one. The test rewinds
 * the parcel and reads the fields back in the same order through a fresh reader, giving each read
 * a default that is returned when the field is not found.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Parcel;

import androidx.core.graphics.drawable.IconCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {

    @Test
    public void fieldsRoundTripByIdWithDefaultsForMissingOnesAndNestedParcelables() {
        Parcel parcel = Parcel.obtain();
        // The same Parcel backs both the writer and the later reader.
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        out.writeInt(42, 1);
        out.writeString("doubt", 2);
        out.writeBoolean(true, 3);
        out.writeByteArray(new byte[] {1, 2}, 4);
        out.writeCharSequence("chat", 5);
        out.writeParcelable(Uri.parse("content://x/1"), 6);
        // A null array is written under id 7, and reading it returns null, not the empty-array
        // default.
        out.writeByteArray(null, 7);
        // A nested versioned parcelable comes back as a new IconCompat with the same content URI.
        out.writeVersionedParcelable(IconCompat.createWithContentUri("content://icon"), 8);
        out.writeInt(9, 9);
        out.writeInt(10, 10);
        out.closeField();

        // Rewinding to position 0 lets the new reader start at the first field.
        parcel.setDataPosition(0);
        ParcelVersionedParcel in = new ParcelVersionedParcel(parcel);
        assertEquals(42, in.readInt(0, 1));
        assertEquals("doubt", in.readString(null, 2));
        assertTrue(in.readBoolean(false, 3));
        assertArrayEquals(new byte[] {1, 2}, in.readByteArray(null, 4));
        assertEquals("chat", in.readCharSequence(null, 5).toString());
        assertEquals(Uri.parse("content://x/1"), in.readParcelable(null, 6));
        assertNull(in.readByteArray(new byte[0], 7));
        IconCompat icon = in.readVersionedParcelable(null, 8);
        assertEquals("content://icon", icon.getUri().toString());
        assertEquals(9, in.readInt(0, 9));
        // ids compare as decimal strings: 10, written after 9, reads as missing
        assertEquals(-1, in.readInt(-1, 10));
        parcel.recycle();
    }
}
