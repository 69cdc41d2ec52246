/*
 * Holds one shared configuration model and turns the flag map in its basic part into feature
 * switches and a few settings. Every static getter reads the model on INSTANCE at call time, so a
 * new value takes effect as soon as setConfig replaces the model. Before a model is set, every
 * switch reads as off and each setting falls back to its default. Most switches go through
 * isFlagOn, which counts only the exact text "1" as on.
 */
package app.payment;

import com.appx.core.model.ConfigurationModel;

/** The app configuration, loaded from the server by SplashActivity. */
public final class AppConfig {
    /**
     * The single shared instance; the static getters read its model, so setConfig must be called
     * on this object for them to see the change.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    /**
     * Null until setConfig is called; isConfigLoaded and every getter check for that before
     * reading.
     */
    private ConfigurationModel config;

    public boolean isConfigLoaded() {
        return this.config != null;
    }

    /**
     * True only when a model is set and its study material part is present.
     */
    public boolean hasStoreConfig() {
        return this.config != null && this.config.getStudyMaterial() != null;
    }

    public ConfigurationModel getConfig() {
        return this.config;
    }

    public void setConfig(ConfigurationModel config) {
        this.config = config;
    }

    /** Whether the configuration restricts the app to what is already shown (no further loads). */
    public static boolean isRestricted() {
        return isFlagOn("RESTRICTED");
    }

    public static boolean isFlagOn(String key) {
        ConfigurationModel config = INSTANCE.config;
        // Any null link in the chain gives false; a stored "true" or "01" is also off, because
        // only equals("1") turns a flag on.
        return config != null && config.basic != null && config.basic.flags != null && "1".equals(config.basic.flags.get(key));
    }

    /** The new course cards and the explore screen in place of the classic ones. */
    public static boolean isNewUiEnabled() {
        return isFlagOn("SUBSCRIPTION_NEW_UI");
    }

    /** The filtered folder courses as a grid of cards. */
    public static boolean isGridView() {
        return isFlagOn("COURSE_GRID_VIEW");
    }

    /** Folder courses open without a purchase. */
    public static boolean isFreeAccessMode() {
        return isFlagOn("FREE_ACCESS_MODE");
    }

    /** A course tap asks the user to buy it instead of opening the purchase sheets. */
    public static boolean isPurchasePromptEnabled() {
        return isFlagOn("PURCHASE_PROMPT");
    }

    /** The payment sheet offers only its pay button, no other payment options. */
    public static boolean isOtherPaymentHidden() {
        return isFlagOn("HIDE_OTHER_PAYMENT");
    }

    /** The payment sheet offers no net banking. */
    public static boolean isNetBankingDisabled() {
        return isFlagOn("NET_BANKING_DISABLED");
    }

    /** The player can be zoomed with a pinch. */
    public static boolean isZoomEnabled() {
        return isFlagOn("ZOOM_ENABLED");
    }

    public static boolean isPurchaseDisabled() {
        return isFlagOn("PURCHASE_DISABLED");
    }

    /** Topic subscriptions are also sent to Pushy. */
    public static boolean isPushyEnabled() {
        return isFlagOn("PUSHY_ENABLED");
    }

    /** Sliders move on by themselves. */
    public static boolean isAutoScrollEnabled() {
        return isFlagOn("SLIDER_AUTO_SCROLL");
    }

    /** The link that the "open app" dialog opens. */
    public static String getAppUrl() {
        ConfigurationModel config = INSTANCE.config;
        // Null both when no model is loaded and when the loaded model has no basic part, so
        // callers must handle null.
        return config == null || config.basic == null ? null : config.basic.APP_URL;
    }

    /** Offers of courses not bought yet are shown. */
    public static boolean isUnpurchasedCourseSliderEnabled() {
        return isFlagOn("UNPURCHASED_COURSE_SLIDER");
    }

    /** The label of the offers' buy button: the configured one, or "Buy Now". */
    public static String getBuyButtonText() {
        ConfigurationModel config = INSTANCE.config;
        String text = config == null || config.basic == null || config.basic.flags == null ? null : config.basic.flags.get("BUY_BUTTON_TEXT");
        // An empty label falls back just as a missing one does: both give the default text.
        return text == null || text.isEmpty() ? "Buy Now" : text;
    }

    /** The home screens show the featured folder courses. */
    public static boolean showFeaturedFolderCourses() {
        return isFlagOn("SHOW_FEATURED_FOLDER_COURSES");
    }

    /** The home screens show the featured courses. */
    public static boolean showFeaturedNormalCourses() {
        return isFlagOn("SHOW_FEATURED_COURSES");
    }

    /** The study pass shows its banners as a row of cards instead of the slider. */
    public static boolean showCardSlider() {
        return isFlagOn("SHOW_CARD_SLIDER");
    }

    /** Seconds between two slides (SLIDER_SCROLL_TIME, 3 when not set). */
    public static int getSliderScrollTime() {
        ConfigurationModel config = INSTANCE.config;
        String seconds = config == null || config.basic == null || config.basic.flags == null ? null : config.basic.flags.get("SLIDER_SCROLL_TIME");
        // Only a missing value gives the default; "5" gives 5, and a value that is not a whole
        // number, such as "2.5", makes Integer.parseInt throw NumberFormatException.
        return seconds == null ? 3 : Integer.parseInt(seconds);
    }
}
