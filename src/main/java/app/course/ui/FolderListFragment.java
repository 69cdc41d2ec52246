package app.course.ui;

import com.appx.core.model.CourseModel;

import java.util.List;

import app.binding.RecyclerListBinding;
import app.ui.FolderAdapter;

/** Course folders shown ten at a time (DispatchRunnable kind 7 adds the next ten). */
public class FolderListFragment extends BaseFragment {
    public RecyclerListBinding binding;
    public FolderAdapter adapter;
    public Boolean isLoading = Boolean.FALSE;
    public List<CourseModel> folderList;
}
