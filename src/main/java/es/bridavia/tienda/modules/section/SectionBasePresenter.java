package es.bridavia.tienda.modules.section;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

public abstract class SectionBasePresenter extends BasePresenter {
    /**
     * Called from onLoad. Subclasses overriding onLoad must call super or the section never loads.
     */
    public abstract void loadSection();

    public SectionBasePresenter(PresenterDependencies dependencies) {
        super(dependencies);
    }

    /** The attached view as a section screen; null while none is attached. */
    public final SectionView getSectionView() {
        return (SectionView) this.view;
    }

    @Override
    public void onLoad() {
        this.loadSection();
    }
}
