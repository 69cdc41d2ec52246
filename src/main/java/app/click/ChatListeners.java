/*
 * Holds chat-list click handlers as static fields, so one listener instance serves every list that
 * uses it.
 */
package app.click;

import android.content.Intent;

import com.appx.core.Appx;
import com.appx.core.activity.FullImageViewActivity;
import com.appx.core.model.BroadcastAdapterModel;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import app.helpers.AppUtils;

/** Click listeners of the chat lists. */
public final class ChatListeners {
    /** A tap on a broadcast with an image opens the image full screen, as a course chat's image does. */
    public static final MessagesListAdapter.OnMessageClickListener<BroadcastAdapterModel> BROADCAST_LISTENER = message -> {
        if (!AppUtils.isNullOrEmpty(message.image)) {
            // Started from the application context rather than an activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK; when AppUtils.isNullOrEmpty returns true for the image, the
            // tap does nothing.
            Appx.appContext.startActivity(new Intent(Appx.appContext, FullImageViewActivity.class)
                    .putExtra("image", message.image).putExtra("showDownload", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };
}
