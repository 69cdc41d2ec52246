/*
 * Serves two doubt buttons of CourseDoubtsFragment, told apart by kind, and both refuse to act
 * while the course is locked. Kind 0 launches the image picker. Kind 1 requires an image saved as
 * SAVED_IMAGE_BASE64, then encodes the bitmap shown in the preview again and posts it for the
 * "courseId" argument. A successful post resets the screen through DoubtsClickListener.reset and
 * sets the "doubt_posted" fragment result.
 */
package app.course.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;

import app.helpers.AppUtils;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Kind 0: pick an image from the gallery. Kind 1: post the picked image as a doubt of the course. */
public final class DoubtsActionListener implements View.OnClickListener {
    public final CourseDoubtsFragment fragment;
    public final int kind;

    public DoubtsActionListener(CourseDoubtsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isLocked()) {
            Toast.makeText(fragment.requireContext(), "Buy this course to ask doubts", Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 0) {
            fragment.pickImageLauncher.launch("image/*");
            return;
        }
        // The stored string only decides whether a post may go ahead; the image actually sent is
        // encoded again just below.
        String image = fragment.preferences.getString("SAVED_IMAGE_BASE64", "");
        if (AppUtils.isNullOrEmpty(image)) {
            Toast.makeText(fragment.requireContext(), "Select an image of your doubt first", Toast.LENGTH_SHORT).show();
            return;
        }
        // the cropped image as shown, scaled down to the fragment's pixel budget
        Bitmap shown = ((BitmapDrawable) fragment.binding.previewImage.getDrawable()).getBitmap();
        // The first element of the returned pair is the Base64 text, encoded at the fragment's
        // compressQuality.
        image = CourseDoubtsFragment.compressToBase64(fragment, shown, fragment.compressQuality).getFirst();
        // requireArguments throws if the fragment has no arguments; the course id comes from the
        // "courseId" key.
        ApiService.get().postCourseDoubt(fragment.requireArguments().getString("courseId"), image).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The answer can arrive after the fragment has detached; getContext is then null
                // and the whole handler is skipped, where requireContext would throw.
                if (fragment.getContext() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    Toast.makeText(fragment.getContext(), "Doubt posted", Toast.LENGTH_SHORT).show();
                    // Hides the preview, shows the options again and removes the stored image, so
                    // the next post needs a new pick.
                    DoubtsClickListener.reset(fragment);
                    // the course's doubt list reloads
                    fragment.getParentFragmentManager().setFragmentResult("doubt_posted", new Bundle());
                } else {
                    Toast.makeText(fragment.getContext(), "Could not post the doubt", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The same detached check as in onResponse, so a failure after leaving the screen
                // shows nothing.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), "Could not post the doubt", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
