/*
 * Sends a picked image to the server as a doubt for a course. onCreate registers a permission
 * request and an image picker. onCreateView returns one button whose tap opens a dialog with a
 * Gallery line handled by ClickHandler kind 9. The picker's result is read as Base64 and sent
 * through the static post method, which reports the outcome in a toast.
 */
package app.course.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.vkgupta.R;

import app.helpers.AppUtils;
import app.network.ApiService;
import app.ui.ClickHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks an image to upload, asking for media permission first (the dialog's Gallery is ClickHandler
 * kind 9); the picked image goes to the server as the course's doubt.
 */
public class ImageUploadFragment extends BaseFragment {
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<String> imagePickerLauncher;
    public Uri pickedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the fragment is started, hence onCreate; the
        // permission answer is not acted on here.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            pickedImage = uri;
            // GetContent gives null when the picker is left without a choice, so nothing is sent.
            if (uri != null) {
                // requireArguments throws when the fragment has no arguments; the course id is
                // read when the image arrives, not when the fragment is made.
                post(this, ApiService.get().postCourseDoubt(requireArguments().getString("courseId"), AppUtils.fileToBase64(requireContext(), uri)));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(requireContext());
        button.setId(R.id.upload_image);
        button.setText(R.string.doubt_image);
        button.setOnClickListener(v -> {
            Dialog dialog = new Dialog(requireContext());
            TextView gallery = new TextView(requireContext());
            gallery.setText(R.string.doubt_gallery);
            gallery.setOnClickListener(new ClickHandler(dialog, this, 9));
            dialog.setContentView(gallery);
            dialog.show();
        });
        return button;
    }

    /** Sends a doubt and tells whether it was posted. */
    public static void post(Fragment fragment, Call<JsonObject> call) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // isSuccessful covers HTTP codes 200 to 299; any other code counts as a failure
                // even though a response came.
                tell(response.isSuccessful() ? "Doubt posted" : "Could not post the doubt");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                tell("Could not post the doubt");
            }

            private void tell(String text) {
                // The answer may arrive after the fragment has left its activity, when getContext
                // is null; the toast is then skipped.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
