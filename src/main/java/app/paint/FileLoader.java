/*
 * Lists the page files saved in a folder under the app's external downloads directory and turns
 * each into a PageImage named by its base file name. The list is sorted by the page number at the
 * end of each name, matching the names ImageDownloader writes.
 */
package app.paint;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.data.book.PageImage;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FileLoader {

    public Context context;
    public File[] files;
    public ArrayList<PageImage> items;


    public FileLoader(Context context) {
        // Constructor
        super();
        this.context = context;
    }

    /**
     * Returns a new list on each call, also kept in items; if the folder is missing or is not a
     * directory, the list is empty.
     */
    public ArrayList<PageImage> loadFromSubjectFolder(String folderName) {

        Log.d("book", "getFromSubjectFolder: Fetch Category -> " + folderName);
        items = new ArrayList<PageImage>();
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separator + folderName);
        Log.d("book", "getFromSubjectFolder: Full File path name -> " + folder.getAbsolutePath());
        if (folder.isDirectory()) {
            files = folder.listFiles();

            for (int i = 0; i < files.length; i++)
            {
                PageImage item = new PageImage();
                String fileName = files[i].getName();
                // Strip the folder part and the extension from the file name
                String title = FilenameUtils.getBaseName(fileName);
                item.name = title;
                items.add(item);
                // Sort the file list
                Collections.sort(this.items,new NumberComparator());
            }

        } else {
            Log.d("book", " directory getFrom not visible");
        }
        return items;

    }
    /**
     * Orders pages by the number after the first 21 characters of the name, the length of
     * ServerConfig.bookName plus "_page_", so Textbook_math10_page_2 sorts before
     * Textbook_math10_page_10. A name of 21 characters or fewer, or one ending in something other
     * than digits, throws.
     */
    public class NumberComparator implements Comparator<Object> {

        @Override
        public int compare(Object o1, Object o2) {
            PageImage p=(PageImage)o1;
            PageImage p2=(PageImage)o2;
            Log.d("book","compare: o1 get data -> "+p.name+"o2 get data -> "+p2.name);
            Log.d("book","compare: o1 data number -> "+p.name.substring(21)+"o2 "+" data number  -> "+p2.name.substring(21));

            return Integer.parseInt(p.name.substring(21))-Integer.parseInt(p2.name.substring(21));
        }
    }
}
