/*
 * Stand-in: a type of a library that R8 renamed to xd.b_2 and that could not be identified.
 * CompatUtils.requireAndTest only null-checks it.
 */
package xd;

public interface b_2 {
}
