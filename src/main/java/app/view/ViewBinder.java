package app.view;

/**
 * An entry point of the app's generated components: app.di.FragmentComponent, app.di.ViewComponent implement it.
 * It declares no members.
 */
public interface ViewBinder {
}
