/*
 * Singleton holding the list of three ViewState classes: loading, hidden and suggested-products
 * states.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ViewStateTypes {
    public static final ViewStateTypes INSTANCE = new ViewStateTypes();
    public static final List stateTypes = CollectionsKt.listOf(new Class[]{LoadingState.class, HiddenState.class, SuggestedProductsState.class});
}
