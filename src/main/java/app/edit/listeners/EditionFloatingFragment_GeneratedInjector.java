package app.edit.listeners;

/**
 * The injector of EditionFloatingFragment: its Hilt base casts the fragment component (app.di.FragmentComponent) to it.
 * It declares no members.
 */
public interface EditionFloatingFragment_GeneratedInjector {
}
