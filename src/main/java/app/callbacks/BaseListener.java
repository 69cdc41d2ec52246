/*
 * Declares a marker interface with no methods, a common supertype for listener types.
 */
package app.callbacks;

public interface BaseListener {
}
