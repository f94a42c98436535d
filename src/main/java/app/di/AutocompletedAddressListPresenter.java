/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 22.
 */
package app.di;

public final class AutocompletedAddressListPresenter {
    public final ComponentProvider provider;

    public AutocompletedAddressListPresenter(ComponentProvider provider) {
        this.provider = provider;
    }
}
