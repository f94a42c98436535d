package app.base;

/**
 * The activity component as the SaveText screen's injector (app.activity.injection.ActivityInjector)
 * sees it: app.di.AppComponentImpl, the activity component, implements it.
 */
public interface SaveTextComponent {
}
