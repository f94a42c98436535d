package app.actions;

/**
 * The injector of DeliveryFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface DeliveryFragment_GeneratedInjector {
}
