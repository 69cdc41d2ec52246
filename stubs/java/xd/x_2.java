/*
 * Stand-in: a type of a library that R8 renamed to xd.x_2 and that could not be identified.
 * CompatUtils.requireAndTest answers its a().
 */
package xd;

public interface x_2 {
    boolean a();
}
