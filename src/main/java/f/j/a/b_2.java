package f.j.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class b_2 extends x {
    public final Object b = new Object();
    public final Context a;
    public AssetManager c;

    public b_2(Context context) {
        this.a = context;
    }

    @Override
    public boolean c(v data) {
        Uri uri = data.d;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public x.a_2 f(v data, int networkPolicy) throws IOException {
        // The AssetManager is fetched lazily, with the check repeated under lock b so that only
        // one thread assigns it.
        if (c == null) {
            synchronized (b) {
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }
        // 22 is the length of the "file:///android_asset/" prefix
        Source source = Okio.source(c.open(data.d.toString().substring(22)));
        return new x.a_2(source, s.d_2.DISK);
    }
}
