package app.di;

/**
 * What ComponentProvider id 0 builds (FragmentComponent.provider0): a plain object with no
 * dependencies. Nothing reads members of it.
 */
public final class AddressPickerPresenter {
    public AddressPickerPresenter() {
    }
}
