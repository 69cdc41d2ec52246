/*
 * Holds a course as strings and nested models: prices, flags and ids are text, while study
 * material, pricing plans and upsell items are their own models. Being Serializable lets a course
 * travel in an Intent or Bundle. That relies on CoursePricingPlansModel and CourseUpSellModel
 * being Serializable, and StudyMaterialModel must be too, or writing the object throws
 * NotSerializableException.
 */
package com.appx.core.model;

import java.io.Serializable;
import java.util.List;

/** A course as the server sends it. */
public class CourseModel implements Serializable {
    public String id;
    public String course_name;
    public String course_thumbnail;
    public String course_slug;
    public String price;
    public String price_without_gst;
    public String mrp;
    public String price_kicker;
    /**
     * is_paid and the fields around it are flags kept as strings, so callers compare them as text.
     */
    public String is_paid;
    public String uhs_price;
    public String folder_wise_course;
    public String is_aadhar_mandatory;
    public String test_series_id;
    public String test_pass_compulsory;
    public String disable_discount_code;
    public String study_material_compulsory;
    public StudyMaterialModel study_material;
    /**
     * The lists stay null unless they are filled.
     */
    public List<CoursePricingPlansModel> pricing_plans;
    public List<CourseUpSellModel> upsell;
    public String course_demo_video;
    public String teacher_name;
    public String teacher_id;
    public String teacher_image;
    /**
     * Features use five fixed slots rather than a list, and an unused slot is null.
     */
    public String course_feature_1;
    public String course_feature_2;
    public String course_feature_3;
    public String course_feature_4;
    public String course_feature_5;

    public String getId() { return id; }
    public String getCourseName() { return course_name; }
    public String getCourseThumbnail() { return course_thumbnail; }
    public String getCourseSlug() { return course_slug; }
    public String getPrice() { return price; }
    public String getPriceWithoutGst() { return price_without_gst; }
    public String getMrp() { return mrp; }
    public String getPriceKicker() { return price_kicker; }
    public String getIsPaid() { return is_paid; }
    public String getUhsPrice() { return uhs_price; }
    public String getFolderWiseCourse() { return folder_wise_course; }
    public String getIsAadharMandatory() { return is_aadhar_mandatory; }
    /**
     * This getter keeps the underscore spelling while its neighbours use camel case, so callers
     * must use this exact name.
     */
    public String getTest_series_id() { return test_series_id; }
    public String getTestPassCompulsory() { return test_pass_compulsory; }
    public String getDisableDiscountCode() { return disable_discount_code; }
    public String getStudyMaterialCompulsory() { return study_material_compulsory; }
    public StudyMaterialModel getStudyMaterial() { return study_material; }
    public List<CoursePricingPlansModel> getPricingPlans() { return pricing_plans; }
    public List<CourseUpSellModel> getUpSellModelList() { return upsell; }
    public String getCourseDemoVideo() { return course_demo_video; }
    public String getTeacherName() { return teacher_name; }
    public String getTeacherId() { return teacher_id; }
    public String getTeacherImage() { return teacher_image; }
    public String getCourseFeature1() { return course_feature_1; }
    public String getCourseFeature2() { return course_feature_2; }
    public String getCourseFeature3() { return course_feature_3; }
    public String getCourseFeature4() { return course_feature_4; }
    public String getCourseFeature5() { return course_feature_5; }
}
