// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. An ad error.
package com.facebook.ads;

public class AdError {
    public final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
