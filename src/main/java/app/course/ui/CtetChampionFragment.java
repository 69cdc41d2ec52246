package app.course.ui;

/** The CTET Champion page of the test series screen. */
public class CtetChampionFragment extends BaseFragment {
}
