/*
 * One static flag shared across the process, false until something sets it.
 */
package app.state;

/** A global flag: set when a record's test is started from its dialog. */
public final class RecordTestFlag {
    public static boolean startedFromRecord;
}
