package app.parcel;

import a0.f;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Writes each field as a header of two ints, the field's size and its id, followed by the value.
 * The size counts from the start of the header, so a reader can jump from one header to the next.
 */
public final class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Stays -1 until p opens the first field, and a() does nothing while it is negative.
     */
    public int currentField;
    public int fieldNumber;
    public final Parcel parcel;
    public int position;
    public final String prefix;
    public final SparseIntArray positions;

    public final int startPosition;
    public final int endPosition;

    /**
     * Covers the parcel from its current data position to the end of its data.
     */
    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new v.a_2<String, Method>(),
                new v.a_2<String, Method>(), new v.a_2<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, v.a_2<String, Method> readCache,
            v.a_2<String, Method> writeCache, v.a_2<String, Class> parcelizerCache) {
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
     * Patches the size slot that p wrote. The size is the length from the header start to the
     * current position, header included, so a header at 100 with data now at 140 gets 40. The data
     * position is then restored so writing continues after the value.
     */
    @Override
    public final void a() {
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
    public final VersionedParcel b() {
        Parcel parcel = this.parcel;
        // The child starts at the current data position. Its end is the parent's end while the
        // parent has not stepped through any field yet, and the parent's position otherwise. It
        // shares the parent's three caches.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, f.n(new StringBuilder(), this.prefix, "  "), this.a, this.b, this.c);
    }

    @Override
    public final boolean f() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] g() {
        int readInt = this.parcel.readInt();
        // A negative length, which r writes for null, reads back as null.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean i(int field) {
        // Skips field by field until the wanted one is found or passed
        while (true) {
            int current = this.position;
            int end = this.endPosition;
            if (current >= end) {
                return this.fieldNumber == field;
            }
            int number = this.fieldNumber;
            if (number == field) {
                return true;
            }
            // Ids are compared as decimal strings, so 10 sorts before 9. Fields must be laid out
            // in that order, or later ones are reported missing.
            if (String.valueOf(number).compareTo(String.valueOf(field)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            // Reads the next header, size then id, and advances position by that size to the
            // following header.
            int readInt = parcel.readInt();
            this.fieldNumber = parcel.readInt();
            this.position = readInt + this.position;
        }
    }

    @Override
    public final int j() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T l() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final String n() {
        return this.parcel.readString();
    }

    @Override
    public final void p(int field) {
        // Closes the previous field before recording where this header starts.
        a();
        this.currentField = field;
        this.positions.put(field, this.parcel.dataPosition());
        // Placeholder size, overwritten by a() once the value is written.
        t(0);
        t(field);
    }

    @Override
    public final void q(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void r(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public final void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void t(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void v(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void x(String str) {
        this.parcel.writeString(str);
    }
}
