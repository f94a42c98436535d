/*
 * Fills four shared base fields on one of thirty activity classes once that activity's context
 * becomes available. The listener is built with an activity and an int code; onContextAvailable
 * switches on the code, downcasts the stored activity to the matching class and, if that
 * activity's injected flag is still false, raises the flag and then pulls an error reporter, an
 * analytics tracker, a double-tap blocker and a remote config manager from the app component. The
 * component comes from the activity's own generatedComponent(), so the activity must be able to
 * supply it by the time the callback fires. The code and the activity's class must agree, or the
 * downcast throws ClassCastException.
 */
package app.ui.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import es.bridavia.tienda.modules.blinking.activity.BlinkingProductsActivity;
import es.bridavia.tienda.modules.cart.activity.ProductLimitActivity;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;
import es.bridavia.tienda.modules.customersupport.activity.ChatActivity;
import es.bridavia.tienda.modules.delivery.activity.DeliveryActivity;
import es.bridavia.tienda.modules.edit.activity.EditActivity;
import es.bridavia.tienda.modules.onboarding.activity.ClosestShopListActivity;
import es.bridavia.tienda.modules.onboarding.activity.NotifyMeActivity;
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity;
import es.bridavia.tienda.modules.order.activity.OrderCompletedActivity;
import es.bridavia.tienda.modules.order.activity.OrderDetailActivity;
import es.bridavia.tienda.modules.order.activity.OrderLineListActivity;
import es.bridavia.tienda.modules.order.activity.OrderListActivity;
import es.bridavia.tienda.modules.order.activity.OrderTicketActivity;
import es.bridavia.tienda.modules.profile.activity.EmailEditionActivity;
import es.bridavia.tienda.modules.profile.activity.FeedbackActivity;
import es.bridavia.tienda.modules.profile.activity.InvoiceActivity;
import es.bridavia.tienda.modules.profile.activity.InvoiceAutomationActivity;
import es.bridavia.tienda.modules.profile.activity.LanguageActivity;
import es.bridavia.tienda.modules.profile.activity.LicenseListActivity;
import es.bridavia.tienda.modules.profile.activity.NameEditionActivity;
import es.bridavia.tienda.modules.profile.activity.PasswordEditionActivity;
import es.bridavia.tienda.modules.profile.activity.PaymentMethodListActivity;
import es.bridavia.tienda.modules.profile.activity.PrivacyPolicyActivity;
import es.bridavia.tienda.modules.profile.activity.TermsAndConditionsActivity;
import es.bridavia.tienda.modules.profile.activity.UserEditionActivity;
import es.bridavia.tienda.modules.push.activity.PushNotificationManagerActivity;
import es.bridavia.tienda.modules.similars.activity.SimilarProductListActivity;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;
import es.bridavia.tienda.modules.whatsnew.WhatsNewActivity;

import app.base.BaseActivity;
import app.config.RemoteConfigManager;
import app.reporting.ErrorReporter2;
import app.di.AppComponent;
import app.di.AppComponentImpl;

/**
 * As an androidx OnContextAvailableListener it runs when registered through
 * addOnContextAvailableListener; each instance holds exactly one activity and one code, so one
 * listener serves one activity.
 */
public final class ActivityInjectorListener implements OnContextAvailableListener {
    /**
     * Picks the branch in onContextAvailable: 0 to 28 each name a specific activity class, and any
     * other value, such as -1 or 29, falls into the default branch, which treats the activity as a
     * ShoppingCartActivity.
     */
    public final int type;
    /**
     * Held as BaseActivity and downcast in each branch; it must be an instance of the class that
     * type selects, or the cast throws when the callback runs.
     */
    public final BaseActivity activity;

    /**
     * Nothing is checked here, so a wrong pairing of activity and code only shows up later, when
     * onContextAvailable performs its cast.
     */
    public ActivityInjectorListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    /**
     * The Context argument is never read; all data comes from the stored activity. The downcast
     * happens before the injected check, so a mismatched code throws even for an activity that was
     * already injected.
     */
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context source) {
        // Each type injects the fields of its activity once.
        switch (this.type) {
            // Code 0 is EmailEditionActivity, from the profile module; codes 0 to 11 all belong to
            // that module.
            case 0:
                EmailEditionActivity emailEditionActivity = (EmailEditionActivity) this.activity;
                // The guard lives on the activity, not on this listener, so a second listener or a
                // repeated callback for the same activity also skips the work.
                if (!emailEditionActivity.injected) {
                    // Raised before any field is filled; the check above reads only this flag and
                    // never the fields themselves.
                    emailEditionActivity.injected = true;
                    // The object from generatedComponent() must pass both casts, first to
                    // FirebaseTracker and then to AppComponentImpl; the second cast is what gives
                    // access to graph and createResultHandler.
                    AppComponentImpl appComponentImpl = (AppComponentImpl) ((FirebaseTracker) emailEditionActivity.generatedComponent());
                    // graph is read once into a local, so the three provider lookups below all go
                    // to the same AppComponent.
                    AppComponent appComponent = appComponentImpl.graph;
                    // Each provider's get() result is cast to the field's declared type; whether
                    // get() returns a shared object or a new one depends on that provider and is
                    // not decided in this class.
                    emailEditionActivity.crashReportingTool = (ErrorReporter2) appComponent.errorReporterProvider.get();
                    emailEditionActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent.analyticsProvider.get();
                    // Unlike the other three fields, this value comes from a method on
                    // AppComponentImpl itself rather than from a provider reached through graph.
                    emailEditionActivity.doubleTapBlocker = appComponentImpl.createResultHandler();
                    // remoteConfigManager is filled from remoteConfigProvider. Every branch below fills the
                    // four fields the same way, so a change here must be repeated in all thirty
                    // branches.
                    emailEditionActivity.remoteConfigManager = (RemoteConfigManager) appComponent.remoteConfigProvider.get();
                }
                break;
            // Code 1 is FeedbackActivity; its component goes through a cast to DiffUtils before
            // AppComponentImpl, and the four fields are then filled in the same order as for code
            // 0.
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                if (!feedbackActivity.injected) {
                    feedbackActivity.injected = true;
                    AppComponentImpl appComponentImpl2 = (AppComponentImpl) ((DiffUtils) feedbackActivity.generatedComponent());
                    AppComponent appComponent2 = appComponentImpl2.graph;
                    feedbackActivity.crashReportingTool = (ErrorReporter2) appComponent2.errorReporterProvider.get();
                    feedbackActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent2.analyticsProvider.get();
                    feedbackActivity.doubleTapBlocker = appComponentImpl2.createResultHandler();
                    feedbackActivity.remoteConfigManager = (RemoteConfigManager) appComponent2.remoteConfigProvider.get();
                }
                break;
            // Code 2 is InvoiceActivity; the intermediate cast is to
            // AutocompletedAddressListRepositoryImpl, and a component that is not also an
            // AppComponentImpl fails on the outer cast.
            case 2:
                InvoiceActivity invoiceActivity = (InvoiceActivity) this.activity;
                if (!invoiceActivity.injected) {
                    invoiceActivity.injected = true;
                    AppComponentImpl appComponentImpl3 = (AppComponentImpl) ((AutocompletedAddressListRepositoryImpl) invoiceActivity.generatedComponent());
                    AppComponent appComponent3 = appComponentImpl3.graph;
                    invoiceActivity.crashReportingTool = (ErrorReporter2) appComponent3.errorReporterProvider.get();
                    invoiceActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent3.analyticsProvider.get();
                    invoiceActivity.doubleTapBlocker = appComponentImpl3.createResultHandler();
                    invoiceActivity.remoteConfigManager = (RemoteConfigManager) appComponent3.remoteConfigProvider.get();
                }
                break;
            // Code 3 is InvoiceAutomationActivity, reached through a cast to
            // ChangePaymentMethodRepositoryImpl; the flag check and the provider lookups match
            // code 0.
            case 3:
                InvoiceAutomationActivity invoiceAutomationActivity = (InvoiceAutomationActivity) this.activity;
                if (!invoiceAutomationActivity.injected) {
                    invoiceAutomationActivity.injected = true;
                    AppComponentImpl appComponentImpl4 = (AppComponentImpl) ((ChangePaymentMethodRepositoryImpl) invoiceAutomationActivity.generatedComponent());
                    AppComponent appComponent4 = appComponentImpl4.graph;
                    invoiceAutomationActivity.crashReportingTool = (ErrorReporter2) appComponent4.errorReporterProvider.get();
                    invoiceAutomationActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent4.analyticsProvider.get();
                    invoiceAutomationActivity.doubleTapBlocker = appComponentImpl4.createResultHandler();
                    invoiceAutomationActivity.remoteConfigManager = (RemoteConfigManager) appComponent4.remoteConfigProvider.get();
                }
                break;
            // Code 4 is LanguageActivity; its component is first cast to AddressListPresenter,
            // then to AppComponentImpl for graph and createResultHandler.
            case 4:
                LanguageActivity languageActivity = (LanguageActivity) this.activity;
                if (!languageActivity.injected) {
                    languageActivity.injected = true;
                    AppComponentImpl appComponentImpl5 = (AppComponentImpl) ((AddressListPresenter) languageActivity.generatedComponent());
                    AppComponent appComponent5 = appComponentImpl5.graph;
                    languageActivity.crashReportingTool = (ErrorReporter2) appComponent5.errorReporterProvider.get();
                    languageActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent5.analyticsProvider.get();
                    languageActivity.doubleTapBlocker = appComponentImpl5.createResultHandler();
                    languageActivity.remoteConfigManager = (RemoteConfigManager) appComponent5.remoteConfigProvider.get();
                }
                break;
            // Code 5 is LicenseListActivity, with AddressListView as the intermediate cast type;
            // everything after the casts matches the other branches.
            case 5:
                LicenseListActivity licenseListActivity = (LicenseListActivity) this.activity;
                if (!licenseListActivity.injected) {
                    licenseListActivity.injected = true;
                    AppComponentImpl appComponentImpl6 = (AppComponentImpl) ((AddressListView) licenseListActivity.generatedComponent());
                    AppComponent appComponent6 = appComponentImpl6.graph;
                    licenseListActivity.crashReportingTool = (ErrorReporter2) appComponent6.errorReporterProvider.get();
                    licenseListActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent6.analyticsProvider.get();
                    licenseListActivity.doubleTapBlocker = appComponentImpl6.createResultHandler();
                    licenseListActivity.remoteConfigManager = (RemoteConfigManager) appComponent6.remoteConfigProvider.get();
                }
                break;
            // Code 6 is NameEditionActivity; the component must be both an
            // InvoiceAutomationRepositoryImpl and an AppComponentImpl for both casts to pass.
            case 6:
                NameEditionActivity nameEditionActivity = (NameEditionActivity) this.activity;
                if (!nameEditionActivity.injected) {
                    nameEditionActivity.injected = true;
                    AppComponentImpl appComponentImpl7 = (AppComponentImpl) ((InvoiceAutomationRepositoryImpl) nameEditionActivity.generatedComponent());
                    AppComponent appComponent7 = appComponentImpl7.graph;
                    nameEditionActivity.crashReportingTool = (ErrorReporter2) appComponent7.errorReporterProvider.get();
                    nameEditionActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent7.analyticsProvider.get();
                    nameEditionActivity.doubleTapBlocker = appComponentImpl7.createResultHandler();
                    nameEditionActivity.remoteConfigManager = (RemoteConfigManager) appComponent7.remoteConfigProvider.get();
                }
                break;
            // Code 7 is PasswordEditionActivity, whose component passes through
            // InvoiceRepositoryImpl before AppComponentImpl.
            case 7:
                PasswordEditionActivity passwordEditionActivity = (PasswordEditionActivity) this.activity;
                if (!passwordEditionActivity.injected) {
                    passwordEditionActivity.injected = true;
                    AppComponentImpl appComponentImpl8 = (AppComponentImpl) ((InvoiceRepositoryImpl) passwordEditionActivity.generatedComponent());
                    AppComponent appComponent8 = appComponentImpl8.graph;
                    passwordEditionActivity.crashReportingTool = (ErrorReporter2) appComponent8.errorReporterProvider.get();
                    passwordEditionActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent8.analyticsProvider.get();
                    passwordEditionActivity.doubleTapBlocker = appComponentImpl8.createResultHandler();
                    passwordEditionActivity.remoteConfigManager = (RemoteConfigManager) appComponent8.remoteConfigProvider.get();
                }
                break;
            // Code 8 is PaymentMethodListActivity; the intermediate cast is to
            // PaymentMethodListActivityInjector.
            case 8:
                PaymentMethodListActivity paymentMethodListActivity = (PaymentMethodListActivity) this.activity;
                if (!paymentMethodListActivity.injected) {
                    paymentMethodListActivity.injected = true;
                    AppComponentImpl appComponentImpl9 = (AppComponentImpl) ((PaymentMethodListActivityInjector) paymentMethodListActivity.generatedComponent());
                    AppComponent appComponent9 = appComponentImpl9.graph;
                    paymentMethodListActivity.crashReportingTool = (ErrorReporter2) appComponent9.errorReporterProvider.get();
                    paymentMethodListActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent9.analyticsProvider.get();
                    paymentMethodListActivity.doubleTapBlocker = appComponentImpl9.createResultHandler();
                    paymentMethodListActivity.remoteConfigManager = (RemoteConfigManager) appComponent9.remoteConfigProvider.get();
                }
                break;
            // Code 9 is PrivacyPolicyActivity, with AddressPickerPresenter as the intermediate
            // cast type.
            case 9:
                PrivacyPolicyActivity privacyPolicyActivity = (PrivacyPolicyActivity) this.activity;
                if (!privacyPolicyActivity.injected) {
                    privacyPolicyActivity.injected = true;
                    AppComponentImpl appComponentImpl10 = (AppComponentImpl) ((AddressPickerPresenter) privacyPolicyActivity.generatedComponent());
                    AppComponent appComponent10 = appComponentImpl10.graph;
                    privacyPolicyActivity.crashReportingTool = (ErrorReporter2) appComponent10.errorReporterProvider.get();
                    privacyPolicyActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent10.analyticsProvider.get();
                    privacyPolicyActivity.doubleTapBlocker = appComponentImpl10.createResultHandler();
                    privacyPolicyActivity.remoteConfigManager = (RemoteConfigManager) appComponent10.remoteConfigProvider.get();
                }
                break;
            // Code 10 is TermsAndConditionsActivity; its intermediate cast is to ActivityMarker,
            // the empty interface declared in this package, so that cast only checks that the
            // component implements it.
            case 10:
                TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.activity;
                if (!termsAndConditionsActivity.injected) {
                    termsAndConditionsActivity.injected = true;
                    AppComponentImpl appComponentImpl11 = (AppComponentImpl) ((ActivityMarker) termsAndConditionsActivity.generatedComponent());
                    AppComponent appComponent11 = appComponentImpl11.graph;
                    termsAndConditionsActivity.crashReportingTool = (ErrorReporter2) appComponent11.errorReporterProvider.get();
                    termsAndConditionsActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent11.analyticsProvider.get();
                    termsAndConditionsActivity.doubleTapBlocker = appComponentImpl11.createResultHandler();
                    termsAndConditionsActivity.remoteConfigManager = (RemoteConfigManager) appComponent11.remoteConfigProvider.get();
                }
                break;
            // Code 11 is UserEditionActivity, the last profile-module entry, reached through
            // UserEditionActivityInjector.
            case 11:
                UserEditionActivity userEditionActivity = (UserEditionActivity) this.activity;
                if (!userEditionActivity.injected) {
                    userEditionActivity.injected = true;
                    AppComponentImpl appComponentImpl12 = (AppComponentImpl) ((UserEditionActivityInjector) userEditionActivity.generatedComponent());
                    AppComponent appComponent12 = appComponentImpl12.graph;
                    userEditionActivity.crashReportingTool = (ErrorReporter2) appComponent12.errorReporterProvider.get();
                    userEditionActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent12.analyticsProvider.get();
                    userEditionActivity.doubleTapBlocker = appComponentImpl12.createResultHandler();
                    userEditionActivity.remoteConfigManager = (RemoteConfigManager) appComponent12.remoteConfigProvider.get();
                }
                break;
            // Code 12 is SimilarProductListActivity, from the similars module; its intermediate
            // cast type is the SimilarProductListActivityInjector of the similars package.
            case 12:
                SimilarProductListActivity similarProductListActivity = (SimilarProductListActivity) this.activity;
                if (!similarProductListActivity.injected) {
                    similarProductListActivity.injected = true;
                    AppComponentImpl appComponentImpl13 = (AppComponentImpl) ((similars.SimilarProductListActivityInjector) similarProductListActivity.generatedComponent());
                    AppComponent appComponent13 = appComponentImpl13.graph;
                    similarProductListActivity.crashReportingTool = (ErrorReporter2) appComponent13.errorReporterProvider.get();
                    similarProductListActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent13.analyticsProvider.get();
                    similarProductListActivity.doubleTapBlocker = appComponentImpl13.createResultHandler();
                    similarProductListActivity.remoteConfigManager = (RemoteConfigManager) appComponent13.remoteConfigProvider.get();
                }
                break;
            // Codes 13 to 15 are the onboarding activities, each cast through its own injector
            // type from the onboarding package; code 13 is ClosestShopListActivity.
            case 13:
                ClosestShopListActivity closestShopListActivity = (ClosestShopListActivity) this.activity;
                if (!closestShopListActivity.injected) {
                    closestShopListActivity.injected = true;
                    AppComponentImpl appComponentImpl14 = (AppComponentImpl) ((onboarding.ClosestShopListActivityInjector) closestShopListActivity.generatedComponent());
                    AppComponent appComponent14 = appComponentImpl14.graph;
                    closestShopListActivity.crashReportingTool = (ErrorReporter2) appComponent14.errorReporterProvider.get();
                    closestShopListActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent14.analyticsProvider.get();
                    closestShopListActivity.doubleTapBlocker = appComponentImpl14.createResultHandler();
                    closestShopListActivity.remoteConfigManager = (RemoteConfigManager) appComponent14.remoteConfigProvider.get();
                }
                break;
            // Code 14 is NotifyMeActivity, cast through the onboarding NotifyMeActivityInjector.
            case 14:
                NotifyMeActivity notifyMeActivity = (NotifyMeActivity) this.activity;
                if (!notifyMeActivity.injected) {
                    notifyMeActivity.injected = true;
                    AppComponentImpl appComponentImpl15 = (AppComponentImpl) ((onboarding.NotifyMeActivityInjector) notifyMeActivity.generatedComponent());
                    AppComponent appComponent15 = appComponentImpl15.graph;
                    notifyMeActivity.crashReportingTool = (ErrorReporter2) appComponent15.errorReporterProvider.get();
                    notifyMeActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent15.analyticsProvider.get();
                    notifyMeActivity.doubleTapBlocker = appComponentImpl15.createResultHandler();
                    notifyMeActivity.remoteConfigManager = (RemoteConfigManager) appComponent15.remoteConfigProvider.get();
                }
                break;
            // Code 15 is OnboardingActivity, cast through the onboarding
            // OnboardingActivityInjector.
            case 15:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.activity;
                if (!onboardingActivity.injected) {
                    onboardingActivity.injected = true;
                    AppComponentImpl appComponentImpl16 = (AppComponentImpl) ((onboarding.OnboardingActivityInjector) onboardingActivity.generatedComponent());
                    AppComponent appComponent16 = appComponentImpl16.graph;
                    onboardingActivity.crashReportingTool = (ErrorReporter2) appComponent16.errorReporterProvider.get();
                    onboardingActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent16.analyticsProvider.get();
                    onboardingActivity.doubleTapBlocker = appComponentImpl16.createResultHandler();
                    onboardingActivity.remoteConfigManager = (RemoteConfigManager) appComponent16.remoteConfigProvider.get();
                }
                break;
            // Code 16 is BlinkingProductsActivity, from the blinking module, cast through
            // BlinkingProductsActivityInjector.
            case 16:
                BlinkingProductsActivity blinkingProductsActivity = (BlinkingProductsActivity) this.activity;
                if (!blinkingProductsActivity.injected) {
                    blinkingProductsActivity.injected = true;
                    AppComponentImpl appComponentImpl17 = (AppComponentImpl) ((blinking.BlinkingProductsActivityInjector) blinkingProductsActivity.generatedComponent());
                    AppComponent appComponent17 = appComponentImpl17.graph;
                    blinkingProductsActivity.crashReportingTool = (ErrorReporter2) appComponent17.errorReporterProvider.get();
                    blinkingProductsActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent17.analyticsProvider.get();
                    blinkingProductsActivity.doubleTapBlocker = appComponentImpl17.createResultHandler();
                    blinkingProductsActivity.remoteConfigManager = (RemoteConfigManager) appComponent17.remoteConfigProvider.get();
                }
                break;
            // Code 17 is ChatActivity, from the customersupport module, cast through
            // ChatActivityInjector.
            case 17:
                ChatActivity chatActivity = (ChatActivity) this.activity;
                if (!chatActivity.injected) {
                    chatActivity.injected = true;
                    AppComponentImpl appComponentImpl18 = (AppComponentImpl) ((customersupport.ChatActivityInjector) chatActivity.generatedComponent());
                    AppComponent appComponent18 = appComponentImpl18.graph;
                    chatActivity.crashReportingTool = (ErrorReporter2) appComponent18.errorReporterProvider.get();
                    chatActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent18.analyticsProvider.get();
                    chatActivity.doubleTapBlocker = appComponentImpl18.createResultHandler();
                    chatActivity.remoteConfigManager = (RemoteConfigManager) appComponent18.remoteConfigProvider.get();
                }
                break;
            // Codes 18 to 22 cover the order module; code 18 is OrderCompletedActivity, cast
            // through OrderCompletedActivityInjector.
            case 18:
                OrderCompletedActivity orderCompletedActivity = (OrderCompletedActivity) this.activity;
                if (!orderCompletedActivity.injected) {
                    orderCompletedActivity.injected = true;
                    AppComponentImpl appComponentImpl19 = (AppComponentImpl) ((order.OrderCompletedActivityInjector) orderCompletedActivity.generatedComponent());
                    AppComponent appComponent19 = appComponentImpl19.graph;
                    orderCompletedActivity.crashReportingTool = (ErrorReporter2) appComponent19.errorReporterProvider.get();
                    orderCompletedActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent19.analyticsProvider.get();
                    orderCompletedActivity.doubleTapBlocker = appComponentImpl19.createResultHandler();
                    orderCompletedActivity.remoteConfigManager = (RemoteConfigManager) appComponent19.remoteConfigProvider.get();
                }
                break;
            // Code 19 is OrderDetailActivity, cast through OrderDetailActivityInjector.
            case 19:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) this.activity;
                if (!orderDetailActivity.injected) {
                    orderDetailActivity.injected = true;
                    AppComponentImpl appComponentImpl20 = (AppComponentImpl) ((order.OrderDetailActivityInjector) orderDetailActivity.generatedComponent());
                    AppComponent appComponent20 = appComponentImpl20.graph;
                    orderDetailActivity.crashReportingTool = (ErrorReporter2) appComponent20.errorReporterProvider.get();
                    orderDetailActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent20.analyticsProvider.get();
                    orderDetailActivity.doubleTapBlocker = appComponentImpl20.createResultHandler();
                    orderDetailActivity.remoteConfigManager = (RemoteConfigManager) appComponent20.remoteConfigProvider.get();
                }
                break;
            // Code 20 is OrderLineListActivity, cast through OrderLineListActivityInjector.
            case 20:
                OrderLineListActivity orderLineListActivity = (OrderLineListActivity) this.activity;
                if (!orderLineListActivity.injected) {
                    orderLineListActivity.injected = true;
                    AppComponentImpl appComponentImpl21 = (AppComponentImpl) ((order.OrderLineListActivityInjector) orderLineListActivity.generatedComponent());
                    AppComponent appComponent21 = appComponentImpl21.graph;
                    orderLineListActivity.crashReportingTool = (ErrorReporter2) appComponent21.errorReporterProvider.get();
                    orderLineListActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent21.analyticsProvider.get();
                    orderLineListActivity.doubleTapBlocker = appComponentImpl21.createResultHandler();
                    orderLineListActivity.remoteConfigManager = (RemoteConfigManager) appComponent21.remoteConfigProvider.get();
                }
                break;
            // Code 21 is OrderListActivity, cast through OrderListActivityInjector.
            case 21:
                OrderListActivity orderListActivity = (OrderListActivity) this.activity;
                if (!orderListActivity.injected) {
                    orderListActivity.injected = true;
                    AppComponentImpl appComponentImpl22 = (AppComponentImpl) ((order.OrderListActivityInjector) orderListActivity.generatedComponent());
                    AppComponent appComponent22 = appComponentImpl22.graph;
                    orderListActivity.crashReportingTool = (ErrorReporter2) appComponent22.errorReporterProvider.get();
                    orderListActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent22.analyticsProvider.get();
                    orderListActivity.doubleTapBlocker = appComponentImpl22.createResultHandler();
                    orderListActivity.remoteConfigManager = (RemoteConfigManager) appComponent22.remoteConfigProvider.get();
                }
                break;
            // Code 22 is OrderTicketActivity, the last order-module entry, cast through
            // OrderTicketActivityInjector.
            case 22:
                OrderTicketActivity orderTicketActivity = (OrderTicketActivity) this.activity;
                if (!orderTicketActivity.injected) {
                    orderTicketActivity.injected = true;
                    AppComponentImpl appComponentImpl23 = (AppComponentImpl) ((order.OrderTicketActivityInjector) orderTicketActivity.generatedComponent());
                    AppComponent appComponent23 = appComponentImpl23.graph;
                    orderTicketActivity.crashReportingTool = (ErrorReporter2) appComponent23.errorReporterProvider.get();
                    orderTicketActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent23.analyticsProvider.get();
                    orderTicketActivity.doubleTapBlocker = appComponentImpl23.createResultHandler();
                    orderTicketActivity.remoteConfigManager = (RemoteConfigManager) appComponent23.remoteConfigProvider.get();
                }
                break;
            // Code 23 is DeliveryActivity, from the delivery module, cast through
            // DeliveryActivityInjector.
            case 23:
                DeliveryActivity deliveryActivity = (DeliveryActivity) this.activity;
                if (!deliveryActivity.injected) {
                    deliveryActivity.injected = true;
                    AppComponentImpl appComponentImpl24 = (AppComponentImpl) ((delivery.DeliveryActivityInjector) deliveryActivity.generatedComponent());
                    AppComponent appComponent24 = appComponentImpl24.graph;
                    deliveryActivity.crashReportingTool = (ErrorReporter2) appComponent24.errorReporterProvider.get();
                    deliveryActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent24.analyticsProvider.get();
                    deliveryActivity.doubleTapBlocker = appComponentImpl24.createResultHandler();
                    deliveryActivity.remoteConfigManager = (RemoteConfigManager) appComponent24.remoteConfigProvider.get();
                }
                break;
            // Code 24 is PushNotificationManagerActivity, from the push module, cast through
            // PushNotificationManagerActivityInjector.
            case 24:
                PushNotificationManagerActivity pushNotificationManagerActivity = (PushNotificationManagerActivity) this.activity;
                if (!pushNotificationManagerActivity.injected) {
                    pushNotificationManagerActivity.injected = true;
                    AppComponentImpl appComponentImpl25 = (AppComponentImpl) ((push.PushNotificationManagerActivityInjector) pushNotificationManagerActivity.generatedComponent());
                    AppComponent appComponent25 = appComponentImpl25.graph;
                    pushNotificationManagerActivity.crashReportingTool = (ErrorReporter2) appComponent25.errorReporterProvider.get();
                    pushNotificationManagerActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent25.analyticsProvider.get();
                    pushNotificationManagerActivity.doubleTapBlocker = appComponentImpl25.createResultHandler();
                    pushNotificationManagerActivity.remoteConfigManager = (RemoteConfigManager) appComponent25.remoteConfigProvider.get();
                }
                break;
            // Code 25 is StartupActivity, from the startup module, cast through
            // StartupActivityInjector.
            case 25:
                StartupActivity startupActivity = (StartupActivity) this.activity;
                if (!startupActivity.injected) {
                    startupActivity.injected = true;
                    AppComponentImpl appComponentImpl26 = (AppComponentImpl) ((startup.StartupActivityInjector) startupActivity.generatedComponent());
                    AppComponent appComponent26 = appComponentImpl26.graph;
                    startupActivity.crashReportingTool = (ErrorReporter2) appComponent26.errorReporterProvider.get();
                    startupActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent26.analyticsProvider.get();
                    startupActivity.doubleTapBlocker = appComponentImpl26.createResultHandler();
                    startupActivity.remoteConfigManager = (RemoteConfigManager) appComponent26.remoteConfigProvider.get();
                }
                break;
            // Code 26 is EditActivity, from the edit module, cast through EditActivityInjector.
            case 26:
                EditActivity editActivity = (EditActivity) this.activity;
                if (!editActivity.injected) {
                    editActivity.injected = true;
                    AppComponentImpl appComponentImpl27 = (AppComponentImpl) ((edit.EditActivityInjector) editActivity.generatedComponent());
                    AppComponent appComponent27 = appComponentImpl27.graph;
                    editActivity.crashReportingTool = (ErrorReporter2) appComponent27.errorReporterProvider.get();
                    editActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent27.analyticsProvider.get();
                    editActivity.doubleTapBlocker = appComponentImpl27.createResultHandler();
                    editActivity.remoteConfigManager = (RemoteConfigManager) appComponent27.remoteConfigProvider.get();
                }
                break;
            // Code 27 is WhatsNewActivity, cast through WhatsNewActivityInjector from the whatsnew
            // package.
            case 27:
                WhatsNewActivity whatsNewActivity = (WhatsNewActivity) this.activity;
                if (!whatsNewActivity.injected) {
                    whatsNewActivity.injected = true;
                    AppComponentImpl appComponentImpl28 = (AppComponentImpl) ((whatsnew.WhatsNewActivityInjector) whatsNewActivity.generatedComponent());
                    AppComponent appComponent28 = appComponentImpl28.graph;
                    whatsNewActivity.crashReportingTool = (ErrorReporter2) appComponent28.errorReporterProvider.get();
                    whatsNewActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent28.analyticsProvider.get();
                    whatsNewActivity.doubleTapBlocker = appComponentImpl28.createResultHandler();
                    whatsNewActivity.remoteConfigManager = (RemoteConfigManager) appComponent28.remoteConfigProvider.get();
                }
                break;
            // Code 28 is ProductLimitActivity, from the cart module, cast through
            // ProductLimitActivityInjector.
            case 28:
                ProductLimitActivity productLimitActivity = (ProductLimitActivity) this.activity;
                if (!productLimitActivity.injected) {
                    productLimitActivity.injected = true;
                    AppComponentImpl appComponentImpl29 = (AppComponentImpl) ((cart.ProductLimitActivityInjector) productLimitActivity.generatedComponent());
                    AppComponent appComponent29 = appComponentImpl29.graph;
                    productLimitActivity.crashReportingTool = (ErrorReporter2) appComponent29.errorReporterProvider.get();
                    productLimitActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent29.analyticsProvider.get();
                    productLimitActivity.doubleTapBlocker = appComponentImpl29.createResultHandler();
                    productLimitActivity.remoteConfigManager = (RemoteConfigManager) appComponent29.remoteConfigProvider.get();
                }
                break;
            // Every code not listed above lands here, so ShoppingCartActivity can be reached with
            // any such value, for example 29 or -1; an activity of any other class given such a
            // code fails the cast below.
            default:
                ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) this.activity;
                if (!shoppingCartActivity.injected) {
                    shoppingCartActivity.injected = true;
                    // The intermediate cast here is to the cart package's
                    // ShoppingCartActivityInjector, the second cart-module type in this switch.
                    AppComponentImpl appComponentImpl30 = (AppComponentImpl) ((cart.ShoppingCartActivityInjector) shoppingCartActivity.generatedComponent());
                    AppComponent appComponent30 = appComponentImpl30.graph;
                    shoppingCartActivity.crashReportingTool = (ErrorReporter2) appComponent30.errorReporterProvider.get();
                    shoppingCartActivity.analytics = (analytics.CompositeAnalyticsTracker) appComponent30.analyticsProvider.get();
                    shoppingCartActivity.doubleTapBlocker = appComponentImpl30.createResultHandler();
                    shoppingCartActivity.remoteConfigManager = (RemoteConfigManager) appComponent30.remoteConfigProvider.get();
                }
                break;
        }
    }
}
