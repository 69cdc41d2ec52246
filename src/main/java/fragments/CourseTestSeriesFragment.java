package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.listeners.ListListener;

/** The test series of a course ("courseId") for an exam ("examId"); pulling down reloads them. */
public class CourseTestSeriesFragment extends TitleListFragment implements ListListener<TestSeriesModel> {
    public String courseId, examId;
    public TestSeriesViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.heartbeatinfo.a_2(this, 19));
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        examId = getArguments() != null ? getArguments().getString("examId") : null;
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        viewModel.fetchTestSeriesByCourseID(this, courseId, examId);
        return view;
    }

    @Override
    public void showList(List<TestSeriesModel> list) {
        showTitles(list, TestSeriesModel::getTitle);
    }
}
