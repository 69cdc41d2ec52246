// Stand-in for androidbrowserhelper's LauncherActivity (the Trusted Web Activity launcher; not served by
// Maven Central): only the flag that the launch's completion callback sets. The real one keeps it private.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;

public class LauncherActivity extends Activity {
    public boolean mBrowserWasLaunched;
}
