/*
 * Holds one request's fixed settings together with a weak reference to its target, so the target
 * can be garbage-collected while the work is pending. Subclasses supply b for a delivered Bitmap
 * and c for a failure, a() sets the l flag, and d() returns the target or null once it is
 * collected or was never given.
 */
package f.j.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class a_2<T> {

    public final s a;
    public final v b;
    public final WeakReference<T> c;
    public final boolean d;
    public final int e;
    public final int f_4;
    public final int g;
    public final Drawable h;
    public final String i;
    public final Object j;

    public boolean k;
    public boolean l;

    public a_2(s picasso, T target, v request, int memoryPolicy, int networkPolicy, int errorResId,
           Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.a = picasso;
        this.b = request;
        // The reference is registered with the queue in the first argument's m field, so after
        // collection it is enqueued while still carrying this instance.
        this.c = target == null ? null : new a_3<T>(this, target, picasso.m);
        this.e = memoryPolicy;
        this.f_4 = networkPolicy;
        this.d = noFade;
        this.g = errorResId;
        this.h = errorDrawable;
        this.i = key;
        // falls back to this instance when no tag is given
        this.j = (tag != null ? tag : this);
    }

    public abstract void b(Bitmap result, s.d_2 from);

    public abstract void c(Exception e);

    public void a() {
        l = true;
    }

    public T d() {
        return c == null ? null : c.get();
    }

    /**
     * Keeps a strong link back to the owning a_2, so code that drains the queue can tell which
     * object lost its target.
     */
    public static class a_3<M> extends WeakReference<M> {
        public final a_2 a;

        public a_3(a_2 referent, M target, ReferenceQueue<? super M> q) {
            super(target, q);
            this.a = referent;
        }
    }
}
