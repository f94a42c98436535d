package es.bridavia.tienda.modules.section.home;

import app.dialogs.ResultConsumer;
import app.reporting.ErrorReporter2;

import session.SessionManager;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.section.SectionBasePresenter;
import es.bridavia.tienda.repository.home.HomeSectionDetailRepositoryImpl;

import kotlinx.coroutines.flow.f0_2;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.j_2;

/**
 * Presenter for a home-screen section whose contents are loaded from the API path in its config.
 */
public final class HomeSectionDetailPresenter extends SectionBasePresenter {
    public final HomeSectionDetailRepositoryImpl homeRepository;
    public final HomeSectionConfig categoryPresenter;
    public final ErrorReporter2 errorReporter;

    @Override
    public final void loadSection() {
        // categoryPresenter is not null-checked in the constructor, so a null config only fails
        // here.
        String apiPath = categoryPresenter.apiPath;
        f0_2 sectionDetail = homeRepository.getHomeSectionDetail(apiPath);
        j_2 flow = new j_2(sectionDetail, new HomeSectionDetailPresenter$getProducts$1(this, null));
        h_2.r(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, new HomeSectionDetailPresenter$getProducts$2(this, null), 6),
                dependencies.dispatcher, new ResultConsumer(this, 29)), scope);
    }

    public HomeSectionDetailPresenter(HomeSectionConfig categoryPresenter, HomeSectionDetailRepositoryImpl homeRepository, SessionManager sessionManager, ErrorReporter2 errorReporter, PresenterDependencies dependencies) {
        // getClass() throws NullPointerException on null arguments; sessionManager is checked but
        // never stored.
        homeRepository.getClass();
        sessionManager.getClass();
        errorReporter.getClass();
        dependencies.getClass();
        super(dependencies);
        this.categoryPresenter = categoryPresenter;
        this.homeRepository = homeRepository;
        this.errorReporter = errorReporter;
    }
}
