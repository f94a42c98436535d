package app.fragment.hilt;

/**
 * The activity component as the WebViewFaq screen's injector (app.activity.injection.ActivityInjector)
 * sees it: app.di.AppComponentImpl, the activity component, implements it.
 */
public interface WebViewFaqComponent {
}
