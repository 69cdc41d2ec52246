package app.helpers;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vkgupta.R;

public class NoUnderlineSpan extends ClickableSpan {

    public final Context context;

    public NoUnderlineSpan(Context context2) {
        s5.g_2.j(context2, "context");
        this.context = context2;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        s5.g_2.j(textPaint, "textPaint");
        textPaint.setUnderlineText(false);
        textPaint.setColor(g0.a_2.getColor(this.context, R.color.blue));
    }

    @Override
    public void onClick(View view) {
    }
}
