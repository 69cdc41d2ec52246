/*
 * Gson type token that keeps AllRecordModel's full type available at runtime for deserialization.
 */
package app.helpers;

import com.appx.core.model.AllRecordModel;
import com.google.gson.reflect.TypeToken;

public class AllRecordTypeToken extends TypeToken<AllRecordModel> {
    public AllRecordTypeToken() {
    }
}
