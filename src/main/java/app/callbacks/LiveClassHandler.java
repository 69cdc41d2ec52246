package app.callbacks;

/** Kept by the live class list for its screen. */
public interface LiveClassHandler {
}
