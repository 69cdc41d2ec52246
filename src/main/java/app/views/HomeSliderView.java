/*
 * A screen that shows the home slider's banners and refreshes the slider.
 */
package app.views;

import com.appx.core.model.SliderModel;

import java.util.List;

public interface HomeSliderView {
    void showSliderList(List<SliderModel> list);

    void updateSlider();
}
