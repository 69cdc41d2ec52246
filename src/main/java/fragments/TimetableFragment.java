package fragments;

/** The class timetable (bottom navigation). */
public class TimetableFragment extends ContentFragment {

    @Override
    protected String listType() {
        return "timetable";
    }
}
