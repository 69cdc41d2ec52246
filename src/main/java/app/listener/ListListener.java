package app.listener;

import java.util.List;

/** Receives a list that a view model loaded from the server. */
public interface ListListener<T> {
    void onList(List<T> list);
}
