package payments;

/**
 * The activity component as the AddPaymentMethod screen's injector (app.activity.injection.ActivityInjector)
 * sees it: app.di.AppComponentImpl, the activity component, implements it.
 */
public interface AddPaymentMethodComponent {
}
