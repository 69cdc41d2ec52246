/*
 * Keeps one shared instance that fetches the study-pass slider and the paged stack, and holds the
 * last results so a later screen can read them without a new request. Each fetch updates the kept
 * data first and then tells the view. A failure gives the view an empty list and leaves the kept
 * data as it was.
 */
package com.appx.core.viewmodel;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.SliderModel;
import com.appx.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiService;
import app.views.HomeSliderView;
import app.views.StudyPassView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The study pass slider and stack from the server; the last ones stay for the next screen. */
public final class StudyPassDataManager {
    public static final int PAGE_SIZE = 10;
    private static final StudyPassDataManager INSTANCE = new StudyPassDataManager();
    /**
     * Each usable slider answer replaces this list rather than adding to it, and the getter hands
     * out the live list itself.
     */
    private List<SliderModel> sliderData = new ArrayList<>();
    /**
     * Grows by one page per answer and is cleared only when page 0 arrives, so pages must be
     * requested in order from 0 for it to match what the view shows.
     */
    private final List<StudyPassDataModel> cachedStackList = new ArrayList<>();

    public static StudyPassDataManager getInstance() {
        return INSTANCE;
    }

    public List<SliderModel> getSliderData() {
        return sliderData;
    }

    public List<StudyPassDataModel> getCachedStackList() {
        return cachedStackList;
    }

    /** The slider's banners; a refresh asks the view to update the slider it shows. */
    public void fetchStudyPassSlider(HomeSliderView view, boolean refresh) {
        ApiService.get().getStudyPassSlider().enqueue(new Callback<ApiResponse<List<SliderModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<SliderModel>>> call, Response<ApiResponse<List<SliderModel>>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    // An unusable answer keeps the earlier banners, so the view below still
                    // receives the last good list.
                    sliderData = response.body().data;
                }
                // refresh changes only how the view is told: updateSlider is called without the
                // data, while showSliderList is given it.
                if (refresh) {
                    view.updateSlider();
                } else {
                    view.showSliderList(sliderData);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<SliderModel>>> call, Throwable t) {
                view.showSliderList(new ArrayList<>());
            }
        });
    }

    /** A page of the stack; page 0 replaces the kept list. */
    public void getStackList(StudyPassView view, int page) {
        // Page numbers become offsets, so page 2 asks for items 20 to 29.
        ApiService.get().getStudyPassStack(page * PAGE_SIZE, PAGE_SIZE).enqueue(new Callback<ApiResponse<List<StudyPassDataModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<StudyPassDataModel>>> call, Response<ApiResponse<List<StudyPassDataModel>>> response) {
                ArrayList<StudyPassDataModel> list = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    list.addAll(response.body().data);
                }
                if (page == 0) {
                    cachedStackList.clear();
                }
                // The view receives only the new page, while the cache holds every page received
                // so far.
                cachedStackList.addAll(list);
                view.showStackList(list);
            }

            @Override
            public void onFailure(Call<ApiResponse<List<StudyPassDataModel>>> call, Throwable t) {
                // A failed page leaves the cache untouched, even when it is page 0.
                view.showStackList(new ArrayList<>());
            }
        });
    }
}
