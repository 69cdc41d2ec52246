/*
 * Handles two kinds of activity result for AudioUploadFragment, chosen by the kind given at
 * construction. Kind 0 receives a picked audio Uri, checks its size and shows its name, and any
 * other kind receives a permission answer. For a file of at most 5 MB it shows the details row,
 * sets the label to the file's display name and stores the Uri in the fragment's audioUri.
 * Otherwise, or when no Uri or size comes back, it only shows a toast.
 */
package app.course.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.logging.AppLogger;

public final class ResultCallback
    implements ActivityResultCallback<Object> {

    public final AudioUploadFragment owner;
    /**
     * 0 selects the audio-pick branch; every other value is treated as a permission result, so the
     * result must then be a Boolean.
     */
    public final int kind;

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                AudioUploadFragment fragment = owner;
                Uri uri = (Uri)result;
                if (uri != null) {
                    Context context = fragment.context;
                    Cursor cursor = null;
                    String sizeText;

                    try {
                        String[] projection = {
                            "_size"
                        };
                        // Queries only the _size column.
                        cursor = context.getContentResolver().query(
                            uri,
                            projection,
                            null,
                            null,
                            null
                        );
                        // getColumnIndexOrThrow throws if the provider has no _size column, and
                        // the catch closes the cursor before rethrowing.
                        int index = cursor.getColumnIndexOrThrow(
                            "_size"
                        );
                        // A provider with no row gives no size
                        sizeText = cursor.moveToFirst() ? cursor.getString(
                            index
                        ) : null;
                    } catch (Throwable e) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw e;
                    }

                    cursor.close();
                    // A file whose size the provider doesn't give counts as no audio
                    if (sizeText == null) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Failed to get the audio",
                            Toast.LENGTH_SHORT
                        )
                            .show();
                        break;
                    }
                    // parseInt throws NumberFormatException for a size above Integer.MAX_VALUE,
                    // 2147483647 bytes.
                    int size = Integer.parseInt(
                        sizeText
                    );

                    // Logs the size in kilobytes using integer division, so 3500000 bytes logs as
                    // 3417.
                    AppLogger.debug(
                        "Size : %s",
                        size / 1024
                    );
                    // The limit is 5 MiB, 5242880 bytes, and a file of exactly that size is
                    // accepted.
                    if (size > 5 * 1048576) {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Please select a file below 5 MB",
                            Toast.LENGTH_SHORT
                        )
                            .show();
                    } else {
                        fragment.binding
                            .detailsRow
                            .setVisibility(
                                View.VISIBLE
                            );
                        TextView textLabel = fragment.binding
                            .label;
                        // A second query with a null projection returns all columns, from which
                        // the display name is read.
                        Cursor nameCursor = fragment.context.getContentResolver()
                            .query(
                                uri,
                                null,
                                null,
                                null,
                                null
                            );
                        if (nameCursor != null) {
                            nameCursor.moveToFirst();
                        }
                        String displayName = nameCursor != null ? nameCursor.getString(
                            nameCursor.getColumnIndex(
                                "_display_name"
                            )
                        ) : null;
                        if (nameCursor != null) {
                            nameCursor.close();
                        }
                        textLabel.setText(
                            displayName
                        );
                        // The Uri is kept only after the size check passes, so a rejected file
                        // leaves any earlier choice in place.
                        fragment.audioUri = uri;
                    }

                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Failed to get the audio",
                        Toast.LENGTH_SHORT
                    )
                        .show();
                }

                break;
            }
            default: {
                Boolean granted = (Boolean)result;
                // A denial shows a toast, and a grant does nothing more here.
                if (!granted) {
                    Toast.makeText(
                        owner.requireContext(),
                        "Need Camera Permission to upload images",
                        Toast.LENGTH_SHORT
                    )
                        .show();
                }

                break;
            }
        }
    }

    public ResultCallback(
        AudioUploadFragment fragment,
        int kind
    ) {
        this.kind = kind;
        owner = fragment;
    }

}
