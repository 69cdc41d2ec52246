/*
 * Shows a study pass screen with a slider at the top and a paged list of teacher rows, and
 * receives their data through the StudyPassView, HomeSliderView and CategoriesView callbacks.
 * onCreateView binds the required views into a ContentBinding and throws at once if any is
 * missing. onViewCreated then attaches the teachers adapter, asks studyPassDataManager for the
 * slider and the stack list, and shows any cached stack list straight away. The slider callbacks
 * choose between a card recycler and an auto-cycling SliderView from the showCardSlider flag, and
 * showStackList merges each page of results into the adapter.
 */
package app.course.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardSliderLayoutBinding
import app.binding.ContentBinding
import app.helpers.AppUtils
import app.view.ViewBinder
import app.payment.AppConfig
import app.ui.SliderAdapter
import app.ui.SliderViewAdapter
import app.ui.StudyPassTeachersAdapter
import app.views.CategoriesView
import app.views.HomeSliderView
import app.views.StudyPassView
import com.appx.core.activity.MainActivity
import com.appx.core.model.CourseCategoryItem
import com.appx.core.model.SliderModel
import com.appx.core.model.StudyPassDataModel
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import com.vkgupta.R

/**
 * binding and studyPassTeachersAdapter are lateinit, so none of the callbacks below may run before
 * onCreateView and onViewCreated have set them.
 */
class StudyPassFragment : BaseFragment(), StudyPassView, HomeSliderView, CategoriesView {

    /**
     * Page number sent to getStackList; showStackList treats 0 as a fresh load that empties the
     * adapter before adding rows.
     */
    var page = DEFAULT_PAGE
    lateinit var binding: ContentBinding
    lateinit var studyPassTeachersAdapter: StudyPassTeachersAdapter
    /**
     * Set only when an empty page arrives while the adapter still holds rows.
     */
    var emptyStateShown = false
    /**
     * Read once when the fragment is constructed: true selects the card recycler and hides the
     * SliderView, false does the reverse.
     */
    val showCardSlider = AppConfig.showCardSlider()
    /**
     * Auto-cycle interval in seconds, used by updateSlider only; showSliderList uses a fixed 10.
     */
    val sliderScrollTime = AppConfig.getSliderScrollTime()
    /**
     * When true, showStackList treats the adapter's last row as a loading placeholder and removes
     * it before adding a page.
     */
    var loadingItemAdded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout params are not resolved against
        // container.
        val view = inflater.inflate(R.layout.fragment_study_pass, null, false)
        // id always holds the view currently being looked up, so if a lookup fails, the exception
        // below names that first missing view.
        var id = R.id.card_slider_layout
        val cardSliderView = ViewBinder.findChildViewById<View>(view, R.id.card_slider_layout)
        if (cardSliderView != null) {
            val cardSliderBinding = CardSliderLayoutBinding.bind(cardSliderView)
            id = R.id.language_holder
            val languageHolder = ViewBinder.findChildViewById(view, R.id.language_holder) as RelativeLayout?
            if (languageHolder != null) {
                id = R.id.nested_scroll
                val nestedScroll = ViewBinder.findChildViewById(view, R.id.nested_scroll) as NestedScrollView?
                if (nestedScroll != null) {
                    id = R.id.normal_slider
                    val normalSlider = ViewBinder.findChildViewById(view, R.id.normal_slider) as FrameLayout?
                    if (normalSlider != null) {
                        id = R.id.slider
                        val slider = ViewBinder.findChildViewById(view, R.id.slider) as SliderView?
                        if (slider != null) {
                            id = R.id.stacked_recycler
                            val stackedRecycler = ViewBinder.findChildViewById(view, R.id.stacked_recycler) as RecyclerView?
                            if (stackedRecycler != null) {
                                id = R.id.usernamemain
                                val userName = ViewBinder.findChildViewById(view, R.id.usernamemain) as TextView?
                                if (userName != null) {
                                    id = R.id.usernamemain1
                                    val userName1 = ViewBinder.findChildViewById(view, R.id.usernamemain1) as TextView?
                                    if (userName1 != null) {
                                        // Reached only when all eight lookups have returned a
                                        // view.
                                        binding = ContentBinding(
                                            view as LinearLayout, cardSliderBinding, languageHolder,
                                            nestedScroll, normalSlider, slider, stackedRecycler, userName, userName1
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if nested_scroll is absent, id still equals R.id.nested_scroll and the
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.footer as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // The cast throws a ClassCastException if the fragment is hosted by any activity other
        // than MainActivity.
        studyPassTeachersAdapter = StudyPassTeachersAdapter(requireActivity() as MainActivity, false)
        (binding.footer as RecyclerView).adapter = studyPassTeachersAdapter

        // Passes this fragment as the view that receives the slider results.
        studyPassDataManager.fetchStudyPassSlider(this, false)
        // Cached rows are shown first, so the list is filled before the getStackList request below
        // returns.
        if (!AppUtils.isListEmpty(studyPassDataManager.getCachedStackList())) {
            showStackList(studyPassDataManager.getCachedStackList() as ArrayList<StudyPassDataModel>)
        }

        // Requests the current page, with this fragment receiving the result in showStackList.
        studyPassDataManager.getStackList(this, page)
        // Listens for scroll changes on binding.badge for as long as the view tree observer is
        // alive.
        binding.badge.viewTreeObserver.addOnScrollChangedListener(
            ScrollChangedListener(this, 3)
        )
    }

    /**
     * Categories are accepted but ignored on this screen.
     */
    override fun onCategoriesLoaded(stackCategories: List<CourseCategoryItem>) {
    }

    override fun showSliderList(list: List<SliderModel>?) {
        // Visibility is switched even when the list turns out to be empty, so a slider can show
        // with no adapter attached.
        binding.action.visibility = if (showCardSlider) View.GONE else View.VISIBLE
        (binding.container as CardSliderLayoutBinding).root.visibility = if (showCardSlider) View.VISIBLE else View.GONE

        if (!AppUtils.isListEmpty(list)){
            if (showCardSlider){
                (binding.container as CardSliderLayoutBinding).recycler.adapter = SliderAdapter(list!!)
            } else {
                // Built with true here, where updateSlider passes false, and cycled every 10
                // seconds instead of sliderScrollTime.
                val adapter = SliderViewAdapter(activity, list, true)
                (binding.detail as SliderView).setSliderAdapter(adapter)
                (binding.detail as SliderView).setIndicatorAnimation(IndicatorAnimationType.WORM)
                (binding.detail as SliderView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                (binding.detail as SliderView).setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
                (binding.detail as SliderView).indicatorSelectedColor = Color.WHITE
                (binding.detail as SliderView).indicatorUnselectedColor = Color.GRAY
                (binding.detail as SliderView).scrollTimeInSec = 10
                (binding.detail as SliderView).startAutoCycle()
            }
        }
    }

    override fun updateSlider() {
        // Reads the slider list from the data manager rather than taking it as an argument, and
        // hides binding.detail where showSliderList hides binding.action.
        val list = studyPassDataManager.getSliderData()
        binding.detail.visibility = if (showCardSlider) View.GONE else View.VISIBLE
        (binding.container as CardSliderLayoutBinding).root.visibility = if (showCardSlider) View.VISIBLE else View.GONE

        if (!AppUtils.isListEmpty(list)){
            if (showCardSlider){
                (binding.container as CardSliderLayoutBinding).recycler.adapter = SliderAdapter(list!!)
            } else {
                val adapter = SliderViewAdapter(activity, list, false)
                (binding.detail as SliderView).setSliderAdapter(adapter)
                (binding.detail as SliderView).setIndicatorAnimation(IndicatorAnimationType.WORM)
                (binding.detail as SliderView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                (binding.detail as SliderView).setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
                (binding.detail as SliderView).indicatorSelectedColor = Color.WHITE
                (binding.detail as SliderView).indicatorUnselectedColor = Color.GRAY
                (binding.detail as SliderView).scrollTimeInSec = sliderScrollTime
                (binding.detail as SliderView).startAutoCycle()
            }
        }
    }

    override fun showStackList(stackList: ArrayList<StudyPassDataModel>) {
        // Hides the list only when the page is empty and nothing has been shown yet; an empty
        // later page keeps the existing rows.
        if (AppUtils.isListEmpty(stackList) && studyPassTeachersAdapter.itemCount == 0) {
            binding.footer.visibility = View.GONE
            return
        }

        if (loadingItemAdded) {
            loadingItemAdded = false
            // The loading row added at the bottom is dropped before new rows are added.
            // After removeAt, itemCount equals the removed index: with 5 rows, index 4 goes and
            // notifyItemRemoved(4) follows.
            studyPassTeachersAdapter.items.removeAt(studyPassTeachersAdapter.itemCount - 1)
            studyPassTeachersAdapter.notifyItemRemoved(studyPassTeachersAdapter.itemCount)
        }
        if (!AppUtils.isListEmpty(stackList)) {
            binding.footer.visibility = View.VISIBLE
            // On page 0 the result replaces everything shown, including rows from the cached list.
            if (page == 0) {
                // The size is taken before clear, because notifyItemRangeRemoved needs the old
                // count; with 7 rows it reports positions 0 to 6 as removed.
                val size = studyPassTeachersAdapter.itemCount
                studyPassTeachersAdapter.items.clear()
                studyPassTeachersAdapter.notifyItemRangeRemoved(0, size)
            }

            // Drop the first entry that points at this app's own API and has a picture
            val trimUrl = AppUtils.replaceBaseUrlDomain().removeSuffix("/")
            for (model in stackList) {
                if (model.apiUrl == trimUrl && model.picture.isNotEmpty()) {
                    stackList.remove(model)
                    // Stops after the first removal, since going on iterating an ArrayList after
                    // remove would throw ConcurrentModificationException.
                    break
                }
            }

            // Appends the rows after any that remain, so each later page extends the list.
            studyPassTeachersAdapter.addItems(stackList)
        } else {
            // Marks that an empty page arrived while earlier rows were kept visible.
            emptyStateShown = true
        }
    }
}
