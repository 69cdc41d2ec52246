/*
 * Holds the signed-in user exactly as the server returns it; every getter returns its field
 * unchanged, and is_tester is the only boolean.
 */
package com.appx.core.model;

/** The signed-in user, as the server returns it. */
public class SignInModel {
    public String id;
    public String token;
    public String app_category;
    public String report_url;
    public String email;
    public String name;
    public String phone;
    public String username;
    public String cd;
    public boolean is_tester;
    public String photo;
    public String state;
    public String district;

    public String getId() { return this.id; }
    public String getToken() { return this.token; }
    public String getAppCategory() { return this.app_category; }
    public String getReportUrl() { return this.report_url; }
    public String getEmail() { return this.email; }
    public String getName() { return this.name; }
    public String getPhone() { return this.phone; }
    public String getUsername() { return this.username; }
    public String getCd() { return this.cd; }
    /**
     * Returns false when the key is absent from the reply, since a Java boolean field defaults to
     * false.
     */
    public boolean getIsTester() { return this.is_tester; }
    public String getPhoto() { return this.photo; }
    public String getState() { return this.state; }
    public String getDistrict() { return this.district; }
}
