/*
 * Builds a pull-to-refresh list of a course's quiz test series in code and fills it from
 * TestSeriesViewModel, which calls showList with the fetched series. The adapter is given this
 * fragment as its QuizTestSeriesView. openTest stores the chosen series in the view model and then
 * starts TestSeriesActivity. Arguments must have been set, since requireArguments throws when they
 * are absent.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.activity.TestSeriesActivity;
import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.vkgupta.R;

import java.util.List;

import app.course.ui.QuizTestSeriesView;
import app.listeners.ListListener;
import app.ui.QuizTestSeriesAdapter;

/**
 * The quiz test series of a course ("courseId") for an exam ("examId"); pulling down reloads them. A
 * row's tap opens the series' quizzes (TestSeriesActivity), as bought only when the course
 * ("isPurchased") and the series are.
 */
public class CourseTestSeriesFragment extends Fragment implements ListListener<QuizTestSeriesDataModel>, QuizTestSeriesView {
    public String courseId, examId;
    public TestSeriesViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public QuizTestSeriesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeRefresh = new SwipeRefreshLayout(requireContext());
        swipeRefresh.setId(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 19));
        RecyclerView list = new RecyclerView(requireContext());
        list.setId(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        swipeRefresh.addView(list);
        adapter = new QuizTestSeriesAdapter() {
            /** Not bought: the series opens unbought, with only its free quizzes and its Buy now. */
            @Override
            public void startTest(QuizTestSeriesDataModel item) {
                // This changes the shared item itself, so the row's model stays marked unpaid
                // after the tap.
                item.is_paid = "0";
                openTest(item);
            }
        };
        // A missing flag reads as false, so the course is then treated as not bought.
        adapter.isPurchased = requireArguments().getBoolean("isPurchased");
        adapter.view = this;
        list.setAdapter(adapter);
        courseId = requireArguments().getString("courseId");
        // A missing key gives null, which goes to the fetch unchanged.
        examId = requireArguments().getString("examId");
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The series come back through showList, with this fragment as the listener.
        viewModel.fetchTestSeriesByCourseID(this, courseId, examId);
        return swipeRefresh;
    }

    @Override
    public void showList(List<QuizTestSeriesDataModel> list) {
        swipeRefresh.setRefreshing(false);
        // Replaces the adapter's list outright, so a reload shows only the new series;
        // notifyDataSetChanged then redraws every row.
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openTest(QuizTestSeriesDataModel item) {
        // The series goes into the view model before the activity starts; the intent itself
        // carries no extras.
        viewModel.setSelectedQuizTestSeries(item);
        startActivity(new Intent(requireContext(), TestSeriesActivity.class));
    }
}
