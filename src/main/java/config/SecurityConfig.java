/*
 * Two process-wide mutable flags, both false until other code assigns them.
 */
package config;

/** Whether screens that hold paid content keep out of screenshots and screen recordings. */
public final class SecurityConfig {
    public static boolean blockScreenshots;
    public static boolean blockScreenRecording;
}
