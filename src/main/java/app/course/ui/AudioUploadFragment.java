package app.course.ui;

import android.net.Uri;

import app.binding.FormBinding;

/** Picks an audio file to upload. */
public class AudioUploadFragment extends BaseFragment {
    public static final int NO_REQUEST = 0;
    public FormBinding binding;
    public Uri audioUri;
}
