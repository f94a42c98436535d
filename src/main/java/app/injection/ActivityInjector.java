/*
 * Fills the dependency fields of one screen activity when that activity's Context becomes
 * available. The screen is picked by an integer index fixed at construction. onContextAvailable
 * switches on that index and casts the stored BaseActivity to the matching concrete class. Guarded
 * by the activity's own injected flag, it takes the object from generatedComponent() as an
 * AppComponentImpl, reaches its DataSourceComponent, and assigns a locale provider, error
 * reporter, double-tap blocker and remote config manager. The MainActivity branch also builds a
 * MainPresenter and sets further fields. The index and the activity's runtime class must agree,
 * because each branch casts directly and a mismatch throws ClassCastException.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.config.RemoteConfigManager;
import app.di.AppComponentImpl;
import app.di.DataSourceComponent;
import app.injection2.ModifyInvoiceComponent;
import app.injection2.RequestInvoiceComponent;
import app.reporting.ErrorReporter2;
import app.ui.inject.AddPhoneComponent;
import app.ui.inject.AppInfoComponent;
import app.ui.inject.DeleteAccountComponent;
import app.ui.misc.LocaleProvider;
import analytics.CompositeAnalyticsTracker;
import app.base.BaseActivity;
import categories.CategoryDetailComponent;
import categories.CategoryPickerComponent;
import fragments.AddressConfirmationComponent;
import fragments.AddressListComponent;
import fragments.AddressListPresenter;
import fragments.AddressListView;
import fragments.AddressMapComponent;
import fragments.AutocompletedAddressListComponent;
import fragments.ChangePaymentMethodRepositoryImpl;
import fragments.ShoppingListDetailView;
import login.entrypoint.IdentifyComponent;
import login.entrypoint.LoginComponent;
import login.entrypoint.RegisterComponent;
import login.entrypoint.RegisterTermsComponent;
import main.update.MainComponent;
import modules.checkout.factory.CheckoutComponent;
import products.ProductDetailComponent;
import products.ProductImageZoomComponent;
import products.UnpublishedProductComponent;
import screen.dispatch.AddShoppingListComponent;
import screen.dispatch.SearchProductsComponent;
import session.SessionManager;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.address.activity.AddressConfirmationActivity;
import es.bridavia.tienda.modules.address.activity.AddressListActivity;
import es.bridavia.tienda.modules.address.activity.AddressMapActivity;
import es.bridavia.tienda.modules.address.activity.AutocompletedAddressListActivity;
import es.bridavia.tienda.modules.address.activity.LocationAddressFormActivity;
import es.bridavia.tienda.modules.address.activity.LocationMapActivity;
import es.bridavia.tienda.modules.address.activity.ManuallyAddressFormActivity;
import es.bridavia.tienda.modules.address.activity.SuggestedAddressFormActivity;
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity;
import es.bridavia.tienda.modules.categories.activity.CategoryPickerActivity;
import es.bridavia.tienda.modules.checkout.activity.CheckoutActivity;
import es.bridavia.tienda.modules.image.ZoomImageActivity;
import es.bridavia.tienda.modules.invoices.activity.ModifyInvoiceActivity;
import es.bridavia.tienda.modules.invoices.activity.RequestInvoiceActivity;
import es.bridavia.tienda.modules.login.activity.IdentifyActivity;
import es.bridavia.tienda.modules.login.activity.LoginActivity;
import es.bridavia.tienda.modules.login.activity.RegisterActivity;
import es.bridavia.tienda.modules.login.activity.RegisterTermsAndPrivacyActivity;
import es.bridavia.tienda.modules.main.MainPresenter;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.password.ResetPasswordActivity;
import es.bridavia.tienda.modules.password.ResetPasswordComponent;
import es.bridavia.tienda.modules.pdf.PdfViewerActivity;
import es.bridavia.tienda.modules.pdf.PdfViewerScreen;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity;
import es.bridavia.tienda.modules.products.activity.UnpublishedProductActivity;
import es.bridavia.tienda.modules.profile.activity.AddPhoneActivity;
import es.bridavia.tienda.modules.profile.activity.AppInfoActivity;
import es.bridavia.tienda.modules.profile.activity.DeleteAccountActivity;
import es.bridavia.tienda.modules.shoppinglist.activity.AddShoppingListActivity;
import es.bridavia.tienda.modules.shoppinglist.activity.SearchProductsToAddShoppingListActivity;
import es.bridavia.tienda.repository.remoteconfig.GrowthBookExperimentManager;
import es.bridavia.tienda.repository.tooltips.TooltipsRepository;

/**
 * One instance ties one activity to one branch of the switch. Once it is registered as an androidx
 * OnContextAvailableListener, the ContextAware owner calls onContextAvailable when a Context is
 * available. If a Context is already available when the listener is added, ContextAware
 * implementations call the listener at once. The injector keeps no state beyond its two final
 * fields, so all "already done" tracking lives on the activity.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * The target whose fields get filled. It is held as BaseActivity and narrowed inside each
     * branch, so its runtime class must be exactly what the chosen index casts to.
     */
    public final BaseActivity activity;
    /**
     * Selects the switch branch. The values 0 to 16 and 18 to 28 each name one activity class. Any
     * other value, for example 29 or -1, reaches the default branch, which expects a
     * DeleteAccountActivity.
     */
    public final int activityIndex;

    /**
     * Stores the pair without checking that the index fits the activity. A mismatch only shows up
     * later, as a ClassCastException thrown from onContextAvailable. Nothing is injected at
     * construction time.
     */
    public ActivityInjector(BaseActivity baseActivity, int activityIndex) {
        this.activityIndex = activityIndex;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context lifecycleOwner) {
        // The int switch jumps straight to the matching label. Every case block ends in return and
        // the default is the last label, so control never falls from one branch into the next.
        switch(this.activityIndex) {
            // Index 0 is ZoomImageActivity. This branch shows the pattern that every single-screen
            // branch repeats: cast the activity, test and set its injected flag, resolve the
            // component through a double cast, then assign the four common fields.
            case 0: {
                // The cast runs before the flag is read. If the activity is not a
                // ZoomImageActivity, the method throws here with nothing changed on the activity.
                ZoomImageActivity zoomImageActivity = (ZoomImageActivity)this.activity;
                // The flag is stored on the activity, not on this injector. A second injector
                // built for the same activity, or a repeated callback, therefore finds it true and
                // leaves the first set of values untouched.
                if(!zoomImageActivity.injected) {
                    // The flag is set before any provider is asked. If a later get() or cast
                    // throws, the flag is already true, so a repeat call skips the block and the
                    // activity keeps only the fields assigned before the failure.
                    zoomImageActivity.injected = true;
                    // The double cast requires the object from generatedComponent() to be both an
                    // AlgoliaTracker and an AppComponentImpl at runtime. Failing either cast
                    // throws ClassCastException after the flag has already been set.
                    AppComponentImpl component = (AppComponentImpl)((AlgoliaTracker)zoomImageActivity.generatedComponent());
                    // dataSourceComponent is read as a field of the component, not through a
                    // method. Three of the four common fields come from its providers.
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    // Each provider's get() runs now, during injection. Whether it returns a
                    // shared object or a fresh one is decided by the provider, not by this method.
                    zoomImageActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    zoomImageActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    // The double-tap blocker comes from the component itself via
                    // provideActivityDependency(), not from the DataSourceComponent. Its return
                    // type needs no cast here, unlike the provider results.
                    zoomImageActivity.doubleTapBlocker = component.provideActivityDependency();
                    // Each provider result is cast to the field's type. A provider that yields
                    // another type throws at that point, leaving the earlier fields set and the
                    // later ones unset.
                    zoomImageActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                // Returning here keeps control from running into the next case label.
                return;
            }
            // Index 1 is ModifyInvoiceActivity. The component must pass both the
            // ModifyInvoiceComponent cast and the AppComponentImpl cast before its
            // DataSourceComponent can be read.
            case 1: {
                ModifyInvoiceActivity modifyInvoiceActivity = (ModifyInvoiceActivity)this.activity;
                // Same per-activity guard as the other branches. Only the first call on a given
                // ModifyInvoiceActivity object assigns anything.
                if(!modifyInvoiceActivity.injected) {
                    modifyInvoiceActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((ModifyInvoiceComponent)modifyInvoiceActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    modifyInvoiceActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    modifyInvoiceActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    modifyInvoiceActivity.doubleTapBlocker = component.provideActivityDependency();
                    modifyInvoiceActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 2 is RequestInvoiceActivity, and its component is viewed through
            // RequestInvoiceComponent. The four fields assigned, and their sources, are the same
            // as for index 0.
            case 2: {
                RequestInvoiceActivity requestInvoiceActivity = (RequestInvoiceActivity)this.activity;
                if(!requestInvoiceActivity.injected) {
                    requestInvoiceActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((RequestInvoiceComponent)requestInvoiceActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    requestInvoiceActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    requestInvoiceActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    requestInvoiceActivity.doubleTapBlocker = component.provideActivityDependency();
                    requestInvoiceActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 3 is CategoryDetailActivity. Its component is cast through
            // CategoryDetailComponent and then to AppComponentImpl, so it must implement both at
            // runtime.
            case 3: {
                CategoryDetailActivity categoryDetailActivity = (CategoryDetailActivity)this.activity;
                if(!categoryDetailActivity.injected) {
                    categoryDetailActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((CategoryDetailComponent)categoryDetailActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    categoryDetailActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    categoryDetailActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    // As in every branch, only the double-tap blocker is requested from the
                    // component rather than from a DataSourceComponent provider.
                    categoryDetailActivity.doubleTapBlocker = component.provideActivityDependency();
                    categoryDetailActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 4 is CategoryPickerActivity, with its component seen as
            // CategoryPickerComponent. The four common fields are assigned in the usual order.
            case 4: {
                CategoryPickerActivity categoryPickerActivity = (CategoryPickerActivity)this.activity;
                if(!categoryPickerActivity.injected) {
                    categoryPickerActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((CategoryPickerComponent)categoryPickerActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    categoryPickerActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    categoryPickerActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    categoryPickerActivity.doubleTapBlocker = component.provideActivityDependency();
                    categoryPickerActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 5 is IdentifyActivity. The component must satisfy IdentifyComponent and
            // AppComponentImpl; after that, the four common fields are taken from the
            // DataSourceComponent and the component.
            case 5: {
                IdentifyActivity identifyActivity = (IdentifyActivity)this.activity;
                if(!identifyActivity.injected) {
                    identifyActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((IdentifyComponent)identifyActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    identifyActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    identifyActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    identifyActivity.doubleTapBlocker = component.provideActivityDependency();
                    identifyActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 6 is LoginActivity, and its component is cast through LoginComponent. The
            // guard makes repeated callbacks on the same LoginActivity object do nothing.
            case 6: {
                LoginActivity loginActivity = (LoginActivity)this.activity;
                if(!loginActivity.injected) {
                    loginActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((LoginComponent)loginActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    loginActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    loginActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    loginActivity.doubleTapBlocker = component.provideActivityDependency();
                    loginActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 7 is RegisterActivity. Its component is cast through RegisterComponent, then
            // the locale provider, error reporter, blocker and remote config manager are assigned.
            case 7: {
                RegisterActivity registerActivity = (RegisterActivity)this.activity;
                if(!registerActivity.injected) {
                    registerActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((RegisterComponent)registerActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    registerActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    registerActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    registerActivity.doubleTapBlocker = component.provideActivityDependency();
                    registerActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 8 is RegisterTermsAndPrivacyActivity. Its component type is
            // RegisterTermsComponent, a shorter name than the activity's, so matching by name
            // alone would miss the pairing.
            case 8: {
                RegisterTermsAndPrivacyActivity registerTermsAndPrivacyActivity = (RegisterTermsAndPrivacyActivity)this.activity;
                if(!registerTermsAndPrivacyActivity.injected) {
                    registerTermsAndPrivacyActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((RegisterTermsComponent)registerTermsAndPrivacyActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    registerTermsAndPrivacyActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    registerTermsAndPrivacyActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    registerTermsAndPrivacyActivity.doubleTapBlocker = component.provideActivityDependency();
                    registerTermsAndPrivacyActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 9 is AddShoppingListActivity, with its component cast through
            // AddShoppingListComponent before being narrowed to AppComponentImpl.
            case 9: {
                AddShoppingListActivity addShoppingListActivity = (AddShoppingListActivity)this.activity;
                if(!addShoppingListActivity.injected) {
                    addShoppingListActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AddShoppingListComponent)addShoppingListActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    addShoppingListActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    addShoppingListActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    addShoppingListActivity.doubleTapBlocker = component.provideActivityDependency();
                    addShoppingListActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 10 is SearchProductsToAddShoppingListActivity. Its component is checked
            // against SearchProductsComponent, not a type named after the full activity name.
            case 10: {
                SearchProductsToAddShoppingListActivity searchProductsToAddShoppingListActivity = (SearchProductsToAddShoppingListActivity)this.activity;
                if(!searchProductsToAddShoppingListActivity.injected) {
                    searchProductsToAddShoppingListActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((SearchProductsComponent)searchProductsToAddShoppingListActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    searchProductsToAddShoppingListActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    searchProductsToAddShoppingListActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    searchProductsToAddShoppingListActivity.doubleTapBlocker = component.provideActivityDependency();
                    searchProductsToAddShoppingListActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 11 is ProductDetailActivity, component viewed as ProductDetailComponent. The
            // branch fills the same four fields as index 0.
            case 11: {
                ProductDetailActivity productDetailActivity = (ProductDetailActivity)this.activity;
                if(!productDetailActivity.injected) {
                    productDetailActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((ProductDetailComponent)productDetailActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    productDetailActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    productDetailActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    productDetailActivity.doubleTapBlocker = component.provideActivityDependency();
                    productDetailActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 12 is ProductImageZoomActivity, with its component cast through
            // ProductImageZoomComponent. This is a different branch, class and component from
            // index 0's ZoomImageActivity.
            case 12: {
                ProductImageZoomActivity productImageZoomActivity = (ProductImageZoomActivity)this.activity;
                if(!productImageZoomActivity.injected) {
                    productImageZoomActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((ProductImageZoomComponent)productImageZoomActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    productImageZoomActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    productImageZoomActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    productImageZoomActivity.doubleTapBlocker = component.provideActivityDependency();
                    productImageZoomActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 13 is UnpublishedProductActivity. Its component must pass the
            // UnpublishedProductComponent cast before the AppComponentImpl cast.
            case 13: {
                UnpublishedProductActivity unpublishedProductActivity = (UnpublishedProductActivity)this.activity;
                if(!unpublishedProductActivity.injected) {
                    unpublishedProductActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((UnpublishedProductComponent)unpublishedProductActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    unpublishedProductActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    unpublishedProductActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    unpublishedProductActivity.doubleTapBlocker = component.provideActivityDependency();
                    unpublishedProductActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 14 is ResetPasswordActivity, and its component is cast through
            // ResetPasswordComponent. The flag-then-assign order matches the other branches.
            case 14: {
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity)this.activity;
                if(!resetPasswordActivity.injected) {
                    resetPasswordActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((ResetPasswordComponent)resetPasswordActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    resetPasswordActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    resetPasswordActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    resetPasswordActivity.doubleTapBlocker = component.provideActivityDependency();
                    resetPasswordActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 15 is PdfViewerActivity. The object from generatedComponent() is cast through
            // PdfViewerScreen and then to AppComponentImpl.
            case 15: {
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity)this.activity;
                if(!pdfViewerActivity.injected) {
                    pdfViewerActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((PdfViewerScreen)pdfViewerActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    pdfViewerActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    pdfViewerActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    pdfViewerActivity.doubleTapBlocker = component.provideActivityDependency();
                    pdfViewerActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 16 is MainActivity, the only branch that fills more than the four common
            // fields. After them it sets a presenter, a second config field, analytics and an
            // experiment manager.
            case 16: {
                MainActivity mainActivity = (MainActivity)this.activity;
                if(!mainActivity.injected) {
                    mainActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((MainComponent)mainActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    mainActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    mainActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    mainActivity.doubleTapBlocker = component.provideActivityDependency();
                    mainActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                    // The presenter is built with new on the first injection, not taken from a
                    // provider, so each MainActivity object gets its own MainPresenter. Its
                    // constructor takes presenter dependencies, session manager and tooltips
                    // repository in that order, and each comes from its own DataSourceComponent
                    // provider.
                    mainActivity.presenter = new MainPresenter((PresenterDependencies)dataSource.presenterDependenciesProvider.get(),
                            (SessionManager)dataSource.sessionManagerProvider.get(), (TooltipsRepository)dataSource.tooltipsRepositoryProvider.get());
                    // This is a second get() on the provider already used for remoteConfigManager.
                    // The two fields hold one object only if that provider returns a shared
                    // instance.
                    mainActivity.configManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                    // resolved from its provider but not assigned anywhere
                    SessionManager sessionManager = (SessionManager)dataSource.sessionManagerProvider.get();
                    // The provider's result must be a CompositeAnalyticsTracker or this cast
                    // throws. In that case the presenter and config fields stay set while
                    // analytics and experimentManager remain unset.
                    mainActivity.analytics = (CompositeAnalyticsTracker)dataSource.analyticsTrackerProvider.get();
                    // experimentManager is the last field filled. It comes from its own provider,
                    // separate from the remote config provider used twice above.
                    mainActivity.experimentManager = (GrowthBookExperimentManager)dataSource.experimentManagerProvider.get();
                }
                return;
            }
            // Index 18 is CheckoutActivity, with its component cast through CheckoutComponent. The
            // four common fields are assigned in the usual order.
            case 18: {
                CheckoutActivity checkoutActivity = (CheckoutActivity)this.activity;
                if(!checkoutActivity.injected) {
                    checkoutActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((CheckoutComponent)checkoutActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    checkoutActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    checkoutActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    checkoutActivity.doubleTapBlocker = component.provideActivityDependency();
                    checkoutActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 19 is AddressConfirmationActivity, and its component is checked against
            // AddressConfirmationComponent before being used as AppComponentImpl.
            case 19: {
                AddressConfirmationActivity addressConfirmationActivity = (AddressConfirmationActivity)this.activity;
                if(!addressConfirmationActivity.injected) {
                    addressConfirmationActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AddressConfirmationComponent)addressConfirmationActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    addressConfirmationActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    addressConfirmationActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    addressConfirmationActivity.doubleTapBlocker = component.provideActivityDependency();
                    addressConfirmationActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 20 is AddressListActivity, component viewed as AddressListComponent. It fills
            // the same locale, error reporting, blocker and remote config fields as the other
            // screens.
            case 20: {
                AddressListActivity addressListActivity = (AddressListActivity)this.activity;
                if(!addressListActivity.injected) {
                    addressListActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AddressListComponent)addressListActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    addressListActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    addressListActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    addressListActivity.doubleTapBlocker = component.provideActivityDependency();
                    addressListActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 21 is AddressMapActivity, with its component cast through AddressMapComponent.
            case 21: {
                AddressMapActivity addressMapActivity = (AddressMapActivity)this.activity;
                if(!addressMapActivity.injected) {
                    addressMapActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AddressMapComponent)addressMapActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    addressMapActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    addressMapActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    addressMapActivity.doubleTapBlocker = component.provideActivityDependency();
                    addressMapActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 22 is AutocompletedAddressListActivity. Its component must implement
            // AutocompletedAddressListComponent as well as be an AppComponentImpl.
            case 22: {
                AutocompletedAddressListActivity autocompletedAddressListActivity = (AutocompletedAddressListActivity)this.activity;
                if(!autocompletedAddressListActivity.injected) {
                    autocompletedAddressListActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AutocompletedAddressListComponent)autocompletedAddressListActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    autocompletedAddressListActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    autocompletedAddressListActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    autocompletedAddressListActivity.doubleTapBlocker = component.provideActivityDependency();
                    autocompletedAddressListActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 23 is LocationAddressFormActivity. The object from generatedComponent() must
            // pass the ShoppingListDetailView cast and then the AppComponentImpl cast, or the
            // branch throws after setting the flag.
            case 23: {
                LocationAddressFormActivity locationAddressFormActivity = (LocationAddressFormActivity)this.activity;
                if(!locationAddressFormActivity.injected) {
                    locationAddressFormActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((ShoppingListDetailView)locationAddressFormActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    locationAddressFormActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    locationAddressFormActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    locationAddressFormActivity.doubleTapBlocker = component.provideActivityDependency();
                    locationAddressFormActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 24 is LocationMapActivity. Its component is cast through
            // ChangePaymentMethodRepositoryImpl, so at runtime it must be an instance of that type
            // as well as of AppComponentImpl.
            case 24: {
                LocationMapActivity locationMapActivity = (LocationMapActivity)this.activity;
                if(!locationMapActivity.injected) {
                    locationMapActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((ChangePaymentMethodRepositoryImpl)locationMapActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    locationMapActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    locationMapActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    locationMapActivity.doubleTapBlocker = component.provideActivityDependency();
                    locationMapActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 25 is ManuallyAddressFormActivity, with its component cast through
            // AddressListPresenter before the AppComponentImpl cast.
            case 25: {
                ManuallyAddressFormActivity manuallyAddressFormActivity = (ManuallyAddressFormActivity)this.activity;
                if(!manuallyAddressFormActivity.injected) {
                    manuallyAddressFormActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AddressListPresenter)manuallyAddressFormActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    manuallyAddressFormActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    manuallyAddressFormActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    manuallyAddressFormActivity.doubleTapBlocker = component.provideActivityDependency();
                    manuallyAddressFormActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 26 is SuggestedAddressFormActivity. Its component must pass the
            // AddressListView cast, then be narrowed to AppComponentImpl to reach
            // dataSourceComponent.
            case 26: {
                SuggestedAddressFormActivity suggestedAddressFormActivity = (SuggestedAddressFormActivity)this.activity;
                if(!suggestedAddressFormActivity.injected) {
                    suggestedAddressFormActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AddressListView)suggestedAddressFormActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    suggestedAddressFormActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    suggestedAddressFormActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    suggestedAddressFormActivity.doubleTapBlocker = component.provideActivityDependency();
                    suggestedAddressFormActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 27 is AddPhoneActivity, with its component cast through AddPhoneComponent.
            case 27: {
                AddPhoneActivity addPhoneActivity = (AddPhoneActivity)this.activity;
                if(!addPhoneActivity.injected) {
                    addPhoneActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AddPhoneComponent)addPhoneActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    addPhoneActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    addPhoneActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    addPhoneActivity.doubleTapBlocker = component.provideActivityDependency();
                    addPhoneActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Index 28 is AppInfoActivity, component viewed as AppInfoComponent. This is the last
            // explicitly numbered branch.
            case 28: {
                AppInfoActivity appInfoActivity = (AppInfoActivity)this.activity;
                if(!appInfoActivity.injected) {
                    appInfoActivity.injected = true;
                    AppComponentImpl component = (AppComponentImpl)((AppInfoComponent)appInfoActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    appInfoActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    appInfoActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    appInfoActivity.doubleTapBlocker = component.provideActivityDependency();
                    appInfoActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
                return;
            }
            // Any index without its own label lands here and is treated as DeleteAccountActivity.
            // For example, 29 or a negative value takes this branch.
            default: {
                // If the index was meant for another screen and lands here by accident, this cast
                // throws ClassCastException unless the activity really is a DeleteAccountActivity.
                DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity)this.activity;
                if(!deleteAccountActivity.injected) {
                    deleteAccountActivity.injected = true;
                    // The component must implement DeleteAccountComponent and be an
                    // AppComponentImpl. Only then are the same four fields filled as in the
                    // numbered branches.
                    AppComponentImpl component = (AppComponentImpl)((DeleteAccountComponent)deleteAccountActivity.generatedComponent());
                    DataSourceComponent dataSource = component.dataSourceComponent;
                    deleteAccountActivity.localeProvider = (LocaleProvider)dataSource.localeProviderProvider.get();
                    deleteAccountActivity.crashReportingTool = (ErrorReporter2)dataSource.errorReporterProvider.get();
                    deleteAccountActivity.doubleTapBlocker = component.provideActivityDependency();
                    // No return follows. The default is the last label, so control leaves the
                    // switch and the method ends here.
                    deleteAccountActivity.remoteConfigManager = (RemoteConfigManager)dataSource.remoteConfigManagerProvider.get();
                }
            }
        }
    }
}
