package app.di;

/**
 * What RequestInvoiceFragment is injected with to build its presenter: the component provider of its
 * screen, through which it reaches the app-wide graph (parentComponent.singletonComponent).
 */
public final class RequestInvoiceViewModelFactory {
    public final ComponentProvider parentComponent;

    public RequestInvoiceViewModelFactory(ComponentProvider parentComponent) {
        this.parentComponent = parentComponent;
    }
}
