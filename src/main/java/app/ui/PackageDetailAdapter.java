package app.ui;

import app.binding.PackageDetailBinding;

/** Package details; a row's button comes back on after its debounce (DispatchRunnable kind 0). */
public final class PackageDetailAdapter {
    public static final class PackageDetailHolder {
        public PackageDetailBinding root;
    }
}
