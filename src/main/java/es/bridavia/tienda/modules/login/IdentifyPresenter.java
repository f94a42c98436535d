/*
 * Validates an entered e-mail locally and, if it passes, asks the repository whether the address
 * is registered. The request is a flow with start, completion and result steps bound to this
 * presenter, launched in the presenter scope. Its errors pass through the shared result exception
 * mapper to a consumer. An invalid address only shows an error on the fragment's input.
 */
package es.bridavia.tienda.modules.login;

import app.dialogs.ResultConsumer;
import kotlin.text.StringsKt;
import analytics.events.ScreenActionEvent;
import analytics.events.SingleValueEvent;
import es.bridavia.tienda.databinding.FragmentIdentifyBinding;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.login.fragment.IdentifyFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.login.IdentifyRepositoryImpl;

import java.util.regex.Pattern;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class IdentifyPresenter extends BasePresenter {
    /**
     * Supplies the flow that checkIfEmailIsRegistered wraps and launches.
     */
    public final IdentifyRepositoryImpl identityRepository;
    public final LoginEntryPoint loginEntryPoint;

    public IdentifyPresenter(LoginEntryPoint loginEntryPoint, IdentifyRepositoryImpl identityRepository, PresenterDependencies dependencies) {
        super(dependencies);
        this.loginEntryPoint = loginEntryPoint;
        this.identityRepository = identityRepository;
    }

    @Override
    public final void onStart() {
        dependencies.analytics.track(new ScreenActionEvent(23));
    }

    /**
     * The address is tracked before validation, so invalid input is tracked too. Blank input never
     * reaches the regex and counts as invalid.
     */
    public final void checkIfEmailIsRegistered(String email) {
        PresenterDependencies dependencies = this.dependencies;
        dependencies.analytics.track(new SingleValueEvent(email, 7));
        boolean isValid;
        if (StringsKt.isBlank(email)) {
            isValid = false;
        } else {
            isValid = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$")
                    .matcher(email).matches();
        }
        if (isValid) {
            IdentifyView view = (IdentifyView) this.view;
            if (view != null) {
                // The view is cast to IdentifyFragment to reach its binding, so any other
                // IdentifyView implementation fails here.
                ViewBinding binding = ((IdentifyFragment) view).binding;
                ((FragmentIdentifyBinding) binding).input.clearError();
            }
            // Builds the check flow with its start and completion steps, then launches it in the presenter scope
            Flow emailFlow = identityRepository.checkIfEmailIsRegistered(email);
            IdentifyPresenterOnStart onStart = new IdentifyPresenterOnStart(
                    this);
            Flow startedFlow = FlowKt.onStart(emailFlow, onStart);
            IdentifyPresenterOnError onCompletion = new IdentifyPresenterOnError(
                    this);
            Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
            IdentifyPresenterEmailRegistered onResult = new IdentifyPresenterEmailRegistered(this, email);
            // The result step also gets the e-mail. launchIn returns at once, so the method ends
            // before the check finishes.
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow,
                    onResult, 6), dependencies.resultExceptionMapper, new ResultConsumer(this, 13)), scope);
            return;
        }
        if (!isValid) {
            IdentifyView view2 = (IdentifyView) this.view;
            if (view2 != null) {
                IdentifyFragment fragment = (IdentifyFragment) view2;
                ViewBinding binding = fragment.binding;
                InputText inputText = ((FragmentIdentifyBinding) binding).input;
                // No request is made in this branch.
                String string = fragment.getString(R.string.sign_up_error_invalid_email);
                inputText.showError(string);
            }
            return;
        }
        io.sentry.util.k_2.b();
    }
}
