package delivery;

/**
 * The injector of one screen: its injection casts the activity component (app.di.AppComponentImpl)
 * to it. It declares no members.
 */
public interface DeliveryActivityInjector {
}
