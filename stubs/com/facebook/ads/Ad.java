// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. An ad.
package com.facebook.ads;

public interface Ad {
}
