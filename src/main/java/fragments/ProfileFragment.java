/*
 * Shows the signed-in user's name, email and phone as three lines inside a pull-to-refresh.
 * loadProfile sends the profile request for the user id stored in LoginPrefs with this fragment as
 * the ListListener. showList writes the first returned user into the text view. onCreateView
 * starts the first load, and pulling down runs the NavigationCallbacks set as the refresh
 * listener.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.SignInModel;

import java.util.List;

import app.helpers.LoginPrefs;
import app.listeners.ListListener;
import app.network.ApiService;

/** The user's profile from the server (name, email, phone); pulling down reloads it. */
public class ProfileFragment extends Fragment implements ListListener<SignInModel> {
    public SwipeRefreshLayout swipeRefresh;
    public TextView details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeRefresh = new SwipeRefreshLayout(requireContext());
        swipeRefresh.setId(com.vkgupta.R.id.swipe_refresh);
        details = new TextView(requireContext());
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        details.setPadding(24, 24, 24, 24);
        swipeRefresh.addView(details);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 27));
        loadProfile();
        return swipeRefresh;
    }

    public void loadProfile() {
        ListListener.load(ApiService.get().getProfile(LoginPrefs.getInstance().getUserId()), this);
    }

    @Override
    public void showList(List<SignInModel> list) {
        swipeRefresh.setRefreshing(false);
        // The text is skipped when the fragment has no context or the list is empty, but the
        // spinner has already stopped either way.
        if (getContext() != null && !list.isEmpty()) {
            SignInModel user = list.get(0);
            details.setText(user.getName() + "\n" + user.getEmail() + "\n" + user.phone);
        }
    }
}
