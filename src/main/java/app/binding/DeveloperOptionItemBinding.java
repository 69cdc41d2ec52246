/*
 * Holds the single title TextView of a developer option row, as given by the caller.
 */
package app.binding;

import android.widget.TextView;

public final class DeveloperOptionItemBinding {
    public final TextView title;

    public DeveloperOptionItemBinding(TextView title) {
        this.title = title;
    }
}
