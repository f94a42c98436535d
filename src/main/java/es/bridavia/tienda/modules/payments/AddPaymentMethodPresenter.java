/*
 * Drives the add-card screen. Each onStart shows the loading dialog and fetches a payment
 * provider: the checkout's token-authn provider for a TokenAndAuthn flow, the plain provider
 * otherwise, with errors going through AddPaymentMethodErrorHandler. onPaymentMethodProvider and
 * onPaymentTokenAuthnProvider start the CECA TPV flow or the Redsys activity only while
 * providerLoaded is false, then set it. saveState and restoreState keep that flag across
 * recreation, so a later provider closes the screen instead. fetchDefaultPaymentMethod records
 * success and reloads the list, and onDefaultPaymentMethodFetched ends the activity with the
 * default method.
 */
package es.bridavia.tienda.modules.payments;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import analytics.CompositeAnalyticsTracker;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow;
import es.bridavia.tienda.model.payment.AddPaymentMethodFlowMapper;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams;
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams;
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.payment.PaymentProvider;
import es.welnoria.security.tpv.core.presenter.core.TpvData;
import es.welnoria.security.tpv.core.presenter.core.TpvManager;
import app.model.PaginatedList;
import paymentcards.CecaTpvDataMapper;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.activity.RedsysActivity;
import es.bridavia.tienda.modules.payments.fragment.AddPaymentMethodFragment;
import es.bridavia.tienda.repository.profile.AddPaymentMethodRepository;

import analytics.events.ScreenEvent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;


import app.reporting.ErrorReporter2;

import app.analytics2.AppSource;
import app.analytics2.CancelledResult;
import app.analytics2.FailedResult;
import app.analytics2.Psd2FlowStartedEvent;
import app.analytics2.SuccessResult;
import kotlinx.coroutines.flow.FlowKt;

public final class AddPaymentMethodPresenter extends BasePresenter<AddPaymentMethodView> {

  /**
   * Becomes true after the first provider is handled, whether or not a flow was launched.
   * saveState carries it over recreation, and while it is true any provider that arrives closes
   * the screen with a cancel.
   */
  public boolean providerLoaded;
  public final AddPaymentMethodFlow flow;
  public final AddPaymentMethodRepository profileRepository;
  /**
   * Only used to log and report a missing activity when a CECA flow should start.
   */
  public final ErrorReporter2 navigator;
  /**
   * Function reference to fetchPaymentMethodProvider, built once with that method's name and
   * signature. getReloadAction hands out this same instance every time.
   */
  public final KFunction<Unit> reloadListener = new AddPaymentMethodPresenter$onReloadButtonListener$1(0, this, 
  AddPaymentMethodPresenter.class, "fetchPaymentMethodProvider", 
  "fetchPaymentMethodProvider()V", 0);

  public AddPaymentMethodPresenter(AddPaymentMethodFlow addPaymentMethodFlow, 
  AddPaymentMethodRepository addPaymentMethodRepository, ErrorReporter2 errorReporter2, 
  PresenterDependencies presenterDependencies) {
    super(presenterDependencies);
    this.flow = addPaymentMethodFlow;
    this.profileRepository = addPaymentMethodRepository;
    this.navigator = errorReporter2;
  }

  @Override
  public final Function0<Unit> getReloadAction() {
    return (Function0) reloadListener;
  }

  @Override
  public final Serializable saveState() {
    // Only providerLoaded is saved; the flow and the repository come back through the constructor.
    return new AddPaymentMethodSavedState(providerLoaded);
  }

  @Override
  public final void restoreState(Serializable serializable) {
    // A null or foreign state is ignored, and providerLoaded keeps its current value.
    Serializable serializable2 = serializable instanceof AddPaymentMethodSavedState ? serializable : null;
    if (serializable2 != null) {
      providerLoaded = ((AddPaymentMethodSavedState) serializable).getActionAlreadyExecuted();
    }
  }

  @Override
  public final void onStart() {
    // The provider is fetched again on every start. providerLoaded then decides, in the provider
    // callbacks, whether a new card flow starts or the screen closes.
    fetchPaymentMethodProvider();
  }

  public final void fetchPaymentMethodProvider() {
    AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
    // The dialog stays up until dismissLoading, onCardFlowFinished or
    // onFetchDefaultPaymentMethodError hides it.
    if (addPaymentMethodView != null) {
      ((BaseMvpFragment) addPaymentMethodView).showLoadingDialog();
    }
    AddPaymentMethodFlow addPaymentMethodFlow = flow;
    boolean isTokenAndAuthn = addPaymentMethodFlow instanceof AddPaymentMethodFlow.TokenAndAuthn;
    // A TokenAndAuthn flow fetches the token-authn provider for its checkout and uses error branch
    // 1. Every other flow fetches the plain provider with branch 0. Both collect in the
    // presenter's scope, with errors going to the errorPresenter and then the handler.
    if (isTokenAndAuthn) {
      addPaymentMethodFlow.getClass();
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(profileRepository.getPaymentTokenAuthnProvider(((AddPaymentMethodFlow.TokenAndAuthn) addPaymentMethodFlow).getCheckout()), new AddPaymentMethodPresenter$getPaymentTokenAuthnProvider$1(this, null), 6), dependencies.errorPresenter, new AddPaymentMethodErrorHandler(this, 1)), scope);
      return;
    }
    if (!isTokenAndAuthn) {
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(profileRepository.getPaymentMethodProvider(), new AddPaymentMethodPresenter$getPaymentMethodProvider$1(this, null), 6), dependencies.errorPresenter, new AddPaymentMethodErrorHandler(this, 0)), scope);
      return;
    }
    io.sentry.util.k_2.b();
  }

  public final void fetchDefaultPaymentMethod() {
    // Success is recorded before the list is requested, so the event is sent even if fetching the
    // default method then fails.
    dependencies.analytics.track(new ScreenEvent.PsdEnd(SuccessResult.SUCCESS, 
    AddPaymentMethodFlowMapper.toUserFlow(flow), null, AppSource.APP));
    // Errors use branch 2, which hides loading, shows the reload view and calls handleError.
    FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(profileRepository.getPaymentMethodList(), new AddPaymentMethodPresenter$fetchDefaultPaymentMethod$1(this, null)), new AddPaymentMethodPresenter$fetchDefaultPaymentMethod$2(this, null), 6), dependencies.errorPresenter, new AddPaymentMethodErrorHandler(this, 2)), scope);
  }

  public final void showError(String str) {
    // Throws NullPointerException on a null message before any analytics event is sent.
    str.getClass();
    CompositeAnalyticsTracker compositeAnalyticsTracker = dependencies.analytics;
    compositeAnalyticsTracker.track(new ScreenEvent.PsdEnd(FailedResult.FAILED, 
    AddPaymentMethodFlowMapper.toUserFlow(flow), null, AppSource.APP));
    dismissLoading();
    AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
    if (addPaymentMethodView != null) {
      ((BaseMvpFragment) addPaymentMethodView).showError(str);
    }
  }

  public final void dismissLoading() {
    // Besides hiding the dialog, this shows the reload view, so every error path through here
    // leaves the reload view on screen.
    AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
    if (addPaymentMethodView != null) {
      ((BaseMvpFragment) addPaymentMethodView).hideLoadingDialog();
    }
    AddPaymentMethodView addPaymentMethodView2 = (AddPaymentMethodView) view;
    if (addPaymentMethodView2 != null) {
      ((AddPaymentMethodFragment) addPaymentMethodView2).showReloadView();
    }
  }

  public final void onCardFlowFinished() {
    // Records the card flow as cancelled, then closes the screen the same way a second provider
    // does.
    CompositeAnalyticsTracker compositeAnalyticsTracker = dependencies.analytics;
    compositeAnalyticsTracker.track(new ScreenEvent.PsdEnd(CancelledResult.CANCELLED, 
    AddPaymentMethodFlowMapper.toUserFlow(flow), null, AppSource.APP));
    AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
    if (addPaymentMethodView != null) {
      ((BaseMvpFragment) addPaymentMethodView).hideLoadingDialog();
    }
    AddPaymentMethodView addPaymentMethodView2 = (AddPaymentMethodView) view;
    if (addPaymentMethodView2 != null) {
      ((AddPaymentMethodFragment) addPaymentMethodView2).closeWithCancel();
    }
  }

  public final void launchRedsys(RedsysPaymentMethodParams redsysPaymentMethodParams, AddPaymentMethodFlow flow, 
  AuthenticationType authenticationType) {
    // The flow parameter, not the field, decides the token-authn flag sent with the event; both
    // callers here pass the field.
    boolean isTokenAndAuthn = flow instanceof AddPaymentMethodFlow.TokenAndAuthn;
    dependencies.analytics.track(new Psd2FlowStartedEvent(PaymentMethodType.CARD, 
    authenticationType, Provider.REDSYS, AddPaymentMethodFlowMapper.toUserFlow(flow), 
    isTokenAndAuthn, null));
    AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
    if (addPaymentMethodView != null) {
      AddPaymentMethodFragment addPaymentMethodFragment = 
      (AddPaymentMethodFragment) addPaymentMethodView;
      // Null params throw here, before any intent is built.
      redsysPaymentMethodParams.getClass();
      FragmentActivity activity = addPaymentMethodFragment.getActivity();
      // With no activity, nothing is launched and nothing is reported.
      if (activity != null) {
        int i = RedsysActivity.DEFAULT;
        Intent intent = new Intent(activity, RedsysActivity.class);
        // The params and the flow travel as intent extras under these keys, and the intent is
        // launched through the fragment's resultLauncher.
        intent.putExtra("extra.PAYMENT_METHOD_PARAMS", redsysPaymentMethodParams);
        intent.putExtra("extra.FLOW", flow);
        addPaymentMethodFragment.resultLauncher.launch(intent, null);
      }
    }
  }

  /**
   * Serializable snapshot of providerLoaded, returned by saveState. Equality and the hash depend
   * only on that flag.
   */
  public static final class AddPaymentMethodSavedState implements Serializable {
    private final boolean actionAlreadyExecuted;

    public AddPaymentMethodSavedState(boolean actionAlreadyExecuted) {
      this.actionAlreadyExecuted = actionAlreadyExecuted;
    }

    public final boolean getActionAlreadyExecuted() {
      return actionAlreadyExecuted;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof AddPaymentMethodSavedState
          && ((AddPaymentMethodSavedState) other).actionAlreadyExecuted == actionAlreadyExecuted;
    }

    @Override
    public int hashCode() {
      return Boolean.hashCode(actionAlreadyExecuted);
    }
  }

  /**
   * The provider for a card registration arrived (see AddPaymentMethodPresenter.kt): CECA starts
   * the TPV module's card tokenisation, whose outcome comes back to the fragment's
   * cecaResultLauncher; Redsys opens its card form. Only the first provider starts a flow; a later
   * one closes the screen.
   */
  public final void onPaymentMethodProvider(PaymentProvider paymentMethodProvider) {
    if (providerLoaded) {
      AddPaymentMethodView loadedView = (AddPaymentMethodView) view;
      if (loadedView != null) {
        ((AddPaymentMethodFragment) loadedView).closeWithCancel();
      }
      return;
    }
    if (paymentMethodProvider instanceof PaymentProvider.Ceca) {
      dependencies.analytics.track(new Psd2FlowStartedEvent(PaymentMethodType.CARD, AuthenticationType.TOKEN,
          Provider.CECA, AddPaymentMethodFlowMapper.toUserFlow(flow), false, null));
      AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
      if (addPaymentMethodView != null) {
        // The plain flow casts CECA params to CecaPaymentMethodParams; the token-authn path casts
        // them to CecaTokenAuthnParams instead.
        CecaPaymentMethodParams params = (CecaPaymentMethodParams) ((PaymentProvider.Ceca) paymentMethodProvider).getParams();
        AddPaymentMethodFragment fragment = (AddPaymentMethodFragment) addPaymentMethodView;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
          // A missing activity is only reported. No flow starts, yet providerLoaded is still set
          // below.
          navigator.logAndReport("Activity was null when starting ceca flow");
        } else {
          TpvManager.initCardTokenization(activity, fragment.getCecaResultLauncher(),
              CecaTpvDataMapper.buildPaymentData(new TpvData.Builder(), params), false, true);
        }
      }
    } else if (paymentMethodProvider instanceof PaymentProvider.Redsys) {
      launchRedsys(((PaymentProvider.Redsys) paymentMethodProvider).getParams(), flow, AuthenticationType.TOKEN);
    }
    // Set for every provider that reaches this line. That includes one that launched nothing
    // because the view or activity was missing, or because its type was neither CECA nor Redsys.
    providerLoaded = true;
  }

  /**
   * The provider for a card registration with authentication (a checkout's token authn) arrived:
   * CECA starts the TPV module's PUCE validation, Redsys opens its card form. Shares
   * providerLoaded with onPaymentMethodProvider.
   */
  public final void onPaymentTokenAuthnProvider(PaymentProvider paymentTokenAuthnProvider) {
    // Same guard on the same flag as onPaymentMethodProvider, so a provider from either path
    // counts as the first.
    if (providerLoaded) {
      AddPaymentMethodView loadedView = (AddPaymentMethodView) view;
      if (loadedView != null) {
        ((AddPaymentMethodFragment) loadedView).closeWithCancel();
      }
      return;
    }
    if (paymentTokenAuthnProvider instanceof PaymentProvider.Ceca) {
      // Unlike the plain path, the event carries TOKEN_AUTH and a true token-authn flag.
      dependencies.analytics.track(new Psd2FlowStartedEvent(PaymentMethodType.CARD, AuthenticationType.TOKEN_AUTH,
          Provider.CECA, AddPaymentMethodFlowMapper.toUserFlow(flow), true, null));
      AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
      if (addPaymentMethodView != null) {
        CecaTokenAuthnParams params = (CecaTokenAuthnParams) ((PaymentProvider.Ceca) paymentTokenAuthnProvider).getParams();
        AddPaymentMethodFragment fragment = (AddPaymentMethodFragment) addPaymentMethodView;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
          navigator.logAndReport("Activity was null when starting ceca flow");
        } else {
          TpvManager.initPUCEValidation(activity, fragment.getCecaResultLauncher(),
              CecaTpvDataMapper.buildTokenAuthnData(new TpvData.Builder(), params), false, true);
        }
      }
    } else if (paymentTokenAuthnProvider instanceof PaymentProvider.Redsys) {
      launchRedsys(((PaymentProvider.Redsys) paymentTokenAuthnProvider).getParams(), flow, AuthenticationType.TOKEN_AUTH);
    }
    // Set even when nothing was launched, as in onPaymentMethodProvider.
    providerLoaded = true;
  }

  /** The card was added: the screen closes with the customer's default payment method. */
  public final void onDefaultPaymentMethodFetched(PaginatedList<PaymentMethod> results) {
    PaymentMethod defaultPaymentMethod = null;
    // The first method marked default wins; any later defaults are ignored.
    for (PaymentMethod paymentMethod : results.getResults()) {
      if (paymentMethod.isDefault()) {
        defaultPaymentMethod = paymentMethod;
        break;
      }
    }
    AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
    // With no default method, or with no view or activity, the activity is left running and
    // nothing else happens here.
    if (defaultPaymentMethod != null && addPaymentMethodView != null) {
      FragmentActivity activity = ((AddPaymentMethodFragment) addPaymentMethodView).getActivity();
      if (activity != null) {
        // The chosen method goes back to the caller as RESULT_OK under this extra key before the
        // activity finishes.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra.PAYMENT_METHOD_RESULT", defaultPaymentMethod));
        activity.finish();
      }
    }
  }

  public final void onFetchDefaultPaymentMethodError() {
    // Unlike dismissLoading, only the dialog is hidden; the reload view is not shown.
    AddPaymentMethodView addPaymentMethodView = (AddPaymentMethodView) view;
    if (addPaymentMethodView != null) {
      ((BaseMvpFragment) addPaymentMethodView).hideLoadingDialog();
    }
  }
}
