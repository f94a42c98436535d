package app.listeners;

/**
 * The injector of CheckoutFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface FirebaseTracker {
}
