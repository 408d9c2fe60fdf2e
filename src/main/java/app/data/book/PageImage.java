/*
 * Names one page image by its base file name, without folder or extension.
 */
package app.data.book;

public class PageImage {

    public String name;
}
