package app.click;

/** A player screen whose download buttons get size labels. */
public interface ParentActivityCallback {
}
