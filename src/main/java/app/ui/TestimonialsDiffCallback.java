package app.ui;

import com.appx.core.model.TestimonialsDataModel;

/**
 * Both callbacks run the same check on the two whole models, so for any pair they always give the
 * same answer.
 */
public final class TestimonialsDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {

    @Override
    public final boolean a(Object oldObject, Object newObject) {
        TestimonialsDataModel oldItem = (TestimonialsDataModel) oldObject;
        TestimonialsDataModel newItem = (TestimonialsDataModel) newObject;
        return s5.g_2.c(oldItem, newItem);
    }

    @Override
    public final boolean b(Object oldObject, Object newObject) {
        TestimonialsDataModel oldItem = (TestimonialsDataModel) oldObject;
        TestimonialsDataModel newItem = (TestimonialsDataModel) newObject;
        return s5.g_2.c(oldItem, newItem);
    }
}
