/*
 * Captures the List<QuizQuestionsModel> type so Gson can deserialize JSON arrays into it.
 */
package app.course.ui;

import com.appx.core.model.QuizQuestionsModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class QuizQuestionsListToken extends TypeToken<List<QuizQuestionsModel>> {
    public QuizQuestionsListToken() {
    }
}
