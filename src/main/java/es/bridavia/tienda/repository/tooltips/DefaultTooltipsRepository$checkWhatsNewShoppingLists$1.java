/*
 * Keeps a tooltips repository and, when a flow builder invokes it with a collector, delegates to
 * emitCheckWhatsNewShoppingLists with the repository first, returning that call's result.
 */
package es.bridavia.tienda.repository.tooltips;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of TooltipsRepository.checkWhatsNewShoppingLists's flow: emits whether the lists' what's-new screen is to be shown (EmitCheckWhatsNewShoppingLists). */
final class DefaultTooltipsRepository$checkWhatsNewShoppingLists$1 implements Function2<FlowCollector, Continuation, Object> {
    private final TooltipsRepository repository;

    DefaultTooltipsRepository$checkWhatsNewShoppingLists$1(TooltipsRepository repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Nothing besides the repository is captured, so every invocation runs the check against
        // the same repository.
        return EmitCheckWhatsNewShoppingListsKt.emitCheckWhatsNewShoppingLists(repository, collector, continuation);
    }
}
