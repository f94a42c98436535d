/*
 * Adapts a SectionSwitchFunction to java.util.function.Predicate so it can be used where a
 * Predicate is required; and, negate and or just use Predicate's default behavior.
 */
package functional;

import es.bridavia.tienda.modules.section.SectionSwitchFunction;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final SectionSwitchFunction invoker;

    public FunctionPredicate(SectionSwitchFunction invoker) {
        this.invoker = invoker;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object p0) {
        // The function's result is unboxed as a Boolean: a null result throws
        // NullPointerException, and a non-Boolean result throws ClassCastException.
        return ((Boolean)this.invoker.invoke(p0)).booleanValue();
    }
}
