package app.order.callbacks;

/**
 * An entry point of the app's generated components: app.di.FragmentComponent implements it.
 * It declares no members.
 */
public interface OrderCallbackR {
}
