/*
 * Holds the views of the instant-doubts screen: a lock image, an options row with gallery and
 * camera buttons, a preview with its image, and retry and upload buttons. The constructor only
 * assigns fields and does no lookup, null check or inflation, so the caller decides where every
 * view comes from and whether any may be null.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Binding of fragment_course_instant_doubts (CourseDoubtsFragment binds it itself). */
public final class CourseDoubtsBinding {
    public final RelativeLayout root;
    public final LinearLayout layout;
    public final ImageView lock;
    public final LinearLayout optionsLayout;
    public final ImageButton pickFromGallery;
    public final RelativeLayout preview;
    public final ImageView previewImage;
    public final Button retry;
    public final ImageButton takePhoto;
    public final Button upload;

    /**
     * Arguments map one to one onto the fields with the same names.
     */
    public CourseDoubtsBinding(RelativeLayout root, LinearLayout layout, ImageView lock, LinearLayout optionsLayout,
            ImageButton pickFromGallery, RelativeLayout preview, ImageView previewImage, Button retry,
            ImageButton takePhoto, Button upload, int variant) {
        this.root = root;
        this.layout = layout;
        this.lock = lock;
        this.optionsLayout = optionsLayout;
        this.pickFromGallery = pickFromGallery;
        this.preview = preview;
        this.previewImage = previewImage;
        this.retry = retry;
        this.takePhoto = takePhoto;
        this.upload = upload;
    }
}
