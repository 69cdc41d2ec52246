/*
 * Lets a user attach an image to a course doubt by camera or gallery, and shows a cropped preview
 * of it. onCreateView looks up every required child and builds the binding. onViewCreated then
 * reads the isPurchased argument to dim and lock the layout, registers four activity-result
 * launchers with callback objects that each get this fragment and a kind number, asks for storage
 * permission and wires the four buttons. The crop activity's result arrives in onActivityResult,
 * which swaps the option buttons for the preview and saves the cropped bitmap as Base64 in
 * preferences. compressToBase64 and saveCompressedImage scale, compress and encode or store a
 * given bitmap.
 */
package app.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vkgupta.R;

import app.binding.CourseDoubtsBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import app.helpers.AppUtils;
import kotlin.Pair;
import app.view.ViewBinder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Objects;

public final class CourseDoubtsFragment
    extends BaseFragment {

    /**
     * Read from the fragment arguments in onViewCreated; only the value "0" locks the screen.
     */
    public String isPurchased;
    public CourseDoubtsBinding binding;
    /**
     * All four launchers are registered in onViewCreated. The two permission launchers and the two
     * content launchers share callback classes, told apart by the kind passed with the fragment.
     */
    public androidx.activity.result.ActivityResultLauncher readStoragePermission;
    public androidx.activity.result.ActivityResultLauncher cameraPermission;

    public androidx.activity.result.ActivityResultLauncher takePhotoLauncher;
    public Uri selectedImageUri;

    public androidx.activity.result.ActivityResultLauncher pickImageLauncher;

    /**
     * JPEG quality used by saveCompressedImage; compressToBase64 takes its quality as a parameter
     * instead.
     */
    public final int compressQuality = 70;
    /**
     * Upper bound on width times height before compressToBase64 scales a bitmap down.
     */
    public final double maxPixelCount = 300000;

    public static final int NO_REQUEST = 0;
    public String unusedToken;

    @Override
    public void onActivityResult(
        int requestCode,
        int resultCode,
        Intent intent
    ) {
        // Every throwable, checked ones such as IOException from opening the stream included, is
        // rethrown unchanged through sneakyThrow, so this override needs no throws clause.
        try {
            super.onActivityResult(
                requestCode,
                resultCode,
                intent
            );
            // Only the crop activity's request code is handled here; any other result goes only to
            // the superclass.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(
                    intent
                );

                // For the crop error code the result is only checked for null, and any other code does nothing.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Objects.requireNonNull(
                            result
                        );
                    }
                } else {
                    // On success the preview replaces the option buttons.
                    binding.preview
                        .setVisibility(
                            View.VISIBLE
                        );
                    binding.optionsLayout.setVisibility(
                        View.GONE
                    );
                    Bitmap bitmap;
                    // The stream is opened from the crop result's Uri and closed by
                    // try-with-resources once the bitmap is decoded.
                    try (InputStream cropStream = requireActivity()
                            .getContentResolver()
                            .openInputStream(
                                result.getUri()
                            )) {
                        bitmap = BitmapFactory.decodeStream(
                            cropStream
                        );
                    }
                    binding.previewImage.setImageBitmap(
                        bitmap
                    );
                    // The encoded image is kept under SAVED_IMAGE_BASE64, and each later
                    // successful crop overwrites it.
                    preferences
                        .edit()
                        .putString(
                            "SAVED_IMAGE_BASE64",
                            AppUtils.bitmapToBase64(
                                bitmap
                            )
                        )
                        .apply();
                }
            }
        } catch (Throwable e) {
            // sneakyThrow throws on its own, so this throw is never reached; it only gives the
            // catch block an ending with no return path.
            throw sneakyThrow(e);
        }
    }

    /**
     * Inserts the bitmap into the gallery with a title of "Compressed_" plus the current epoch
     * milliseconds. It returns the parsed string the gallery gives back, or null when the insert fails.
     */
    public final Uri saveCompressedImage(Bitmap bitmap) {
        // Create a ByteArrayOutputStream to hold the compressed image
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Compress the bitmap to JPEG format with the desired quality
        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            compressQuality,
            outputStream
        );

        // Insert the bitmap into the device's image gallery
        String timeStamp = new StringBuilder("Compressed_")
            .append(System.currentTimeMillis())
            .toString();
        // insertImage returns the new gallery item's content URI as a string, or null on failure;
        // no description is given.
        String path = MediaStore.Images.Media.insertImage(
            requireActivity().getContentResolver(),
            bitmap,
            timeStamp,
            null
        );

        // Get the Uri of the inserted image
        return path == null ? null : Uri.parse(
            path
        );
    }

    /**
     * Scales the bitmap down when it has more than maxPixelCount pixels, keeping its aspect ratio,
     * then JPEG-compresses it at quality and Base64-encodes the bytes. Returns the Base64 text
     * paired with the bitmap that was actually compressed, which is the scaled copy when scaling
     * happened. It is static and uses the fragment only to read maxPixelCount.
     */
    public static Pair<String, Bitmap> compressToBase64(
        CourseDoubtsFragment fragment,
        Bitmap bitmap,
        int quality
    ) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            double width = bitmap.getWidth();
            double height = bitmap.getHeight();
            double totalPixels = width * height;

            if (totalPixels > fragment.maxPixelCount) {
                // Calculate the scaling factor to maintain the aspect ratio
                double scaleFactor = Math.sqrt(
                    fragment.maxPixelCount / totalPixels
                );
                // The cast truncates, so the scaled area stays at or below the limit. A very thin
                // bitmap can truncate to 0 on one side, for example 1 x 1000000 gives a width of
                // 0, which createScaledBitmap rejects.
                int newWidth = (int) (width * scaleFactor);
                int newHeight = (int) (height * scaleFactor);

                // Resize the image
                bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    newWidth,
                    newHeight,
                    true
                );
                // Compress the bitmap with the specified quality
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    byteArrayOutputStream
                );
            } else {
                // Compress the bitmap with the specified quality
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    byteArrayOutputStream
                );
            }

            byte[] compressedBytes = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline.
            String base64String = Base64.encodeToString(
                compressedBytes,
                Base64.DEFAULT
            );

            return new Pair<>(
                base64String,
                bitmap
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(
            view,
            bundle
        );

        // requireArguments throws if the fragment has no arguments. A missing key gives null,
        // which leaves the screen unlocked.
        isPurchased = requireArguments().getString("isPurchased");
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a locked screen shows the lock icon
        // and the layout at 60% opacity.
        if (isLocked()) {
            binding.lock
                .setVisibility(
                    0
                );
            binding.layout
                .setAlpha(
                    0.6f
                );
        } else {
            binding.lock
                .setVisibility(
                    8
                );
            binding.layout
                .setAlpha(
                    1f
                );
        }

        // The kind passed with the fragment tells each callback which result it gets: 0 goes with
        // the permission contracts and 1 with the picked or taken image.
        readStoragePermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new DoubtsGalleryCallback(
                this,
                0
            )
        );
        cameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new DoubtsCameraCallback(
                this,
                0
            )
        );

        pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new DoubtsGalleryCallback(
                this,
                1
            )
        );

        takePhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            new DoubtsCameraCallback(
                this,
                1
            )
        );

        // Storage permission is requested as soon as the view is ready, and the answer reaches
        // DoubtsGalleryCallback with kind 0.
        AppUtils.requestStoragePermission(
            readStoragePermission
        );

        // Camera and retry share DoubtsClickListener, and gallery and upload share
        // DoubtsActionListener, each told apart by the number passed with the fragment.
        binding.takePhoto
            .setOnClickListener(
                new DoubtsClickListener(
                    this,
                    0
                )
            );

        binding.pickFromGallery
            .setOnClickListener(
                new DoubtsActionListener(
                    this,
                    0
                )
            );

        binding.retry
            .setOnClickListener(
                new DoubtsClickListener(
                    this,
                    1
                )
            );

        binding.upload
            .setOnClickListener(
                new DoubtsActionListener(
                    this,
                    1
                )
            );
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup viewGroup,
        Bundle savedInstanceState
    ) {
        // The layout is inflated with getLayoutInflater(), not the inflater parameter, and without a parent.
        View view = getLayoutInflater().inflate(
            R.layout.fragment_course_instant_doubts,
            null,
            false
        );
        // id is updated before each lookup, so the exception names the id of the first missing
        // view. Every child listed here is required.
        int id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewBinder.findChildViewById(
            view,
            id
        );
        if (bottomLayout != null) {
            id = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(
                view,
                id
            );
            if (layout != null) {
                id = R.id.lock;
                ImageView lock = (ImageView) ViewBinder.findChildViewById(
                    view,
                    id
                );
                if (lock != null) {
                    id = R.id.options_layout;
                    LinearLayout optionsLayout = (LinearLayout) ViewBinder.findChildViewById(
                        view,
                        id
                    );
                    if (optionsLayout != null) {
                        id = R.id.pick_from_gallery;
                        ImageButton pickFromGallery = (ImageButton) ViewBinder.findChildViewById(
                            view,
                            id
                        );
                        if (pickFromGallery != null) {
                            id = R.id.preview;
                            RelativeLayout preview = (RelativeLayout) ViewBinder.findChildViewById(
                                view,
                                id
                            );
                            if (preview != null) {
                                id = R.id.preview_image;
                                ImageView previewImage = (ImageView) ViewBinder.findChildViewById(
                                    view,
                                    id
                                );
                                if (previewImage != null) {
                                    id = R.id.retry;
                                    Button retry = (Button) ViewBinder.findChildViewById(
                                        view,
                                        id
                                    );
                                    if (retry != null) {
                                        id = R.id.take_photo;
                                        ImageButton takePhoto = (ImageButton) ViewBinder.findChildViewById(
                                            view,
                                            id
                                        );
                                        if (takePhoto != null) {
                                            id = R.id.upload;
                                            Button upload = (Button) ViewBinder.findChildViewById(
                                                view,
                                                id
                                            );
                                            if (upload != null) {
                                                // The root must be a RelativeLayout for this cast;
                                                // the binding keeps it together with the children
                                                // passed below.
                                                RelativeLayout root = (RelativeLayout) view;
                                                binding = new CourseDoubtsBinding(
                                                    root,
                                                    layout,
                                                    lock,
                                                    optionsLayout,
                                                    pickFromGallery,
                                                    preview,
                                                    previewImage,
                                                    retry,
                                                    takePhoto,
                                                    upload,
                                                    0
                                                );
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(
                    id
                )
            )
        );
    }

    /**
     * Locked only when isPurchased is exactly "0"; null, empty or any other value means unlocked.
     */
    public final boolean isLocked() {
        return !AppUtils.isNullOrEmpty(
            isPurchased
        ) && Objects.equals(
            isPurchased,
            "0"
        );
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is, checked or not, and callers need no throws clause.
        throw (T) thrown;
    }

}
