/*
 * A ContentFragment screen whose only own choice is list type "job_alerts".
 */
package fragments;

/** Job alerts (bottom navigation). */
public class JobAlertsFragment extends ContentFragment {

    @Override
    protected String listType() {
        return "job_alerts";
    }
}
