package app.home;

/**
 * The activity component as the HomeSectionDetail screen's injector (app.activity.injection.ActivityInjector)
 * sees it: app.di.AppComponentImpl, the activity component, implements it.
 */
public interface HomeSectionDetailComponent {
}
