package app.click;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;

/** The app's base activity ("CustomAppCompatActivity"): player screens and payment-sheet hosts share it. */
public class ParentActivityCallback extends AppCompatActivity {
    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sharedPreferences = AppUtils.getPrefs(this);
    }
}
