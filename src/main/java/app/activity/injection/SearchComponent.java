package app.activity.injection;

/**
 * The activity component as the Search screen's injector (app.activity.injection.ActivityInjector)
 * sees it: app.di.AppComponentImpl, the activity component, implements it.
 */
public interface SearchComponent {
}
