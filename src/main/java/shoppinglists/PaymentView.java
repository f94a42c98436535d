package shoppinglists;

/**
 * The injector of ShoppingListsHostFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface PaymentView {
}
