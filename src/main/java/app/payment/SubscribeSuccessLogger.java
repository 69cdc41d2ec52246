package app.payment;

import logging.AppLogger;

/**
 * Success callback for one topic's Firebase subscription. It ignores the task result and logs
 * "addOnSuccessListener <topic> " with a trailing space.
 */
public final class SubscribeSuccessLogger extends cc.j_2 implements bc.l_2 {
    public final String topic;

    public SubscribeSuccessLogger(String topic) {
        super(1);
        this.topic = topic;
    }

    @Override
    public final Object invoke(Object result) {
        StringBuilder message = new StringBuilder("addOnSuccessListener ");
        message.append(this.topic);
        message.append(" ");
        String text = String.valueOf(message.toString());
        s5.g_2.i(text, "toString(...)");
        AppLogger.logDetail(text);
        return pb.j_2.a;
    }
}
