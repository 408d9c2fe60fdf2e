/*
 * Routes native library loading through a single process-wide delegate that init must install
 * once, before any loadLibrary call. Calling loadLibrary without it throws, and a second init
 * throws too.
 */
package com.facebook.soloader.m;

import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

public class NativeLoader {

    // Delegate that does the actual loading; set once through init.
    public static NativeLoaderDelegate sDelegate;

    public static synchronized void init(NativeLoaderDelegate delegate) {
        synchronized (NativeLoader.class) {
            if (sDelegate == null) {
                sDelegate = delegate;
            } else {
                throw new IllegalStateException("Cannot re-initialize NativeLoader.");
            }
        }
    }

    public static synchronized boolean isInitialized() {
        boolean initialized;
        synchronized (NativeLoader.class) {
            initialized = sDelegate != null;
        }
        return initialized;
    }

    public static boolean loadLibrary(String libraryName) {
        return loadLibrary(libraryName, 0);
    }

    /**
     * The delegate is read under the class lock but called outside it, so a slow library load does
     * not block callers of init or isInitialized. The one-argument form passes flags 0.
     */
    public static boolean loadLibrary(String libraryName, int flags) {
        NativeLoaderDelegate delegate;
        synchronized (NativeLoader.class) {
            delegate = sDelegate;
            if (delegate == null) {
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        return delegate.loadLibrary(libraryName, flags);
    }
}
