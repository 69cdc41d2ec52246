/*
 * Shows notifications as a vertical column of text lines built in code. onCreateView asks
 * NotificationViewModel for them with a callback. That callback adds one line per notification, or
 * one "No notifications" line for an empty list.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.NotificationModel;
import com.appx.core.viewmodel.NotificationViewModel;

/** The notifications sent to the students, newest as the server lists them, or a line saying there are none. */
public class NotificationFragment extends Fragment {
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        new ViewModelProvider(this).get(NotificationViewModel.class).getNotifications(notifications -> {
            // The callback may come after the fragment is detached; returning here stops
            // requireContext in addLine from throwing.
            if (getContext() == null) {
                return;
            }
            if (notifications.isEmpty()) {
                addLine("No notifications");
            }
            // Each line shows the title, then the message; nothing removes earlier lines, so a
            // second callback adds below them.
            for (NotificationModel notification : notifications) {
                addLine(notification.title + "\n" + notification.message);
            }
        });
        return list;
    }

    private void addLine(String text) {
        TextView line = new TextView(requireContext());
        line.setPadding(24, 24, 24, 24);
        line.setText(text);
        list.addView(line);
    }
}
