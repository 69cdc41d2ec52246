/*
 * Serializable testimonial with value equality over id, name, review and rating.
 */
package com.appx.core.model;

import java.util.Objects;

/** A student's testimonial; equal when all its values are. */
public class TestimonialsDataModel implements java.io.Serializable {
    public String id;
    public String name;
    public String review;
    public String rating;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TestimonialsDataModel)) {
            return false;
        }
        TestimonialsDataModel m = (TestimonialsDataModel) o;
        // Every field is compared null-aware, so two testimonials with the same id but ratings "4"
        // and "5" are not equal; hashCode uses the same four fields to stay consistent.
        return Objects.equals(id, m.id) && Objects.equals(name, m.name) && Objects.equals(review, m.review)
                && Objects.equals(rating, m.rating);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, review, rating);
    }
}
