package app.course.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.helpers.AppUtils;

/** What the app's fragments share: the preferences and the context while attached. */
public class BaseFragment extends Fragment {
    public SharedPreferences preferences;
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.preferences = AppUtils.getPrefs(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }
}
