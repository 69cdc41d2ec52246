/*
 * Runnable that resolves a spec from the string it was given and, when that spec's b() is true,
 * records it with the dispatcher and hands the updated collection to h.d. The lookup holds
 * scheme.y while reading map f and then map g. The update holds the dispatcher's c while changing
 * f and g and calling h.
 */
package app.work;

import b3.s_2;

import mc.f0;

import t2.e0_2;
import t2.p_2;

/** Looks up the running work's spec and, if it has constraints, starts tracking it. */
public final class ForegroundWorkNotifier implements Runnable {
    public final androidx.work.impl.foreground.a_2 InstantExBindingComponent;
    public final String getOrientation;

    public ForegroundWorkNotifier(androidx.work.impl.foreground.a_2 dispatcher, String str) {
        this.InstantExBindingComponent = dispatcher;
        this.getOrientation = str;
    }

    @Override
    public final void run() {
        androidx.work.impl.foreground.a_2 InstantExBindingComponent = this.InstantExBindingComponent;
        String getOrientation = this.getOrientation;
        p_2 scheme = InstantExBindingComponent.a.f_2;
        s_2 workSpec = null;
        synchronized (scheme.y) {
            // Map f is checked first and g only as a fallback, so an entry present in both
            // resolves from f.
            e0_2 scheme2 = (e0_2) scheme.f.get(getOrientation);
            if (scheme2 == null) {
                scheme2 = (e0_2) scheme.g.get(getOrientation);
            }
            if (scheme2 != null) {
                workSpec = scheme2.e;
            }
        }
        // A string found in neither map, or a spec whose b() is false, leaves the dispatcher
        // untouched.
        if (workSpec != null && workSpec.b()) {
            synchronized (InstantExBindingComponent.c) {
                InstantExBindingComponent.f.put(f0.s(workSpec), workSpec);
                InstantExBindingComponent.g.add(workSpec);
                androidx.work.impl.foreground.a_2 dispatcher = InstantExBindingComponent;
                // h.d receives the whole g collection, not only the new spec, and runs while c is
                // still held.
                dispatcher.h.d(dispatcher.g);
            }
        }
    }
}
