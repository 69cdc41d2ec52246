/*
 * A ContentFragment for a course's discussion list. newInstance stores the course id as the
 * argument that onCreateView later reads.
 */
package fragments;

import android.os.Bundle;

/** The discussions of a course, or of all courses for course id "-1" (bottom navigation). */
public class DiscussFragment extends ContentFragment {

    /** The discussion screen of the course; the user and the two display switches are not used by this list. */
    public DiscussFragment newInstance(boolean isCourse, boolean isTeacher, String userId, String courseId) {
        Bundle bundle = new Bundle();
        // Course id "-1" is stored as null, so the request then carries no course id; any other
        // id, null included, is stored as given.
        bundle.putString("courseId", "-1".equals(courseId) ? null : courseId);
        setArguments(bundle);
        // Returns this same fragment with its arguments set; it does not create a new one.
        return this;
    }

    @Override
    protected String listType() {
        return "discussion";
    }
}
