/*
 * Lists audio titles from AudioViewModel's live list and asks the view model to fetch the list for
 * the "audio_list_id" passed in. Each new list replaces the shown titles and ends the
 * pull-to-refresh spinner.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.AudioViewModel;
import com.vkgupta.R;

/** The audios of an audio list ("audio_list_id"); pulling down reloads them. */
public class AudioActivity extends AppCompatActivity {
    public AudioViewModel audioViewModel;
    public String audioListId;
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_list);
        audioListId = getIntent().getStringExtra("audio_list_id");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.ScreenCallbacks(this, 2));
        // ViewModelProvider returns the same AudioViewModel after a rotation, though onCreate
        // still asks it to fetch again.
        audioViewModel = new ViewModelProvider(this).get(AudioViewModel.class);
        // The observer is attached before the fetch below, and clearing first means a reload
        // replaces the titles instead of appending to them.
        audioViewModel.audioList.observe(this, list -> {
            swipeRefresh.setRefreshing(false);
            adapter.clear();
            for (AllRecordModel audio : list) {
                adapter.add(audio.getTitle());
            }
        });
        audioViewModel.fetchAudioList(audioListId);
    }
}
