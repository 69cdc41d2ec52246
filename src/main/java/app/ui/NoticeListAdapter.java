/*
 * Lists notices whose text is also the row title, leaving rows and binding to TitleRowsAdapter.
 */
package app.ui;

/** Notices, one text a row; a null item is the loader row. */
public final class NoticeListAdapter extends TitleRowsAdapter<String> {
    @Override
    protected String title(String item) {
        return item;
    }
}
