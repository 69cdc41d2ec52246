/*
 * Browses course folders in one list. The root folders load with parent id "0" into a
 * FolderAdapter, and a folder tap loads that folder's entries by its id and swaps a
 * FolderItemAdapter onto the same RecyclerView. A course tap opens the up-sell sheet through
 * PaymentController, and proceedToPayment pays for the course as a folder-course purchase.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import app.click.ClickDispatcher;
import app.helpers.AppUtils;
import app.listeners.ListListener;
import app.network.ApiService;
import app.payment.PaymentController;
import app.ui.FolderAdapter;
import app.ui.FolderItemAdapter;

/** The course folders; a folder lists its courses, and a course is bought through its up-sell sheet. */
public class FolderLevelCoursesActivity extends AppCompatActivity implements FolderAdapter.FolderListener, FolderItemAdapter.FolderItemListener {
    public RecyclerView list;
    public BottomSheetDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    /**
     * One instance serves the whole screen: the same map goes to every up-sell sheet and then to
     * payForCourse, so the payment sees whatever a sheet left in it.
     */
    public final ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        // The shared layout's buy button is hidden here, because buying goes through each course's
        // up-sell sheet instead.
        findViewById(R.id.buy_button).setVisibility(android.view.View.GONE);
        sharedpreferences = AppUtils.getPrefs(this);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ListListener.load(ApiService.get().getCourseFolders("0"), items -> list.setAdapter(new FolderAdapter(items, this)));
    }

    @Override
    public void onFolderClick(CourseModel folder) {
        // The adapter is replaced and not updated, so the folder list is gone once a folder's
        // entries load.
        ListListener.load(ApiService.get().getCourseFolders(folder.getId()), items -> list.setAdapter(new FolderItemAdapter(items, this)));
    }

    @Override
    public void onFolderItemClick(CourseModel course) {
        upSellDialog = PaymentController.showUpSell(this, course, upSellSelectedItems, new ClickDispatcher(this, course, 5));
    }

    public void proceedToPayment(CourseModel course) {
        PaymentController.payForCourse(this, course, PurchaseType.FolderCourse, 0, 0, upSellSelectedItems, null);
    }
}
