package functional;

import es.bridavia.tienda.modules.section.SectionSwitchFunction;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Adapts a SectionSwitchFunction to a Predicate. The function must return a non-null Boolean, or
 * test fails on the cast or the unboxing.
 */
public final class FunctionPredicate implements Predicate {
    public final SectionSwitchFunction invoker;

    public FunctionPredicate(SectionSwitchFunction invoker) {
        this.invoker = invoker;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object p0) {
        return ((Boolean)this.invoker.invoke(p0)).booleanValue();
    }
}
