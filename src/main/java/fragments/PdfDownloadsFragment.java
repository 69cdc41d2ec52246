/*
 * Lists downloaded items by file name in a bare ListView. onCreateView makes the DownloadsAdapter
 * and a DownloadManager, then asks the manager for the downloads, with a ScreenCallbacks built on
 * this fragment as the receiver. The adapter's addItem turns one DownloadItem into a row.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.viewmodel.DownloadViewModel;

import downloads.DownloadItem;
import downloads.DownloadManager;

/** The downloaded PDFs; those whose file is gone are dropped from the downloads. */
public class PdfDownloadsFragment extends Fragment {
    public DownloadsAdapter downloadsAdapter;
    public DownloadManager downloadManager;
    public DownloadViewModel downloadViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        downloadsAdapter = new DownloadsAdapter();
        list.setAdapter(downloadsAdapter);
        downloadManager = new DownloadManager(requireContext());
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        downloadManager.getDownloads(new com.google.firebase.components.ScreenCallbacks(this, 0));
        return list;
    }

    /** Shows the downloads by the name of their file. */
    public class DownloadsAdapter extends ArrayAdapter<String> {
        /**
         * As an inner class, the adapter uses the fragment's requireContext(), so it can only be
         * built while the fragment is attached.
         */
        DownloadsAdapter() {
            super(requireContext(), android.R.layout.simple_list_item_1);
        }

        public void addItem(DownloadItem item) {
            // Only the last path segment is shown: a file "/files/pdf/notes.pdf" appears as
            // "notes.pdf".
            add(new java.io.File(item.getFile()).getName());
        }
    }
}
