/*
 * Callback of arity one, as super(1) declares, that ignores its argument, writes a detail log line
 * naming the topic and returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.logging.AppLogger;

public final class SubscribeSuccessLogger extends Lambda implements Function1 {
    public final String topic;

    public SubscribeSuccessLogger(String topic) {
        super(1);
        this.topic = topic;
    }

    @Override
    public final Object invoke(Object result) {
        // For topic "news", the logged line is "addOnSuccessListener news " with a trailing space.
        StringBuilder message = new StringBuilder("addOnSuccessListener ");
        message.append(this.topic);
        message.append(" ");
        String text = String.valueOf(message.toString());
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        AppLogger.logDetail(text);
        return Unit.INSTANCE;
    }
}
