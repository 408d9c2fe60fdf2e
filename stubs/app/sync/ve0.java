// Stand-in for a shrunk library name: the ad SDK's main-thread Handler.
package app.sync;

import android.os.Handler;
import android.os.Looper;

public class ve0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
