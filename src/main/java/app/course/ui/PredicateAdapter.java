/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate so a lambda can be passed to Java code
 * that filters with a Predicate. test calls the function and unboxes its result. and, negate and
 * or use the interface's default combinators, which call back into test.
 */
package app.course.ui;

import kotlin.jvm.functions.Function1;
import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    /**
     * Every switch branch below does the same thing, so kind does not change any result.
     */
    public final int kind;
    public final Function1 function;

    public PredicateAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                // The function must return a Boolean: any other type throws ClassCastException,
                // and null throws NullPointerException on unboxing.
                return ((Boolean) this.function.invoke(value)).booleanValue();
            case 1:
                return ((Boolean) this.function.invoke(value)).booleanValue();
            default:
                return ((Boolean) this.function.invoke(value)).booleanValue();
        }
    }
}
