package app.di;

/**
 * What ModifyInvoiceFragment is injected with to build its presenter: the component provider of its
 * screen, through which it reaches the app-wide graph (parentComponent.singletonComponent).
 */
public final class ModifyInvoiceViewModelFactory {
    public final ComponentProvider parentComponent;

    public ModifyInvoiceViewModelFactory(ComponentProvider parentComponent) {
        this.parentComponent = parentComponent;
    }
}
