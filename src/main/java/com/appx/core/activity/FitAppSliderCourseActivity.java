/*
 * Shows one course reached from a slider: onCreate finds the views, wires the buy and
 * purchase-option buttons, and requests the course for the "id" extra, with SliderCourseCallback
 * handling the answer; the buy handlers read courseModel, which onCreate does not set. A course
 * with up-sell items shows the up-sell sheet first, any other a sheet choosing between the book
 * purchase form and the course alone. startPurchase and startPayment build the payment sheet,
 * carrying the amount in paise and turning it back into rupees for the dialog model.
 */
package com.appx.core.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import app.binding.PaymentSheet;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.CoursePurchaseClickListener;
import app.click.SliderCourseCallback;
import app.listener.PaymentListener;
import app.payment.PaymentController;
import app.payment.PaymentDialogHelper;
import app.helpers.AppUtils;
import app.network.ApiService;
import app.ui.InstructorAdapter;

/** A slider's course: loads the course of the extra "id" and SliderCourseCallback fills the views. */
public class FitAppSliderCourseActivity extends AppCompatActivity {
    public Context context;
    public CourseModel courseModel;
    public InstructorAdapter instructorAdapter;
    /**
     * Read from the extra at start; false when absent.
     */
    public boolean showPurchaseOption;
    public VideoView playerView;
    public ImageView thumbnailImage;
    public TextView courseName, buyButton, priceText, mrpText, discountText;
    public TextView feature1Text, feature2Text, feature3Text, feature4Text, feature5Text;
    public View placeholderView, purchaseOptionView, instructorsHeader, separatorView;
    public RecyclerView instructorRecycler;
    /** 1 when the course is bought with its book. */
    public int isBookSelected;
    /**
     * purchaseOption and isBookSelected are not set in this class; startPurchase passes their
     * current values into the payment model.
     */
    public int purchaseOption;
    public BottomSheetDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    /**
     * Handed to the up-sell sheet together with ClickDispatcher kind 4.
     */
    public final ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course);
        context = this;
        showPurchaseOption = getIntent().getBooleanExtra("showPurchaseOption", false);
        playerView = findViewById(R.id.player_view);
        thumbnailImage = findViewById(R.id.thumbnail);
        courseName = findViewById(R.id.course_name);
        placeholderView = findViewById(R.id.placeholder);
        purchaseOptionView = findViewById(R.id.purchase_option);
        buyButton = findViewById(R.id.buy_button);
        instructorRecycler = findViewById(R.id.instructor_recycler);
        instructorsHeader = findViewById(R.id.instructors_header);
        priceText = findViewById(R.id.price);
        mrpText = findViewById(R.id.mrp);
        separatorView = findViewById(R.id.separator);
        discountText = findViewById(R.id.discount);
        feature1Text = findViewById(R.id.feature1);
        feature2Text = findViewById(R.id.feature2);
        feature3Text = findViewById(R.id.feature3);
        feature4Text = findViewById(R.id.feature4);
        feature5Text = findViewById(R.id.feature5);
        buyButton.setOnClickListener(v -> {
            // A course with up-sell items offers them first; their buy button pays (ClickDispatcher kind 4).
            if (AppUtils.isListEmpty(courseModel.getUpSellModelList())) {
                showPurchaseSheet();
            } else {
                // The preferences are only loaded on this path, so sharedpreferences stays null
                // for a course without up-sell items.
                sharedpreferences = AppUtils.getPrefs(this);
                upSellDialog = PaymentController.showUpSell(this, courseModel, upSellSelectedItems, new ClickDispatcher(this, courseModel, 4));
            }
        });
        purchaseOptionView.setOnClickListener(new ActionClickListener(new SliderCoursePurchaseHandler(this), 3));
        ApiService.get().getSliderCourse(getIntent().getStringExtra("id")).enqueue(new SliderCourseCallback(this));
    }

    public void playDemoVideo(String url) {
        playerView.setVideoURI(Uri.parse(url));
        playerView.start();
    }

    /** Forgets the session and goes back to the app's start. */
    public void logout() {
        // clear() removes every key in the preferences AppUtils.getPrefs returns, not only the
        // session; apply writes them out in the background.
        AppUtils.getPrefs(this).edit().clear().apply();
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so back from the splash cannot
        // return to this screen.
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** Buy with the book (the purchase form) or buy the course alone (the payment sheet). */
    public void showPurchaseSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.course_purchase_sheet);
        // Kind 0 serves the buy-with-book button and kind 1 the course-only one; both also get the
        // sheet.
        sheet.findViewById(R.id.buy_with_book).setOnClickListener(new CoursePurchaseClickListener(this, sheet, courseModel, 0));
        sheet.findViewById(R.id.buy_course_only).setOnClickListener(new CoursePurchaseClickListener(this, sheet, courseModel, 1));
        sheet.show();
    }

    public void loadFragment(Fragment fragment) {
        // commitNow puts the fragment in place before the method returns, so callers can rely on
        // it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.purchase_container, fragment).commitNow();
    }

    /** The payment sheet for the item of the given id and type key, at the course's price. */
    public void startPurchase(CourseModel item, String id, String typeKey) {
        // id and typeKey must be decimal integer strings and the price a whole number, or parseInt
        // throws; a price "499" becomes 49900 paise here.
        startPayment(Integer.parseInt(id), Integer.parseInt(typeKey), item.getCourseName(), Integer.parseInt(item.getPrice()) * 100,
                purchaseOption, isBookSelected, new PaymentDetailsModel(item.getPriceKicker(), item.getPriceWithoutGst(),
                        item.getUhsPrice(), item.getCourseThumbnail()));
    }

    /** The payment sheet for the course; amount is in paise. */
    public void startPayment(int id, int itemType, String name, int amount, int purchaseOption, int isBookSelected, PaymentDetailsModel details) {
        PaymentSheet sheet = PaymentSheet.inflate(getLayoutInflater());
        // amount / 100 turns paise back into rupees by integer division: 49900 becomes "499",
        // while 49950 would lose its 50 paise.
        DialogPaymentModel model = new DialogPaymentModel(String.valueOf(id), PurchaseType.Course, name, details.thumbnail,
                String.valueOf(amount / 100), details.priceWithoutGst, "", details.kicker, purchaseOption, isBookSelected, "",
                null, "", null, false, null, null, "", details.uhsPrice, 0, "0", "0");
        CustomPaymentViewModel viewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        new PaymentController(this, new PaymentDialogHelper(this)).show(sheet, model, viewModel, new PaymentListener() {
            @Override
            public void onDiscountApplied(DiscountModel discount) {
                // An accepted discount is drawn onto the same sheet this call inflated.
                PaymentController.applyDiscount(sheet, discount);
            }

            // Loading state is ignored here as well.
            @Override
            public void setLoadingVisible(boolean isVisible) {
            }
        }, null, null);
    }
}
