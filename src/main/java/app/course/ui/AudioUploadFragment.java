/*
 * Runs a pick-then-upload flow for one audio file. Both result launchers are registered in
 * onCreate, one for the file picker and one for the read-storage permission. The submit button
 * opens the picker when read access is granted and otherwise asks for it. The upload button then
 * passes the courseId argument, the name field's text and the file as returned by
 * AppUtils.fileToBase64 to postCourseDoubtAudio, and hands that call to ImageUploadFragment.post.
 */
package app.course.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.binding.FormBinding;
import app.helpers.AppUtils;
import app.network.ApiService;
import com.vkgupta.R;

/** Picks an audio file (under 5 MB) to upload; its name shows once picked, and Upload sends it as a doubt. */
public class AudioUploadFragment extends BaseFragment {
    public static final int NO_REQUEST = 0;
    public FormBinding binding;
    public Uri audioUri;
    public ActivityResultLauncher<String> audioPicker;
    public ActivityResultLauncher<String> permission;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both launchers are registered here because AndroidX needs registration before the
        // fragment is created; registering later, such as in a click handler, throws
        // IllegalStateException.
        audioPicker = registerForActivityResult(new ActivityResultContracts.GetContent(),
                (ActivityResultCallback) new ResultCallback(this, 0));
        permission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new ResultCallback(this, 1));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_audio_upload, container, false);
        // Views are looked up in the inflated layout; any id missing from fragment_audio_upload
        // makes that argument null.
        binding = new FormBinding((LinearLayout) v.findViewById(R.id.section_header), v.findViewById(R.id.name_field),
                v.findViewById(R.id.label), v.findViewById(R.id.details_row), v.findViewById(R.id.lead_status),
                v.findViewById(R.id.country_spinner), v.findViewById(R.id.count_field), v.findViewById(R.id.state_spinner),
                v.findViewById(R.id.amount_field), v.findViewById(R.id.height_field), v.findViewById(R.id.type_spinner),
                v.findViewById(R.id.width_field), v.findViewById(R.id.root), v.findViewById(R.id.unit_field),
                v.findViewById(R.id.submit_button), v.findViewById(R.id.frequency_field), v.findViewById(R.id.gender_group),
                v.findViewById(R.id.note_field), v.findViewById(R.id.status_spinner), v.findViewById(R.id.country_field),
                v.findViewById(R.id.region_spinner));
        binding.submitButton.setOnClickListener(b -> {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                audioPicker.launch("audio/*");
            } else {
                permission.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        // The picked audio goes to the server as the course's doubt, with its title.
        v.findViewById(R.id.upload_audio).setOnClickListener(b -> {
            // Until audioUri is set, a tap does nothing.
            if (audioUri != null) {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and getString gives null when courseId is absent.
                ImageUploadFragment.post(this, ApiService.get().postCourseDoubtAudio(requireArguments().getString("courseId"),
                        binding.nameField.getText().toString(), AppUtils.fileToBase64(requireContext(), audioUri)));
            }
        });
        return binding.root;
    }
}
