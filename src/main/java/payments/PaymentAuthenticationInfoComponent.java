package payments;

/**
 * The activity component as the PaymentAuthenticationInfo screen's injector (app.activity.injection.ActivityInjector)
 * sees it: app.di.AppComponentImpl, the activity component, implements it.
 */
public interface PaymentAuthenticationInfoComponent {
}
