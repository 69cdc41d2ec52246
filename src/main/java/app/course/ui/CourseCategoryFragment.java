/*
 * Uses a bare RecyclerView as its whole layout. It starts the category request through
 * ListListener.load, and showList later places the answer in a CourseCategoryAdapter that reports
 * taps back to this fragment.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseCategoryItem;

import java.util.List;

import app.listeners.ListListener;
import app.network.ApiService;
import app.ui.CourseCategoryAdapter;

/** The server's exam categories; a tap opens the category's courses in R.id.layout (ClickDispatcher kind 17). */
public class CourseCategoryFragment extends Fragment implements CourseCategoryAdapter.CourseCategoryListener, ListListener<CourseCategoryItem> {
    public RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The request starts before the view is returned, so the list stays empty until showList
        // runs with the answer.
        ListListener.load(ApiService.get().getCourseCategories(), this);
        return list;
    }

    @Override
    public void showList(List<CourseCategoryItem> items) {
        // Each call replaces the adapter, so the latest answer wins rather than being appended.
        list.setAdapter(new CourseCategoryAdapter(items, this));
    }
}
