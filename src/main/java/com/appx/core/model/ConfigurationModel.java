/*
 * Holds the start-up configuration as nested holders: BasicConfig for basic settings and
 * StudyMaterialConfig for study material. Their getters return null when a section is absent.
 * Values are strings, so switches compare as text such as "1", not as booleans.
 */
package com.appx.core.model;

/** The app configuration the server sends at start. */
public class ConfigurationModel {
    public BasicConfig basic;
    /** The institute's social page, opened from the main menu. */
    public String social_links;

    public String getSocialLinks() {
        return this.social_links;
    }

    public StudyMaterialConfig studyMaterial;

    public StudyMaterialConfig getStudyMaterial() {
        return this.studyMaterial;
    }

    public BasicConfig getBasic() {
        return this.basic;
    }

    public static class BasicConfig {
        public String REMOVE_DOWNLOAD_ON_LOGOUT;
        /** Switches of the course and payment screens, "1" for on. */
        public java.util.Map<String, String> flags;
        /** Which sign-up form the OTP screen opens: "dropdown", "extra_fields" or the plain one. */
        public String SIGNUP_TYPE;

        public String getSIGNUP_TYPE() {
            return this.SIGNUP_TYPE;
        }
        /**
         * APP_URL has no getter and is read as a field.
         */
        public String APP_URL;
        /** The bottom bar's tabs (at most five), e.g. "home,feed,broadcast,markets,profile"; unset keeps the built-in five. */
        public String BOTTOM_NAVIGATION;

        public String getREMOVE_DOWNLOAD_ON_LOGOUT() {
            return this.REMOVE_DOWNLOAD_ON_LOGOUT;
        }
    }

    public static class StudyMaterialConfig {
        /**
         * This is a string switch too, and the class gives it no default.
         */
        public String GRID_LAYOUT_IN_STORE;

        public String getGRID_LAYOUT_IN_STORE() {
            return this.GRID_LAYOUT_IN_STORE;
        }
    }
}
