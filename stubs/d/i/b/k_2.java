// Stand-in for a shrunk library name: androidx NotificationCompat.Builder, with the members the app
// calls under their shrunk names. Hands on to the real builder.
package d.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class k_2 extends NotificationCompat.Builder {
    /** The notification being built; its icon is the small icon. */
    public Notification s = new Notification();
    /** The content intent. */
    public PendingIntent g;

    public k_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** setContentTitle */
    public k_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** setContentText */
    public k_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** setAutoCancel */
    public k_2 c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    /** build */
    public Notification a() {
        setSmallIcon(s.icon);
        setContentIntent(g);
        return build();
    }
}
