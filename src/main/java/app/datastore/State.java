package app.datastore;

/**
 * A store's state, the app's name for androidx.datastore.core.State, which the library keeps
 * package-private (so FailedResult cannot extend the library's own).
 */
public abstract class State<T> {
}
