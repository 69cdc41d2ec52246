/*
 * Shows one quiz test series for a subject (its title, price, features and logo) with three lists:
 * test titles, PDF/OMR tests and subjective tests. Taps on each list are routed to the matching
 * test activity. The selected series arrives through showTestSeriesDetails, which stores it in
 * testSeriesModel and asks TestSeriesViewModel for the titles. The titles come back through
 * showTestTitles, which fills all three lists and, for an unpaid series, keeps only the free
 * titles. Clicking a title sets testMode from the stored attempt before openTest picks the
 * activity, and a reload asked for through markReloadPending runs once on the next onResume.
 */
package app.course.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogTestDetailsBinding
import app.binding.FragmentQuizTestTitleBinding
import app.binding.PaymentSheet
import app.click.ParentActivityCallback
import app.helpers.AppUtils
import app.listener.PaymentListener
import app.listener.TestSeriesDataListener
import app.listener.TestSeriesListener
import app.listener.TestTitleClickListener
import app.logging.AppLogger
import app.payment.PaymentDialogHelper
import app.ui.ActionClickListener
import app.ui.TestPdfAdapter
import app.ui.TestListAdapter
import app.ui.ResultListAdapter
import app.ui.ResultListAdapter.TestTitleAdapterListener
import app.ui.ShareClickListener
import com.appx.core.activity.TestActivity
import com.appx.core.activity.TestOmrMainActivity
import com.appx.core.activity.TestSectionActivity
import com.appx.core.activity.TestSubjectiveActivity
import com.appx.core.model.DiscountModel
import com.appx.core.model.TestOmrAttemptModel
import com.appx.core.model.TestOmrTestStatus
import com.appx.core.model.QuizTestSeriesDataModel
import com.appx.core.model.TestPaperModel
import com.appx.core.model.TestPdfModel
import com.appx.core.model.TestSeriesModel
import com.appx.core.model.TestSubjectiveModel
import com.appx.core.model.TestTitleModel
import com.appx.core.viewmodel.PaymentViewModel
import com.appx.core.viewmodel.TestOmrViewModel
import com.appx.core.viewmodel.TestSeriesViewModel

class QuizTestTitleFragment : BaseFragment(), TestTitleClickListener, PaymentListener, TestTitleAdapterListener,
    TestSeriesDataListener, TestPdfAdapter.Listener, TestListAdapter.Listener {
    /**
     * Read from the fragment arguments; when missing it stays null and title fetches send "-1"
     * instead.
     */
    private var subjectId: String? = null

    lateinit var binding: FragmentQuizTestTitleBinding
    private lateinit var dialogBinding: DialogTestDetailsBinding
    lateinit var paymentsBinding: PaymentSheet

    lateinit var recyclerAdapter: ResultListAdapter
    /**
     * The full filtered title list from the last showTestTitles call; the adapter may hold only
     * its first 10 entries.
     */
    lateinit var recyclerList: List<TestTitleModel>
    lateinit var testSeriesViewModel: TestSeriesViewModel
    private lateinit var testSeriesListener: TestSeriesListener
    /**
     * Assigned only in showTestSeriesDetails but read by onViewCreated, showTestTitles and
     * onResume, so the series must be delivered before any of them touches it.
     */
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    lateinit var paymentDialogHelper: PaymentDialogHelper
    lateinit var omrViewModel: TestOmrViewModel
    var omrStatus: TestOmrTestStatus? = null
    /**
     * Set by markReloadPending and cleared by onResume, so each request causes exactly one
     * refetch.
     */
    private var pendingReload = false
    @JvmField var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuizTestTitleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without a Bundle.
        subjectId = requireArguments().getString("subjectId")

        // Throws ClassCastException unless the host activity implements TestSeriesListener; the
        // same holds for ParentActivityCallback below.
        testSeriesListener = activity as TestSeriesListener
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        paymentDialogHelper = PaymentDialogHelper(requireActivity() as ParentActivityCallback, this)
        omrViewModel = ViewModelProvider(this)[TestOmrViewModel::class.java]
        binding.pdfList.layoutManager = LinearLayoutManager(context)
        binding.subjectiveList.layoutManager = LinearLayoutManager(context)

        // Delivers the selected series through showTestSeriesDetails
        testSeriesViewModel.getSelectedQuizTestSeries(this)

        // testSeriesModel is lateinit, so getSelectedQuizTestSeries must have called
        // showTestSeriesDetails synchronously by now or this line throws.
        recyclerAdapter = ResultListAdapter(activity, this, TestSeriesModel(testSeriesModel), this, null).apply {
            setup()
        }

        binding.testTitleList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.testTitleList.adapter = recyclerAdapter

        Thread(QuizTitleVisitor(this, 2)).start()

        // First render uses the titles already held by the view model, with empty PDF and
        // subjective lists; if there are no titles, "No Data" shows until the fetch answers.
        showTestTitles(testSeriesViewModel.testTitles, ArrayList(), ArrayList())

        binding.swipeRefresh.setOnRefreshListener(RefreshTestTitlesListener(this, 8))

        binding.buyNow.setOnClickListener(BuyNowClickListener(this, 15))
        binding.share.setOnClickListener(ShareClickListener(this, 29))

        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(ScrollChangedListener(this, 2))
    }

    override fun getTestAttempt(model: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(model)
    }

    override fun openTest(model: TestTitleModel?) {
        testSeriesViewModel.selectedTestTitle = model

        hideLoadingDialog()

        // The section selector is only offered for a fresh attempt (mode 1); a resumed or
        // completed attempt always opens TestActivity.
        val intent = if ("1" == model!!.showSectionSelector && testSeriesViewModel.testMode == 1)
            Intent(activityContext, TestSectionActivity::class.java)
        else Intent(activityContext, TestActivity::class.java)
        intent.putExtra("isQuizTestSeries", true)
        intent.putExtra("testSeriesId", model.id)
        activityContext.startActivity(intent)
    }

    override fun showTestDetailsDialog(testTitleModel: TestTitleModel) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        // The transparent window lets the dialog layout's own background and shape show instead of
        // the default frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding = DialogTestDetailsBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.confirmButton.setOnClickListener(ActionClickListener(testTitleModel, this, 27))
        dialog.show()
    }

    override fun onTestTitleClicked(model: TestTitleModel?, isAlreadyAttempted: Boolean) {
        // A title already attempted is reattempted through the view model, and this method ends
        // there; the view model is handed this fragment as its listener.
        if (isAlreadyAttempted) {
            toggleLoading()
            testSeriesViewModel.reattemptTest(model, this)
            return
        } else if (!AppUtils.isNetworkAvailable(activityContext)) return

        // A title not yet attempted only gets here when the network is available; offline taps
        // return above without any message.
        toggleLoading()

        // Mode follows the stored attempt: none gives 1, an unfinished attempt gives 2, and a
        // completed one gives 3.
        if (isTestAttempted(model) && getTestAttempt(model).isCompleted) setTestMode(3)
        else if (isTestAttempted(model)) setTestMode(2)
        else setTestMode(1)

        // The loading started above is hidden before leaving for the test activity.
        hideLoadingDialog()

        openTest(model)
    }

    override fun isTestAttempted(model: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(model)
    }

    override fun checkTestAttempts(model: TestTitleModel?, isDeleted: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, model, isDeleted)
    }

    override fun showTestTitles(
        testTitleModelList: List<TestTitleModel>,
        pdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        // The series' PDF and OMR tests and its subjective tests, locked as the series' purchase says
        binding.pdfList.adapter = TestPdfAdapter().also {
            it.activity = requireActivity()
            // isPaid is passed as-is, so both adapters decide locking from the same string the
            // title filter uses.
            it.purchaseStatus = testSeriesModel.isPaid
            it.listener = this
            it.items = ArrayList(pdfModelList)
        }
        binding.subjectiveList.adapter = TestListAdapter().also {
            it.context = requireActivity()
            it.purchaseStatus = testSeriesModel.isPaid
            it.listener = this
            it.items = ArrayList(testSubjectiveModelList)
        }
        if (!AppUtils.isListEmpty(testTitleModelList)) {
            binding.testTitleList.visibility = View.VISIBLE
            binding.noNetworkLayout.visibility = View.GONE
            binding.noDataLayout.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false

            // The buy section shows only for an unpaid series with a positive offer price, e.g.
            // isPaid "0" and price 499 shows it, while a price of 0 or isPaid "1" hides it.
            if ("0" == testSeriesModel.isPaid) binding.mockTestLayout.visibility = View.VISIBLE
            else binding.mockTestLayout.visibility = View.GONE

            if (testSeriesModel.offerPrice.toInt() <= 0) binding.mockTestLayout.visibility = View.GONE

            // An unpaid series only lists the tests flagged as free
            val listedTitles = ArrayList<TestTitleModel>()
            // With isPaid "0", titles whose freeFlag is "0" are dropped; with any other value all
            // titles are kept.
            for (model in testTitleModelList) {
                if ("0" == testSeriesModel.isPaid) {
                    if ("1" == model.freeFlag) listedTitles.add(model)
                } else listedTitles.add(model)
            }
            recyclerList = listedTitles

            // Cleared first so titles from an earlier call never mix with the new list.
            recyclerAdapter.items.clear()

            // Only the first 10 titles are handed over, e.g. 25 titles put indices 0 to 9 in the
            // adapter while recyclerList keeps all 25.
            if (recyclerList.size > 10) recyclerAdapter.updateItems(recyclerList.subList(0, 10))
            else {
                recyclerAdapter.items = recyclerList
                recyclerAdapter.notifyDataSetChanged()
            }
        } else {
            // This branch leaves mockTestLayout as it was, unlike showEmptyState.
            binding.swipeRefresh.isRefreshing = false
            binding.testTitleList.visibility = View.GONE
            // No Data only when the series has no PDF/OMR or subjective tests either
            if (pdfModelList.isEmpty() && testSubjectiveModelList.isEmpty()) {
                Toast.makeText(activityContext, "No Data", Toast.LENGTH_SHORT).show()
                binding.noDataLayout.visibility = View.VISIBLE
            } else binding.noDataLayout.visibility = View.GONE
        }
    }

    override fun refreshTestTitles() {
        hideLoadingDialog()
    }

    override fun hideLoading() {
        toggleLoading()
    }

    override fun onResume() {
        super.onResume()
        // Discount state in PaymentViewModel is cleared on every return to this screen.
        paymentViewModel.resetDiscountModel()
        if (pendingReload) {
            pendingReload = false
            // Uses the current series id, so testSeriesModel must already be set when a reload is
            // pending.
            testSeriesViewModel.fetchQuizTestTitles(this, testSeriesModel.id, subjectId ?: "-1")
        }
    }

    override fun markReloadPending() {
        pendingReload = true
    }

    override fun onStart() {
        super.onStart()
        hideLoadingDialog()
    }

    override fun openSubjectiveTest(model: TestSubjectiveModel?) {
        testSeriesViewModel.selectedTestSubjective = model
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun attemptTest(item: TestSubjectiveModel) {
        openSubjectiveTest(item)
    }

    /**
     * An OMR test counts as attempted when the view model holds a saved attempt for its id.
     */
    override fun isOmrAttempted(item: TestPdfModel) = getOmrAttempt(item) != null

    override fun getOmrAttempt(item: TestPdfModel): TestOmrAttemptModel? = omrViewModel.getOmrAttempt(item.id)

    override fun setOmrTestStatus(status: TestOmrTestStatus) {
        omrStatus = status
    }

    /**
     * No "url" extra is passed, which makes openOmrTest open the result overview rather than the
     * sheet.
     */
    override fun showOmrResult(item: TestPdfModel) = openOmrTest(item, Intent())

    override fun resumeOmrTest(item: TestPdfModel) = openOmrTest(item, Intent().putExtra("url", item.pdfUrl))

    override fun startOmrTest(item: TestPdfModel, isFromResult: Boolean) {
        // The attempt is saved under item.id before the sheet opens.
        omrViewModel.saveOmrAttempt(item.id, false)
        resumeOmrTest(item)
    }

    /** The OMR sheet ("url") or, without it, the result overview of the selected OMR test. */
    private fun openOmrTest(item: TestPdfModel, intent: Intent) {
        // Stored before the activity starts so the selected test is set by the time
        // TestOmrMainActivity is launched.
        omrViewModel.selectedTestPdfModel = item
        startActivity(intent.setClass(requireActivity(), TestOmrMainActivity::class.java))
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        // true toggles the loading indicator through the base class; false always hides it.
        if (isVisible) toggleLoading()
        else hideLoadingDialog()
    }

    override fun onDiscountApplied(model: DiscountModel?) {
        hideLoadingDialog()
        // paymentsBinding is lateinit and must be initialized before a discount result arrives, or
        // this throws.
        applyDiscount(paymentsBinding, model)
    }

    override fun onTestSeriesSelected(model: TestSeriesModel?) {
    }

    override fun onTestSeriesError(error: String?) {
    }

    override fun showTestSeriesDetails(model: QuizTestSeriesDataModel?) {
        // A null series throws here, before any view is touched.
        testSeriesModel = model!!

        // The fetch answers through showTestTitles, which relies on testSeriesModel assigned just
        // above.
        testSeriesViewModel.fetchQuizTestTitles(this, model.id, subjectId ?: "-1")
        AppLogger.log("Quiz Test Series : %s", model.toString())

        binding.name.text = model.title
        // offerPrice is also parsed with toInt in showTestTitles, so it has to hold an integer
        // string there.
        binding.offerPrice.text = AppUtils.formatPrice(model.offerPrice)

        binding.feature1.text = model.feature1
        binding.feature2.text = model.feature2
        binding.feature3.text = model.feature3

        AppUtils.loadImage(activityContext, binding.packageImage, model.logo)
    }

    override fun showMessage(message: String) {
    }

    override fun setTestMode(mode: Int) {
        testSeriesViewModel.testMode = mode
    }

    /**
     * Unlike the empty branch of showTestTitles, this also hides the buy section and shows the
     * no-data layout without checking the PDF or subjective lists.
     */
    override fun showEmptyState() {
        binding.swipeRefresh.isRefreshing = false
        binding.testTitleList.visibility = View.GONE
        binding.noDataLayout.visibility = View.VISIBLE
        binding.mockTestLayout.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // The loading dialog is dismissed whenever the fragment pauses, as in onStart and
        // onDestroyView, so it never outlives the visible screen.
        hideLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoadingDialog()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        const val STATIC_ID: Int = 0
        const val REQUEST_CODE: Int = 0
    }
}
