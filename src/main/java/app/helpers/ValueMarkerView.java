package app.helpers;

import android.content.Context;
import android.widget.TextView;

import com.vkgupta.R;

public final class ValueMarkerView extends c7.h_2 {

    public TextView contentText = ((TextView) findViewById(R.id.tvContent));

    public ValueMarkerView(Context context) {
        super(context);
    }

    /** Centers the marker horizontally above the selected point. */
    @Override
    public k7.d_2 getOffset() {
        return new k7.d_2(-(getWidth() / 2.0F), -getHeight());
    }

    @Override
    public final void b(d7.j_2 entry, f7.c_2 highlight) {
        TextView textView = this.contentText;
        StringBuilder builder = android.support.v4.media.a_2.s("Value: ");
        builder.append(entry.a());
        textView.setText(builder.toString());
        super.b(entry, highlight);
    }
}
