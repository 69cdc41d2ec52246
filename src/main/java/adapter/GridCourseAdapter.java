/*
 * Inherits all course-card binding and taps unchanged; only the type differs.
 */
package adapter;

/** The course cards laid out in a grid. */
public class GridCourseAdapter extends CourseAdapter {

    public GridCourseAdapter(Listener listener, boolean showBuy) {
        super(listener, showBuy);
    }
}
