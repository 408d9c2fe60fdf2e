/*
 * Plain holder for one chapter card: its title, drawable resource id and page number.
 */
package app.data.book;

public class ChapterItem {
    public String title;
    public int imageId, pageNumber;

    public ChapterItem(String t, int i, int p)
    {
        title=t;
        imageId=i;
        pageNumber=p;
    }

}
