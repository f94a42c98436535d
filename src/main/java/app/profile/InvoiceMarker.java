package app.profile;

/**
 * The injector of InvoiceFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface InvoiceMarker {
}
