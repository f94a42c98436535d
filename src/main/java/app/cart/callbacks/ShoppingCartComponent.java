package app.cart.callbacks;

/**
 * The injector of ShoppingCartFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface ShoppingCartComponent {
}
