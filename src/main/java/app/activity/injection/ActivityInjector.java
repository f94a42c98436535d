/*
 * Fills the injected fields of one of eighteen activity classes when its context becomes
 * available. The class is chosen by the integer type code given at construction. Each branch casts
 * the stored target to its concrete class and checks and sets that activity's own one-shot flag.
 * It then pulls the crash reporter, analytics tracker and remote config manager from the
 * application singleton component's providers, and asks the activity's component for a double-tap
 * blocker. The constructor only stores the target and code, and the code and the target's real
 * class must agree or the first cast throws ClassCastException.
 */
package app.activity.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.BaseActivity;
import app.base.SaveTextComponent;
import app.config.RemoteConfigManager;
import app.di.AppComponentImpl;
import app.di.AppComponent;
import app.fragment.hilt.WebViewFaqComponent;
import app.home.HomeSectionDetailComponent;
import app.reporting.ErrorReporter2;
import app.servicerating.ServiceRatingComponent;

import analytics.CompositeAnalyticsTracker;

import es.bridavia.tienda.common.view.activity.SaveTextActivity;
import es.bridavia.tienda.modules.help.WebViewFaqActivity;
import es.bridavia.tienda.modules.home.activity.HomeSectionDetailActivity;
import es.bridavia.tienda.modules.payments.activity.AddPaymentMethodActivity;
import es.bridavia.tienda.modules.payments.activity.ChangePaymentMethodActivity;
import es.bridavia.tienda.modules.payments.activity.ChangeToBizumActivity;
import es.bridavia.tienda.modules.payments.activity.IncidenceDetailActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationFaqActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationInfoActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationMITActivity;
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationMITActivityNew;
import es.bridavia.tienda.modules.payments.activity.RedsysActivity;
import es.bridavia.tienda.modules.payments.activity.SelectPaymentMethodTypeActivity;
import es.bridavia.tienda.modules.payments.activity.TpvActivity;
import es.bridavia.tienda.modules.section.search.activity.SearchActivity;
import es.bridavia.tienda.modules.servicerating.activity.ServiceRatingActivity;

import payments.AddPaymentMethodComponent;
import payments.ChangePaymentMethodComponent;
import payments.ChangeToBizumComponent;
import payments.IncidenceDetailComponent;
import payments.PaymentAuthenticationChallengeComponent;
import payments.PaymentAuthenticationComponent;
import payments.PaymentAuthenticationFaqComponent;
import payments.PaymentAuthenticationInfoComponent;
import payments.PaymentAuthenticationMITComponent;
import payments.PaymentAuthenticationMITNewComponent;
import payments.RedsysComponent;
import payments.SelectPaymentMethodTypeComponent;
import payments.TpvComponent;

/**
 * One injector holds one target activity plus the code that says which concrete class it is; both
 * fields are final, so an instance never switches targets.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the switch branch: 0 to 16 name specific activity classes, and any other value,
     * negative or above 16, falls to the ServiceRatingActivity branch.
     */
    public final int activityType;
    /**
     * Declared as BaseActivity and downcast per branch, so it must really be the class that
     * matches activityType.
     */
    public final BaseActivity target;

    /**
     * Only stores its arguments with no validation, so a mismatched pair is not caught here but at
     * the cast inside onContextAvailable.
     */
    public ActivityInjector(BaseActivity target, int activityType) {
        this.activityType = activityType;
        this.target = target;
    }

    // Injects the target activity's dependencies once, the first time it is called
    @Override
    public final void onContextAvailable(Context context) {
        // Every branch returns right after its own block, so each call handles exactly one
        // activity class and no case falls through into the next.
        switch (this.activityType) {
            // Code 0: SearchActivity.
            case 0:
                {
                    // The cast throws ClassCastException if target is not a SearchActivity; at
                    // that point nothing has been changed yet.
                    SearchActivity activity = (SearchActivity) this.target;
                    // The flag lives on the activity, not on this injector, so a second injector
                    // built for the same activity also sees it set and skips.
                    if (!activity.injected) {
                        // The flag is set before any provider is called: if a provider below
                        // throws, the flag is already true, later calls will not retry, and the
                        // remaining fields stay unset.
                        activity.injected = true;
                        // generatedComponent() must return an AppComponentImpl at runtime.
                        // The intermediate interface cast only narrows the declared type.
                        AppComponentImpl component = (AppComponentImpl) (SearchComponent) activity.generatedComponent();
                        // The three shared services come from this singleton component's
                        // providers, and each get() call below asks its provider for a value at
                        // injection time.
                        AppComponent singleton = component.singletonComponent;
                        // Fields are filled in a fixed order (crash reporter, analytics,
                        // double-tap blocker, remote config), and every branch keeps the same
                        // order.
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        // Unlike the other three fields, the double-tap blocker comes from a
                        // method on the per-activity component rather than from a singleton
                        // provider.
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 1: AddPaymentMethodActivity, filled with the same four fields in the same order
            // as code 0.
            case 1:
                {
                    AddPaymentMethodActivity activity = (AddPaymentMethodActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (AddPaymentMethodComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 2: ChangePaymentMethodActivity, narrowed through ChangePaymentMethodComponent
            // before reaching AppComponentImpl.
            case 2:
                {
                    ChangePaymentMethodActivity activity = (ChangePaymentMethodActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (ChangePaymentMethodComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 3: ChangeToBizumActivity.
            case 3:
                {
                    ChangeToBizumActivity activity = (ChangeToBizumActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (ChangeToBizumComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 4: IncidenceDetailActivity.
            case 4:
                {
                    IncidenceDetailActivity activity = (IncidenceDetailActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (IncidenceDetailComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 5: PaymentAuthenticationActivity.
            case 5:
                {
                    PaymentAuthenticationActivity activity = (PaymentAuthenticationActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (PaymentAuthenticationComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 6: PaymentAuthenticationChallengeActivity, the one branch that fills a fifth
            // field besides the usual four.
            case 6:
                {
                    PaymentAuthenticationChallengeActivity activity = (PaymentAuthenticationChallengeActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (PaymentAuthenticationChallengeComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                        // analytics2 is filled from the same analyticsTracker provider as
                        // analytics above, through a second get() call on that provider.
                        activity.analytics2 = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                    }
                    return;
                }
            // Code 7: PaymentAuthenticationFaqActivity.
            case 7:
                {
                    PaymentAuthenticationFaqActivity activity = (PaymentAuthenticationFaqActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (PaymentAuthenticationFaqComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 8: PaymentAuthenticationInfoActivity.
            case 8:
                {
                    PaymentAuthenticationInfoActivity activity = (PaymentAuthenticationInfoActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (PaymentAuthenticationInfoComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 9: PaymentAuthenticationMITActivity.
            case 9:
                {
                    PaymentAuthenticationMITActivity activity = (PaymentAuthenticationMITActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (PaymentAuthenticationMITComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 10: PaymentAuthenticationMITActivityNew, a different class from code 9's with
            // its own component interface, so codes 9 and 10 are not interchangeable for a given
            // target.
            case 10:
                {
                    PaymentAuthenticationMITActivityNew activity = (PaymentAuthenticationMITActivityNew) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (PaymentAuthenticationMITNewComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 11: RedsysActivity.
            case 11:
                {
                    RedsysActivity activity = (RedsysActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (RedsysComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 12: SelectPaymentMethodTypeActivity.
            case 12:
                {
                    SelectPaymentMethodTypeActivity activity = (SelectPaymentMethodTypeActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (SelectPaymentMethodTypeComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 13: TpvActivity, whose one-shot flag is named injectionDone rather than
            // injected; both the check and the set in this branch must use that field.
            case 13:
                {
                    TpvActivity activity = (TpvActivity) this.target;
                    if (!activity.injectionDone) {
                        activity.injectionDone = true;
                        AppComponentImpl component = (AppComponentImpl) (TpvComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 14: WebViewFaqActivity, narrowed through WebViewFaqComponent.
            case 14:
                {
                    WebViewFaqActivity activity = (WebViewFaqActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (WebViewFaqComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 15: HomeSectionDetailActivity.
            case 15:
                {
                    HomeSectionDetailActivity activity = (HomeSectionDetailActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (HomeSectionDetailComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Code 16: SaveTextActivity, the highest code with its own case.
            case 16:
                {
                    SaveTextActivity activity = (SaveTextActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (SaveTextComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
            // Any code not matched above, for example 17 or -1, lands here and treats target as a
            // ServiceRatingActivity. An unexpected code therefore surfaces as a ClassCastException
            // on the cast below rather than being silently ignored.
            default:
                {
                    ServiceRatingActivity activity = (ServiceRatingActivity) this.target;
                    if (!activity.injected) {
                        activity.injected = true;
                        AppComponentImpl component = (AppComponentImpl) (ServiceRatingComponent) activity.generatedComponent();
                        AppComponent singleton = component.singletonComponent;
                        activity.crashReportingTool = (ErrorReporter2) singleton.errorReporter.get();
                        activity.analytics = (CompositeAnalyticsTracker) singleton.analyticsTracker.get();
                        activity.doubleTapBlocker = component.createDoubleTapBlocker();
                        activity.remoteConfigManager = (RemoteConfigManager) singleton.remoteConfigManager.get();
                    }
                    return;
                }
        }
    }
}
