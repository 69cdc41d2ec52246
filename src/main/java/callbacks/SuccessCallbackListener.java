/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener, handing the task's result
 * straight to it.
 */
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Hands a task's result to a function (kind 1: a topic subscription's success). */
public final class SuccessCallbackListener implements OnSuccessListener<Object> {
    public final Function1<Object, ?> block;
    public final int kind;

    public SuccessCallbackListener(Function1<Object, ?> block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // The function's return value is dropped, and kind is stored but never read.
        block.invoke(result);
    }
}
