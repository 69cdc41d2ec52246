// Stand-in for com.theartofdev.edmodo:android-image-cropper (not on Maven Central): the crop options
// handed to the crop screen.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    /**
     * Starts false here, while the library's constructor sets it to true.
     */
    public boolean autoZoomEnabled;

    /**
     * Checks nothing. The library's validate throws IllegalArgumentException on out-of-range
     * options.
     */
    public void validate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeByte((byte) (autoZoomEnabled ? 1 : 0));
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
            options.autoZoomEnabled = in.readByte() != 0;
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
