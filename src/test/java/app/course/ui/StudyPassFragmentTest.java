/*
 * Robolectric tests for StudyPassFragment cover its banner slider, the card-slider variant chosen
 * by config, and the paged stack of other apps. open puts a new fragment into a launched
 * MainActivity and lays it out; slides seeds two banners, only the first with a link. scrolled
 * fires the view tree's scroll-changed dispatch, which these tests and QuizTestTitleFragmentTest
 * use to trigger end-of-list paging from a scroll view. The @After hook clears AppConfig so a
 * config set in one test does not reach the next.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.MainActivity;
import com.appx.core.viewmodel.StudyPassDataManager;
import com.smarteist.autoimageslider.SliderView;
import com.vkgupta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.CardSliderLayoutBinding;
import app.payment.AppConfig;
import app.ui.SliderAdapter;

@RunWith(RobolectricTestRunner.class)
public class StudyPassFragmentTest {

    static StudyPassFragment open() {
        MainActivity main = launch(MainActivity.class, null);
        StudyPassFragment fragment = new StudyPassFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();
        StoreFragmentTest.layout(fragment.requireView());
        return fragment;
    }

    /**
     * One stack entry as the server returns it: display name, picture and the app's apiUrl.
     */
    static Map<String, String> app(String name, String picture, String apiUrl) {
        return Map.of("name", name, "picture", picture, "apiUrl", apiUrl);
    }

    static stubs.StubServer slides() throws Exception {
        // Returns the server so callers can chain more paths.
        return server().put("get/study_pass_slider", List.of(Map.of("image", "", "url", "https://example.org/a"), Map.of("image", "", "url", "")));
    }

    /** What the window does after a scroll: tells the tree's scroll listeners. */
    public static void scrolled(androidx.fragment.app.Fragment screen) throws Exception {
        // dispatchOnScrollChanged is not public, so it is found and invoked by reflection; if the
        // platform class lacks that method, getDeclaredMethod throws NoSuchMethodException.
        java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(screen.requireView().getViewTreeObserver());
    }

    @After
    public void noConfig() {
        AppConfig.INSTANCE.setConfig(null);
    }

    @Test
    public void studyPassShowsTheSliderAndTheStackWithoutThisAppItself() throws Exception {
        // The test expects the first entry, named Own, to be left out, so three entries become two
        // rows and the second entry is first on screen.
        slides().put("get/study_pass_stack", List.of(app("Own", "p.png", "http://127.0.0.1:18080"),
                app("Gupta Classes", "", "http://gupta"), app("Sharma Academy", "s.png", "http://sharma")));
        StudyPassFragment pass = open();
        waitFor(() -> ((SliderView) pass.binding.detail).getSliderAdapter() != null && pass.studyPassTeachersAdapter.getItemCount() == 2);
        assertEquals(2, ((SliderView) pass.binding.detail).getSliderAdapter().getCount());
        // Without the card flag the slider scrolls every 10 seconds, the action area shows and the
        // card-slider container stays hidden.
        assertEquals(10, ((SliderView) pass.binding.detail).getScrollTimeInSec());
        assertEquals(View.VISIBLE, pass.binding.action.getVisibility());
        assertEquals(View.GONE, ((CardSliderLayoutBinding) pass.binding.container).root.getVisibility());
        StoreFragmentTest.layout(pass.requireView());
        TextView first = ((RecyclerView) pass.binding.footer).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Gupta Classes", first.getText().toString());
        assertEquals("Sharma Academy", pass.studyPassTeachersAdapter.items.get(1).name);
    }

    @Test
    public void cardSliderConfigShowsTheBannersAsCardsAndABannerOpensItsLink() throws Exception {
        // The served config picks the subscriptions bottom navigation and sets SHOW_CARD_SLIDER,
        // so home() opens on StudyPassFragment and the banners appear as cards in a recycler
        // instead of the slider.
        slides().put("get/config", Map.of("basic", Map.of("BOTTOM_NAVIGATION", "subscriptions", "flags", Map.of("SHOW_CARD_SLIDER", "1"))));
        MainActivity main = home();
        StudyPassFragment pass = (StudyPassFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView cards = ((CardSliderLayoutBinding) pass.binding.container).recycler;
        waitFor(() -> cards.getAdapter() instanceof SliderAdapter);
        assertEquals(2, cards.getAdapter().getItemCount());
        // Scrolling to 1 and laying out proves the second card binds. Returning to 0 puts the
        // first card back as child 0, and tapping it must open the banner's url as intent data.
        cards.scrollToPosition(1);
        StoreFragmentTest.layout(cards);
        assertNotNull(cards.findViewHolderForAdapterPosition(1));
        cards.scrollToPosition(0);
        StoreFragmentTest.layout(cards);
        assertEquals(View.VISIBLE, ((CardSliderLayoutBinding) pass.binding.container).root.getVisibility());
        assertEquals(View.GONE, pass.binding.action.getVisibility());
        cards.getChildAt(0).performClick();
        assertEquals("https://example.org/a", nextStarted(main).getDataString());
    }

    @Test
    public void theStackPagesAtTheBottomAndHidesWhenEmpty() throws Exception {
        // The data manager keeps a cached stack across fragments, so it is cleared to start empty;
        // an empty first page must then hide the footer.
        StudyPassDataManager.getInstance().getCachedStackList().clear();
        server().put("get/study_pass_stack", List.of());
        StudyPassFragment empty = open();
        waitFor(() -> empty.binding.footer.getVisibility() == View.GONE);

        List<Object> stack = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            stack.add(app("App " + i, "", "http://app" + i));
        }
        server().put("get/study_pass_stack", stack);
        StudyPassFragment pass = open();
        // Twelve entries against a page of ten: the first page shows 10 rows with no loader row.
        waitFor(() -> pass.studyPassTeachersAdapter.getItemCount() == 10 && !pass.studyPassTeachersAdapter.items.contains(null));
        StoreFragmentTest.layout(pass.requireView());
        // Scrolling the badge scroll view to its end and dispatching the scroll must move to page
        // 1 and put a null loader at index 10. The second page brings the total to 12 and removes
        // the loader. A further scroll finds nothing more and must show the empty state while
        // keeping all 12 rows.
        pass.binding.badge.scrollTo(0, 100000);
        scrolled(pass);
        assertEquals(1, pass.getPage());
        assertNull(pass.studyPassTeachersAdapter.items.get(10));
        waitFor(() -> pass.studyPassTeachersAdapter.getItemCount() == 12);
        assertEquals("App 12", pass.studyPassTeachersAdapter.items.get(11).name);
        assertFalse(pass.getLoadingItemAdded());
        StoreFragmentTest.layout(pass.requireView());
        pass.binding.badge.scrollTo(0, 100000);
        scrolled(pass);
        waitFor(pass::getEmptyStateShown);
        assertEquals(12, pass.studyPassTeachersAdapter.getItemCount());

        server().put("get/study_pass_stack", List.of());   // an empty first page keeps the rows kept from before
        StudyPassFragment again = open();
        // The new fragment starts from the 12 cached rows before any request completes, and it
        // still holds them after the empty answer arrives.
        assertEquals(12, again.studyPassTeachersAdapter.getItemCount());
        waitFor(again::getEmptyStateShown);
        assertEquals(12, again.studyPassTeachersAdapter.getItemCount());
    }
}
