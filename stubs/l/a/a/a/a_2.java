// Stand-in for a shrunk library name: commons-io's FilenameUtils, with the members the app calls.
// Hands on to the real commons-io class.
package l.a.a.a;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public final class a_2 {
    /** The system separator. */
    public static final char a = File.separatorChar;
    /** The other separator. */
    public static final char b = a == '\\' ? '/' : '\\';

    /** Rejects a path that holds a NUL byte. */
    public static void a(String path) {
        if (path.indexOf(0) >= 0) {
            throw new IllegalArgumentException("Null byte present in file/path name.");
        }
    }

    /** The index of the last separator, or -1. */
    public static int b(String path) {
        return FilenameUtils.indexOfLastSeparator(path);
    }
}
