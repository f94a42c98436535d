package es.bridavia.tienda.common.base;

/**
 * Presenter for screens that receive onShow and onHide in addition to start.
 */
public abstract class ScreenPresenter extends BasePresenter {
    public ScreenPresenter(PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
    }

    public abstract void onHide();

    public abstract void onShow();
}
