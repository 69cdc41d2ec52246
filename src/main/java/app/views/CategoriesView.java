/*
 * Receives the course categories once they are loaded.
 */
package app.views;

import com.appx.core.model.CourseCategoryItem;

import java.util.List;

public interface CategoriesView {
    void onCategoriesLoaded(List<CourseCategoryItem> stackCategories);
}
