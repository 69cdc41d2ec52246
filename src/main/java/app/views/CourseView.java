/*
 * Screen actions for a course: share a link, show a purchase message.
 */
package app.views;

import com.appx.core.model.DynamicLinkModel;

public interface CourseView {
    void shareLink(DynamicLinkModel link);

    void showPurchaseMessage(String courseName);
}
