package app.ui.fragment;

/**
 * The injector of RequestInvoiceFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface RequestInvoiceFragment_GeneratedInjector {
}
