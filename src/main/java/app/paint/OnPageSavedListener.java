/*
 * Declares the callback used to report which page number was saved and under what name.
 */
package app.paint;

public interface OnPageSavedListener {
    void onPageSaved(int pageNumber,String path);
}
