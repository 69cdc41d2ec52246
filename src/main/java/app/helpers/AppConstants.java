/*
 * Re-exposes ViewBinder.KEY under the name key for callers in this package.
 */
package app.helpers;

import app.view.ViewBinder;

public final class AppConstants {

    public static final String key = ViewBinder.KEY;
}
