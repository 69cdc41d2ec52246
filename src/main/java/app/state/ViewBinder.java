package app.state;

/** A global flag: set when a record's test is started from its dialog. */
public final class ViewBinder {
    public static boolean flag;
}
