package payments;

/**
 * An entry point of the app's generated components: app.di.ViewComponent implements it.
 * It declares no members.
 */
public interface PaymentsCallback {
}
