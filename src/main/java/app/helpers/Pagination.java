/*
 * A mutable offset for paged requests; reset starts again from zero.
 */
package app.helpers;

/** Where the next page of a list starts. */
public final class Pagination {
    public int offset;

    public void reset() {
        offset = 0;
    }
}
