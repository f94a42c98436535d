package app.order.callbacks;

/**
 * The injector of OrderTicketFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface OrderTicketFragmentInjector {
}
