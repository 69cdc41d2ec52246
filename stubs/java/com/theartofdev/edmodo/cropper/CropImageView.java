// Stand-in for com.theartofdev.edmodo:android-image-cropper (not on Maven Central): the crop result type
// and the guidelines setting.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Not a View here, unlike the library's, which extends FrameLayout.
 */
public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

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
