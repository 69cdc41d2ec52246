/*
 * Checks three small helpers in isolation: a string diff callback that compares by value, a
 * testimonials diff callback whose content check covers more than the id, and a predicate adapter
 * that wraps a Kotlin one-argument function.
 */
package app.ui;

import static org.junit.Assert.*;

import com.appx.core.model.TestimonialsDataModel;

import org.junit.Test;

import app.course.ui.PredicateAdapter;
import kotlin.jvm.functions.Function1;

public class DiffCallbacksTest {

    @Test
    public void stringItemsAreTheSameByValueAndNullsMatch() {
        StringDiffCallback callback = new StringDiffCallback();
        // new String forces a distinct instance, so this passes only if items are compared with
        // equals rather than by reference.
        assertTrue(callback.areItemsTheSame(new String("a"), "a"));
        assertTrue(callback.areContentsTheSame(null, null));
        assertFalse(callback.areItemsTheSame("a", "b"));
    }

    @Test
    public void testimonialsAreTheSameOnlyWhenAllTheirValuesAre() {
        TestimonialsDataModel a = new TestimonialsDataModel();
        a.id = "1";
        a.review = "good";
        TestimonialsDataModel b = new TestimonialsDataModel();
        b.id = "1";
        b.review = "good";
        TestimonialsDiffCallback callback = new TestimonialsDiffCallback();
        assertTrue(callback.areItemsTheSame(a, b));
        // Only the review changes after the id check, so the failing content check shows it looks
        // past the id.
        b.review = "better";
        assertFalse(callback.areContentsTheSame(a, b));
    }

    @Test
    public void predicateAdapterTestsWithTheKotlinFunction() {
        // The lambda casts to String, so the adapter must only be tested with strings here.
        Function1<Object, Boolean> isEmpty = o -> ((String) o).isEmpty();
        PredicateAdapter predicate = new PredicateAdapter(isEmpty, 0);
        assertTrue(predicate.test(""));
        assertFalse(predicate.negate().test(""));
    }
}
