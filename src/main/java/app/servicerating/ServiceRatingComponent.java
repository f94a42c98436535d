package app.servicerating;

/**
 * The activity component as the ServiceRating screen's injector (app.activity.injection.ActivityInjector)
 * sees it: app.di.AppComponentImpl, the activity component, implements it.
 */
public interface ServiceRatingComponent {
}
