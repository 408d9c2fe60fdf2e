// Stand-in for a shrunk library name: the native loader's load delegate.
package com.facebook.soloader.m;

public interface b_2 {
    /** Loads the named library with the given flags; true when it was loaded by this call. */
    boolean a(String libraryName, int flags);
}
