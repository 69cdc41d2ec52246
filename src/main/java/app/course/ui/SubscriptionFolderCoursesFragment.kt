/*
 * Lists the user's subscription courses and routes taps on them to content screens, Aadhar
 * verification or a purchase flow. onViewCreated picks one of two adapters by the new-UI flag and
 * requests the courses, and the load callbacks fill that adapter or show the no-data layout. A
 * purchase passes through pricing plans, then an upsell or study-material sheet, then
 * startPaymentFlow, which builds the payment model. These steps share state through preference
 * keys for the chosen plan, the upSellSelectedItems map and paymentMode, so the plan id must be
 * stored before startPaymentFlow reads it.
 */
package app.course.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appx.core.activity.FolderCourseDetailActivity
import com.appx.core.activity.FolderCourseExploreActivity
import com.appx.core.activity.FolderCourseTabContentsActivity
import com.appx.core.activity.MainActivity
import com.appx.core.model.CourseModel
import com.appx.core.model.CoursePricingPlansModel
import com.appx.core.model.CourseUpSellModel
import com.appx.core.model.CustomOrderModel
import com.appx.core.model.DialogPaymentModel
import com.appx.core.model.DiscountModel
import com.appx.core.model.PurchaseType
import com.appx.core.viewmodel.CourseViewModel
import com.appx.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.vkgupta.R

import app.ui.ClickHandler
import adapter.CourseAdapter
import adapter.NewUICourseAdapter
import app.ui.PricingPlanAdapter
import adapter.UpSellAdapter
import callbacks.CourseActions
import app.listener.PaymentListener
import callbacks.EmptyStateListener
import app.click.NotificationBuyListener
import app.payment.AppConfig
import app.payment.PaymentController
import databinding.FragmentSubscriptionFolderCoursesBinding
import app.binding.PaymentSheet
import app.binding.PricingPlanBinding
import app.binding.StoreFragmentBinding
import app.click.SwitchClickListener
import databinding.StudyMaterialBinding
import app.helpers.AppUtils
import app.view.ViewBinder as ViewLookup
import viewbinding.NoDataLayoutBinding

class SubscriptionFolderCoursesFragment : BaseFragment(),
    CourseActions, CourseAdapter.Listener, NewUICourseAdapter.Listener,
    PaymentListener, PricingPlanAdapter.PricingPlanListener, UpSellAdapter.UpSellListener,
    EmptyStateListener {

    /**
     * Read once when the fragment is constructed. onViewCreated initializes only the adapter this
     * flag selects, and onCoursesLoaded branches on the same value, so the other lateinit adapter
     * is never read.
     */
    private val newUIEnabled = AppConfig.isNewUiEnabled()

    private lateinit var binding: FragmentSubscriptionFolderCoursesBinding
    private lateinit var courseViewModel: CourseViewModel
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    private lateinit var courseAdapter: CourseAdapter
    private lateinit var newUICourseAdapter: NewUICourseAdapter
    private lateinit var paymentsBinding: PaymentSheet
    /**
     * Passed into the payment model. The compulsory-study-material path and the buy-with-material
     * button set it to 1, and nothing here resets it, so later purchases on the same instance keep 1.
     */
    var paymentMode: Int = 0
    /**
     * Assigned only by showPricingPlans; onPricingPlanSelected dismisses it, so a plan selection
     * must come from a sheet opened there.
     */
    private lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    private lateinit var upSellBinding: StoreFragmentBinding
    /**
     * Maps upsell id to its discount price string. It is created in onViewCreated, filled and
     * emptied by onUpSellItemToggled, and passed to the payment model in startPaymentFlow.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        // Inflated without a parent; the required children are then looked up by id, and an absent
        // one ends in the exception below.
        val view = layoutInflater.inflate(R.layout.fragment_subscription_folder_courses_layout, null, false)
        // id tracks the lookup under way so the exception names the right view. Example: if
        // courses is found but no_data_layout is not, the message carries no_data_layout's
        // resource name.
        var id = R.id.courses
        val courses = ViewLookup.findChildViewById(view, R.id.courses) as RecyclerView?
        if (courses != null) {
            id = R.id.no_data_layout
            val noDataView: View? = ViewLookup.findChildViewById(view, R.id.no_data_layout)
            if (noDataView != null) {
                val noDataLayout: NoDataLayoutBinding = NoDataLayoutBinding.bind(noDataView)
                binding = FragmentSubscriptionFolderCoursesBinding(view as LinearLayout, courses,
                    noDataLayout, 3
                )
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Both view models are scoped to this fragment, so a course selected in them lasts only as
        // long as this fragment.
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        // Created here, before any purchase path can reach onUpSellItemToggled or
        // startPaymentFlow, which both use it.
        upSellSelectedItems = ArrayMap()
        if (newUIEnabled) {
            newUICourseAdapter = NewUICourseAdapter(requireActivity(), this, false, this)
            binding.courses.layoutManager = LinearLayoutManager(requireContext())
            binding.courses.setAdapter(newUICourseAdapter)
        } else {
            courseAdapter = CourseAdapter(this, true)
            binding.courses.layoutManager = LinearLayoutManager(requireContext())
            binding.courses.setAdapter(courseAdapter)
        }
        // Progress stays up until onCoursesLoaded, onLoadFinished, onFailure or showEmptyState
        // hides it.
        showProgress()
        // Passes this fragment as the receiver of the fetched courses.
        courseViewModel.fetchSubscriptionCourses(this, true)
    }

    override fun onCoursesLoaded(courses: MutableList<CourseModel>?) {
        hideProgress()
        // A list that AppUtils.isListEmpty treats as empty shows the no-data layout. Any other
        // list goes to whichever adapter onViewCreated set up.
        if (!AppUtils.isListEmpty(courses)) {
            if (newUIEnabled) {
                newUICourseAdapter.setCourses(courses)
            } else {
                courseAdapter.setCourses(courses)
            }
        } else {
            showEmptyState()
        }
    }

    override fun onLoadFinished() {
        hideProgress()
    }

    override fun onCoursesFiltered(filteredCourses: MutableList<CourseModel>?) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFailure() {
        hideProgress()
    }

    /**
     * Only shows progress; no fetch is started from here.
     */
    override fun onRetry() {
        showProgress()
    }

    override fun showMessage(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(toast: String) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    override fun onCourseClicked(model: CourseModel) {
        // Three exclusive modes. In free-access mode, only a course whose folder-wise flag is "1"
        // opens and any other does nothing. With the purchase prompt on, the prompt is shown.
        // Otherwise plans are offered, or purchase options with plan id "-1" when the course has
        // none.
        if (AppConfig.isFreeAccessMode()) {
            if (model.getFolderWiseCourse() == "1") {
                // The course is written as JSON before the activity starts; apply() updates the
                // in-memory preferences at once, so a read made after this call sees it.
                preferences.edit().putString("SELECTED_FOLDER_COURSE", Gson().toJson(model)).apply()
                startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
            }
        } else if (AppConfig.isPurchasePromptEnabled()) {
            promptPurchase(model)
        } else {
            if (AppUtils.isListEmpty(model.getPricingPlans())) {
                showPurchaseOptions(model, "-1")
            } else {
                showPricingPlans(model)
            }
        }
    }

    override fun onCourseContentClicked(model: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onCourseSelected(course: CourseModel) {
        // Aadhar verification here runs only in free-access mode. onCoursePurchaseClicked checks
        // it only outside free-access mode. The null-or-empty check comes before the comparison
        // with "1".
        if (!AppUtils.isNullOrEmpty(course.getIsAadharMandatory()) && course.getIsAadharMandatory() == "1" && AppConfig.isFreeAccessMode()) {
            openAadharVerification(course)
        } else {
            folderCourseViewModel.setSelectedCourse(course)
            startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
        }
    }

    override fun onCourseExploreClicked(model: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(model)
        if (newUIEnabled) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun onCourseInfoRequested(model: CourseModel?) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onCoursePurchaseClicked(model: CourseModel) {
        // The order of checks decides the outcome: a disabled purchase stops here, then come price
        // validity, Aadhar, the prompt, and finally plans or purchase options.
        if (AppConfig.isPurchaseDisabled()) {
            Toast.makeText(context, "This option isn't available", Toast.LENGTH_SHORT).show()
            return
        }
        // Integer.parseInt throws NumberFormatException for a price that is not a whole number,
        // such as "99.5" or "". Example: price "-1" with isPaid 0 shows the invalid-price toast,
        // while price "-1" with isPaid 1 goes on to the later checks.
        if (Integer.parseInt(model.getPrice()) < 0 && "0" == model.getIsPaid().toString()) {
            Toast.makeText(activity, AppUtils.getStringResource(R.string.price_invalid), Toast.LENGTH_SHORT).show()
        } else if (!AppUtils.isNullOrEmpty(model.getIsAadharMandatory()) && model.getIsAadharMandatory() == "1" && !AppConfig.isFreeAccessMode()) {
            openAadharVerification(model)
        } else if (AppConfig.isPurchasePromptEnabled()) {
            promptPurchase(model)
        } else if (AppUtils.isListEmpty(model.getPricingPlans())) {
            showPurchaseOptions(model, "-1")
        } else {
            showPricingPlans(model)
        }
    }

    override fun onBrokerCourseClicked() {
        // The broker course from dataManager skips the disabled, price and Aadhar checks and goes
        // straight to plans or purchase options.
        val brokerCourseModel: CourseModel = dataManager.getBrokerCourseModel()
        if (AppUtils.isListEmpty(brokerCourseModel.getPricingPlans())) {
            showPurchaseOptions(brokerCourseModel, "-1")
        } else {
            showPricingPlans(brokerCourseModel)
        }
    }

    /**
     * The host must be a MainActivity, or the cast throws ClassCastException.
     */
    override fun onCustomOrderClicked(model: CustomOrderModel) {
        (activity as MainActivity).openCustomOrder(requireActivity(), model)
    }

    override fun onPricingPlanSelected(model: CourseModel, pricingPlan: CoursePricingPlansModel) {
        // The plan sheet is closed before the purchase step opens its own sheet.
        if (pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss()
        }
        // The whole plan is kept as JSON under its own key, while showPurchaseOptions stores just
        // the plan id under COURSE_SELECTED_PRICE_PLAN_ID.
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(pricingPlan)).apply()
        showPurchaseOptions(model, pricingPlan.getId())
    }

    fun showPricingPlans(course: CourseModel) {
        // Each call builds a new adapter and dialog and replaces the pricingPlansDialog field that
        // onPricingPlanSelected later dismisses.
        var adapter: PricingPlanAdapter = PricingPlanAdapter(course, this)
        pricingPlansDialog = BottomSheetDialog(context, R.style.SheetDialog)
        var plansBinding: PricingPlanBinding = PricingPlanBinding.inflate(layoutInflater)
        pricingPlansDialog.setContentView(plansBinding.root)
        (plansBinding.plansList as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (plansBinding.plansList as RecyclerView).setAdapter(adapter)
        if (!pricingPlansDialog.isShowing()) {
            pricingPlansDialog.show()
        }
    }

    override fun onEmptyAction() {
    }

    /**
     * Swaps the list for the no-data layout; no method in this class makes the list visible again.
     */
    override fun showEmptyState() {
        hideProgress()
        binding.courses.setVisibility(View.GONE)
        binding.noDataLayout.noDataText.setText("No Data")
        binding.noDataLayout.root.setVisibility(View.VISIBLE)
    }

    fun showPurchaseOptions(model: CourseModel, selectedPricingPlanId: String?) {
        // The id is stored first because startPaymentFlow reads it back from preferences, getting
        // "" if it was never stored. Callers pass "-1" when the course has no pricing plans.
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", selectedPricingPlanId)
            .apply()
        // A course with upsell items always gets the upsell sheet. Only a course without them
        // reaches the study-material rules.
        if (!AppUtils.isListEmpty(model.getUpSellModelList())) {
            upSellBinding = StoreFragmentBinding.inflate(layoutInflater)
            // The adapter gets its own new empty map; checked items reach upSellSelectedItems
            // through onUpSellItemToggled.
            var adapter: UpSellAdapter =
                UpSellAdapter(this, model, ArrayMap())
            upSellDialog = BottomSheetDialog(context, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            upSellBinding.recyclerView.setAdapter(adapter)
            adapter.differ.submitList(model.getUpSellModelList())
            // The total starts at the bare course price. onUpSellItemToggled rewrites it as items
            // are checked or unchecked.
            upSellBinding.totalPriceText.setText("Total Price : ₹ " + model.getPrice())
            // Buy is handled by ClickHandler, which receives this fragment and the course.
            upSellBinding.buyButton.setOnClickListener(
                ClickHandler(
                    this,
                    model,
                    12
                )
            )
            // A tap on the total is a tap on Buy.
            upSellBinding.totalPriceText.setOnClickListener(SwitchClickListener(upSellBinding, 17))
            if (!upSellDialog.isShowing()) {
                upSellDialog.show()
            }
        } else {
            // Three cases. A course without study material goes straight to payment. Compulsory
            // material ("1") sets paymentMode to 1 and then pays. Optional material shows a sheet
            // with two buttons.
            if (!AppUtils.hasStudyMaterial(model)) {
                startPaymentFlow(model)
            } else if (model.getStudyMaterialCompulsory() != null && model.getStudyMaterialCompulsory() == "1") {
                paymentMode = 1
                startPaymentFlow(model)
            } else {
                val bottomSheetDialog =
                    BottomSheetDialog(requireContext(), R.style.SheetDialog)
                val studyMaterialBinding =
                    StudyMaterialBinding.inflate(layoutInflater)
                bottomSheetDialog.setContentView(studyMaterialBinding.root)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                studyMaterialBinding.titleText.text =
                    model.getStudyMaterial().getTitle()
                studyMaterialBinding.priceText.text =
                    model.getStudyMaterial().getPrice()
                // The or keeps the existing paint flags and adds strike-through, so the original
                // price shows crossed out beside the discount price.
                studyMaterialBinding.priceText.paintFlags =
                    studyMaterialBinding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                studyMaterialBinding.discountPriceText.text =
                    model.getStudyMaterial().getDiscountPrice()
                // The same placeholder drawable shows while the image loads and when loading
                // fails.
                Glide.with(this).load(model.getStudyMaterial().image)
                    .placeholder(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.sample_image_placeholder,
                            requireActivity().getTheme()
                        )
                    )
                    .error(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.sample_image_placeholder,
                            requireActivity().getTheme()
                        )
                    ).into(studyMaterialBinding.image)
                // The listeners on both buttons receive the sheet, this fragment and the course.
                studyMaterialBinding.primaryButton.setOnClickListener(
                    DialogClickListener(
                        bottomSheetDialog,
                        this,
                        model,
                        3
                    )
                )
                studyMaterialBinding.secondaryButton.setOnClickListener(
                    NotificationBuyListener(
                        bottomSheetDialog,
                        this,
                        model,
                        28
                    )
                )
                if (!bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.show()
                }
            }
        }
    }

    override fun onUpSellItemToggled(
        upSellModel: CourseUpSellModel,
        checked: Boolean,
        course: CourseModel
    ) {
        // Each toggle rebuilds the total from the course price plus every selected discount price.
        // Example: price "500" with items at "100" and "50" checked shows 650, and unchecking the
        // "50" item shows 600. The map is keyed by id, so checking the same item twice still
        // counts it once.
        if (checked) {
            upSellSelectedItems.put(upSellModel.getId(), upSellModel.getDiscountPrice())
            // parseInt throws NumberFormatException if the course price or any selected discount
            // price is not a whole number.
            var totalPrice: Int = Integer.parseInt(course.getPrice())
            for (price in upSellSelectedItems.values) {
                totalPrice += Integer.parseInt(price)
            }
            upSellBinding.totalPriceText.text = "Total Price : ₹ " + totalPrice
        } else {
            // Removing an id that is not in the map leaves the map unchanged.
            upSellSelectedItems.remove(upSellModel.getId())
            var totalPrice: Int = Integer.parseInt(course.getPrice())
            for (price in upSellSelectedItems.values) {
                totalPrice += Integer.parseInt(price)
            }
            upSellBinding.totalPriceText.text = "Total Price : ₹ " + totalPrice
        }
    }

    fun startPaymentFlow(course: CourseModel) {
        // Reads paymentMode, upSellSelectedItems and the stored plan id at the moment of the call,
        // so all three must be set before this runs.
        val dialogPaymentModel = DialogPaymentModel(
            course.getId(),
            PurchaseType.FolderCourse,
            course.getCourseName(),
            course.getCourseThumbnail(),
            course.getPrice(),
            course.getPriceWithoutGst(),
            course.getMrp(),
            course.getPriceKicker(),
            paymentMode,
            0,
            course.getTest_series_id(),
            upSellSelectedItems,
            "",
            null,
            false,
            null,
            null,
            preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""),
            course.getUhsPrice(),
            0,
            course.getTestPassCompulsory(),
            course.getDisableDiscountCode()
        )
        // Kept in the field so onDiscountApplied updates this same sheet.
        paymentsBinding = PaymentSheet.inflate(layoutInflater)
        // The billing helper comes from BaseFragment; the sheet reports discounts and the payment result here.
        PaymentController(requireActivity(), playBillingHelper).show(paymentsBinding, dialogPaymentModel, customPaymentViewModel, this, this, null)
    }

    override fun onDiscountApplied(discount: DiscountModel?) {
        // Applies the discount to the sheet from the latest startPaymentFlow call. If that method
        // has not run yet, paymentsBinding is uninitialized and accessing it throws
        // UninitializedPropertyAccessException.
        hideProgress()
        applyDiscount(paymentsBinding, discount)
    }
}
