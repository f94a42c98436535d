/*
 * Wraps the suggestions loading row. Its binding's root view must be a
 * ShoppingListSuggestionsLoadingView, or the constructor's cast fails.
 */
package suggestions;

import es.bridavia.tienda.modules.shoppinglist.suggestions.ShoppingListSuggestionsLoadingView;

import app.ui.binding.LoginBinding;

public final class LoadingViewHolder extends SuggestionViewHolder {

    public final LoginBinding binding;

    public LoadingViewHolder(LoginBinding binding) {
        super((ShoppingListSuggestionsLoadingView) binding.rootView);
        this.binding = binding;
    }
}
