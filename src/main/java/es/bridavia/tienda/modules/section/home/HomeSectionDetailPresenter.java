/*
 * Loads a home-screen section from the API path held in its config and runs the result through the
 * same completion and error-handling chain as the other section presenters. loadSection builds the
 * flow, attaches a completion hook and an error wrapper, and launches it in the presenter's scope.
 */
package es.bridavia.tienda.modules.section.home;

import app.dialogs.ResultConsumer;
import app.reporting.ErrorReporter2;

import session.SessionManager;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.section.SectionBasePresenter;
import es.bridavia.tienda.repository.home.HomeSectionDetailRepositoryImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class HomeSectionDetailPresenter extends SectionBasePresenter {
    public final HomeSectionDetailRepositoryImpl homeRepository;
    public final HomeSectionConfig categoryPresenter;
    public final ErrorReporter2 errorReporter;

    @Override
    public final void loadSection() {
        // The path comes from the config given at construction, so each call fetches the same
        // section again.
        String apiPath = categoryPresenter.getApiPath();
        Flow sectionDetail = homeRepository.getHomeSectionDetail(apiPath);
        Flow flow = FlowKt.onCompletion(sectionDetail, new HomeSectionDetailPresenter$getProducts$1(this, null));
        // Errors are caught on the presenter's dispatcher and passed to a ResultConsumer bound to
        // this presenter, and the collection lives only as long as scope.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, new HomeSectionDetailPresenter$getProducts$2(this, null), 6),
                dependencies.dispatcher, new ResultConsumer(this, 29)), scope);
    }

    public HomeSectionDetailPresenter(HomeSectionConfig categoryPresenter, HomeSectionDetailRepositoryImpl homeRepository, SessionManager sessionManager, ErrorReporter2 errorReporter, PresenterDependencies dependencies) {
        super(dependencies);
        // getClass() on each argument throws NullPointerException early if it is null; the config
        // argument is stored without this check.
        homeRepository.getClass();
        sessionManager.getClass();
        errorReporter.getClass();
        dependencies.getClass();
        this.categoryPresenter = categoryPresenter;
        this.homeRepository = homeRepository;
        this.errorReporter = errorReporter;
    }
}
