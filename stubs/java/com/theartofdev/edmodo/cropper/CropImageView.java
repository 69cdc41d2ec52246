// Stand-in for com.theartofdev.edmodo:android-image-cropper (not on Maven Central): only the crop result type.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    public static class CropResult {
        private final Uri mUri;

        CropResult(Uri uri) {
            mUri = uri;
        }

        public Uri getUri() {
            return mUri;
        }
    }
}
