package shoppinglists;

/**
 * The injector of ShoppingListsTabFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface SelectPaymentMethodTypePresenter {
}
