/*
 * A single callback that hands over a chosen image as a string.
 */
package app.listener;

public interface ImageMessageListener {
    void onImageSelected(String image);
}
