// Stand-in for a shrunk library name: okio's Source, a byte source. Hands on to a real okio Source.
package k;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class a0 implements Source {
    public final Source a;

    public a0(Source a) {
        this.a = a;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return a.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return a.timeout();
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
