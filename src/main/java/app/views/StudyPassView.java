/*
 * A screen that receives the study-pass entries to list.
 */
package app.views;

import com.appx.core.model.StudyPassDataModel;

import java.util.ArrayList;

public interface StudyPassView {
    void showStackList(ArrayList<StudyPassDataModel> stackList);
}
