package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.activity.FreeTestSeriesActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.vkgupta.R;

import java.util.List;

import app.listeners.ListListener;

/** All the institute's courses; pulling down reloads them. Above them, the screens that nothing else opens. */
public class AllCoursesFragment extends TitleListFragment implements ListListener<CourseModel> {
    public CourseViewModel courseViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout home = new LinearLayout(requireContext());
        home.setOrientation(LinearLayout.VERTICAL);
        addEntry(home, R.string.entry_free_test_series, FreeTestSeriesActivity.class);
        addEntry(home, R.string.entry_free_classes, com.appx.core.activity.FreeClassActivity.class);
        home.addView(createList(inflater, home, new com.google.firebase.components.a_2(this, 17)),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchAllCourses(this);
        return home;
    }

    /** One plain row, titled with the screen's name, that opens the screen. */
    private void addEntry(LinearLayout home, int title, Class<?> screen) {
        TextView entry = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, home, false);
        entry.setText(title);
        entry.setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
        home.addView(entry);
    }

    @Override
    public void showList(List<CourseModel> list) {
        showTitles(list, CourseModel::getCourseName);
    }
}
