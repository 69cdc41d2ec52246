/*
 * Stores a VersionedParcel's fields in an Android Parcel. Each field is framed by a two-int
 * header, the field's total size and then its number, followed by the value. setOutputField
 * records where each header starts and writes a zero size, which closeField later overwrites. Each
 * new setOutputField closes the field before it, so the last field gets its size only when
 * closeField is called again. On reading, readField walks the headers from position up to
 * endPosition, jumping by each size, and leaves the parcel at the wanted value. createSubParcel
 * reads the same Parcel, ending where the current field ends, and shares the method and class
 * caches.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Stays -1 until setOutputField opens the first field, and closeField() does nothing while it is negative.
     */
    public int currentField;
    /**
     * Number of the header that readField read last, or -1 before the first one. readField
     * compares it with the wanted field before reading further.
     */
    public int fieldNumber;
    public final Parcel parcel;
    /**
     * Read cursor at the next header to examine. It starts at startPosition and advances by each
     * header's size.
     */
    public int position;
    public final String prefix;
    /**
     * Maps a field number to the offset of its header, for closeField to use. Writing the same
     * number twice keeps the later offset.
     */
    public final SparseIntArray positions;

    public final int startPosition;
    /**
     * Reading stops once position reaches this. For the one-argument constructor it is the
     * parcel's dataSize at creation.
     */
    public final int endPosition;

    public ParcelVersionedParcel(Parcel parcel) {
        // Starts reading at the parcel's current data position, with an empty prefix and new,
        // empty caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.positions = new SparseIntArray();
        this.currentField = -1;
        this.fieldNumber = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = start;
        this.prefix = prefix;
    }

    /**
     * Patches the size slot that setOutputField wrote. The size is the length from the header start to the
     * current position, header included, so a header at 100 with data now at 140 gets 40. The data
     * position is then restored so writing continues after the value.
     */
    @Override
    public final void closeField() {
        int field = this.currentField;
        if (field >= 0) {
            // Go back to the field header and write the field's size
            int fieldStart = this.positions.get(field);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final VersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        // The child starts at the current data position. It ends at this parcel's end when no
        // header has been read yet (position still equals startPosition), and otherwise at
        // position, the start of the next field. Each nesting level appends two spaces to prefix.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final boolean readBoolean() {
        // Any non-zero int reads as true, which matches the 1 and 0 that writeBoolean writes.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int length = this.parcel.readInt();
        // A negative length, which writeByteArray writes for null, reads back as null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean readField(int field) {
        // Skips field by field until the wanted one is found or passed
        while (true) {
            int current = this.position;
            int end = this.endPosition;
            if (current >= end) {
                // At the end of the range, the result only reports whether the last header read
                // was the wanted one.
                return this.fieldNumber == field;
            }
            int number = this.fieldNumber;
            if (number == field) {
                return true;
            }
            // Field numbers are compared as decimal strings. When the current number sorts after
            // the wanted one, for example "7" against "4", the field is treated as absent. While
            // fieldNumber is still -1, "-1" sorts before any non-negative number's string, so this
            // check never stops the loop before the first header is read.
            if (String.valueOf(number).compareTo(String.valueOf(field)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            // The size includes the header itself, so position plus size lands on the next header.
            // After the two reads, the data position sits at this field's value, which is where a
            // true return leaves it.
            parcel.setDataPosition(this.position);
            int size = parcel.readInt();
            this.fieldNumber = parcel.readInt();
            this.position = size + this.position;
        }
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Parcelable classes are loaded with this class's class loader.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void setOutputField(int field) {
        // Patches the previous field's size before this field's header is written after it.
        closeField();
        this.currentField = field;
        this.positions.put(field, this.parcel.dataPosition());
        // Placeholder size, overwritten by closeField() once the value is written.
        writeInt(0);
        writeInt(field);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // For null, only the -1 length is written, with no array after it.
        this.parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    // The library's other field types, which R8 stripped from the app's copy (unused there).
    @Override
    public final void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes, offset, len);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public final void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public final void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public final void writeStrongBinder(IBinder binder) {
        this.parcel.writeStrongBinder(binder);
    }

    @Override
    public final void writeStrongInterface(IInterface iInterface) {
        this.parcel.writeStrongInterface(iInterface);
    }

    @Override
    public final void writeBundle(Bundle bundle) {
        this.parcel.writeBundle(bundle);
    }

    @Override
    public final long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public final Bundle readBundle() {
        // The Bundle's contents are loaded with the class loader of this object's class.
        return this.parcel.readBundle(getClass().getClassLoader());
    }
}
