/*
 * Holds a callback given at construction; other code reads the public field and calls onQuery on
 * it whenever it likes.
 */
package app.dispatch;

/** Hands the database's queries to a callback (Room's query interceptor, kept in the app). */
public final class QueryInterceptor {
    public final QueryCallback callback;

    public QueryInterceptor(QueryCallback callback) {
        this.callback = callback;
    }

    public interface QueryCallback {
        void onQuery();
    }
}
