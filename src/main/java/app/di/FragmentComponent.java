/*
 * Serves as the fragment-level dependency graph. The constructor asks DelayedActions.provide for
 * one provider per id, passing the app component and itself, then copies many of them into fields
 * named the way the screens' injectors read them. Lambda fields build further factories on demand,
 * most around a fresh ComponentProvider that carries both components. Three create methods build
 * objects straight from the app component's providers. The constructor's order matters: the two
 * components first, then the numbered providers, then the aliases that read those provider fields.
 */
package app.di;

import app.holder.TaggedHolder;
import app.inject.DelegateProvider;
import app.inject.DoubleCheck;
import app.inject.InjectProvider;
import app.ui.misc.LocaleProvider;
import session.SessionManager;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsPresenter;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;
import app.experiments.ExperimentState;
import app.callbacks.CallbackJ;
import app.injection.fragment.FragmentInjectionC;
import app.shoppinglist.search.SearchK;
import app.shoppinglist.ui.ShoppingListUiD;
import app.shoppinglist.ui.ShoppingListUiF;
import app.similars.SimilarsD;
import app.startup.StartupC;
import app.swipe.action.ShoppingListDetailMarker;
import app.whatsnew.WhatsNewD;
import app.sections.SectionsF;
import search.SearchB;
import app.feature.FeatureB;
import app.productdetail.ProductDetailG;
import app.productdetail.ProductDetailI;
import app.productdetail.ProductDetailL;
import app.profile.ProfileC;
import app.profile.ProfileE;
import app.profile.ProfileH;
import app.profile.ProfileJ;
import app.profile.ProfileK;
import app.profile.FragmentMarker;
import app.profile.ProfileF0;
import app.profile.ContentMarker;
import app.profile.ProfileI0;
import app.profile.ProfileJ0;
import app.profile.ProfileK0;
import app.profile.ProfileL0;
import app.profile.ProfileN0;
import app.profile.ProfileR0;
import app.profile.ProfileT0;
import app.profile.ProfileV0;
import es.bridavia.tienda.common.view.fragment.ComponentHolder;
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsEntryPoint;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarker;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerA;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerB;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerC;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerD;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerE;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerF;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerG;
import es.bridavia.tienda.modules.address.fragment.AddressFragmentMarkerH;
import es.bridavia.tienda.modules.password.ResetPasswordEntryPoint;
import es.bridavia.tienda.modules.pdf.PdfViewerComponent;
import blinking.base.BlinkingTarget;
import app.cart.callbacks.CartCallbackA;
import app.cart.callbacks.CartCallbackB;
import app.cart.callbacks.CartCallbackC;
import app.cart.callbacks.CartCallbackD;
import app.dispatch2.CategoryDetailComponentFactory;
import app.dispatch2.CategoryPickerComponentFactory;
import app.listeners.ListenerD;
import app.chat.ui.ChatListener;
import app.chat.ui.ChatFragmentListener;
import app.actions.ActionListener;
import app.edit.listeners.EditListener;
import app.velritia.glue.OrderLinesGlueB;
import app.velritia.glue.OrderLinesGlueF;
import app.fragment.hilt.HiltFragmentListener;
import app.home2.HomeListener;
import app.injection.ImageLoaderEntryPoint;
import app.ui.fragment.FragmentListenerE;
import app.ui.fragment.FragmentListenerG;
import caltavik.IdentifyEntryPoint;
import caltavik.LoginEntryPoint2;
import caltavik.RegisterEntryPoint;
import caltavik.RegisterTermsEntryPoint;
import app.home.HomeEntryPointB;
import app.home.HomeEntryPointD;
import app.home.HomeEntryPointK;
import app.home.HomeEntryPointN;
import shoppinglists.ShoppingListsEntryPointI;
import shoppinglists.ShoppingListsEntryPointL;
import shoppinglists.ShoppingListsEntryPointN;
import shoppinglists.ShoppingListsEntryPointU;
import shoppinglists.ShoppingListsEntryPointZ;
import shoppinglists.ShoppingListsEntryPointA0;
import shoppinglists.ShoppingListsEntryPointC0;
import onboarding.OnboardingEntryPointB;
import onboarding.OnboardingEntryPointH;
import onboarding.OnboardingEntryPointK;
import app.order.callbacks.OrderCallbackB;
import app.order.callbacks.OrderCallbackJ;
import app.order.callbacks.OrderDetailTag;
import app.order.callbacks.OrderCallbackQ;
import app.order.callbacks.OrderCallbackR;
import app.order.callbacks.OrderCallbackS;
import app.order.callbacks.OrderCallbackT;
import app.fragments.hilt.HiltFragmentA;
import app.fragments.hilt.HiltFragmentB;
import app.fragments.hilt.HiltFragmentC;
import app.fragments.hilt.HiltFragmentE;
import app.fragments.hilt.HiltFragmentU;
import app.fragments.hilt.HiltFragmentX;
import app.fragments.hilt.HiltFragmentA0;
import app.fragments.hilt.PaymentsMarker;
import app.fragments.hilt.HiltFragmentC0;
import app.fragments.hilt.HiltFragmentD0;
import app.fragments.hilt.HiltFragmentG0;
import app.fragments.hilt.HiltFragmentI0;
import app.fragments.hilt.HiltFragmentK0;
import app.fragments.hilt.HiltFragmentL0;
import app.fragments.hilt.HiltFragmentM0;
import app.fragments.hilt.HiltFragmentN0;
import app.viewmodel.ViewModelOwner;
import app.view.ViewBinder;

/**
 * Holds the app component, the activity component and one provider per binding id. It
 * implements the many entry-point interfaces so this single object can be handed wherever any of
 * them is expected.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, ViewModelOwner, ViewBinder, ComponentHolder, NearbyShopsEntryPoint, shoppinglists.ShoppingListsEntryPoint, payments.RedsysPaymentEntryPoint, AddressFragmentMarker, AddressFragmentMarkerB, AddressFragmentMarkerF, AddressFragmentMarkerG, AddressFragmentMarkerH, AddressFragmentMarkerA, AddressFragmentMarkerC, AddressFragmentMarkerD, AddressFragmentMarkerE, BlinkingTarget, CartCallbackA, CartCallbackB, CartCallbackC, CartCallbackD, CategoryDetailComponentFactory, CategoryPickerComponentFactory, ListenerD, ChatListener, ChatFragmentListener, ActionListener, EditListener, OrderLinesGlueB, OrderLinesGlueF, HiltFragmentListener, HomeListener, ImageLoaderEntryPoint, FragmentListenerE, FragmentListenerG, IdentifyEntryPoint, LoginEntryPoint2, RegisterEntryPoint, RegisterTermsEntryPoint, HomeEntryPointB, HomeEntryPointD, HomeEntryPointK, HomeEntryPointN, ShoppingListsEntryPointI, ShoppingListsEntryPointL, ShoppingListsEntryPointN, ShoppingListsEntryPointU, ShoppingListsEntryPointZ, ShoppingListsEntryPointA0, ShoppingListsEntryPointC0, OnboardingEntryPointB, OnboardingEntryPointH, OnboardingEntryPointK, OrderCallbackB, OrderCallbackJ, OrderDetailTag, OrderCallbackQ, OrderCallbackR, OrderCallbackS, OrderCallbackT, ResetPasswordEntryPoint, HiltFragmentA, HiltFragmentB, HiltFragmentC, HiltFragmentE, HiltFragmentU, HiltFragmentX, HiltFragmentA0, PaymentsMarker, HiltFragmentC0, HiltFragmentD0, HiltFragmentG0, HiltFragmentI0, HiltFragmentK0, HiltFragmentL0, HiltFragmentM0, HiltFragmentN0, PdfViewerComponent, ProductDetailG, ProductDetailI, ProductDetailL, ProfileC, ProfileE, ProfileH, ProfileJ, ProfileK, FragmentMarker, ProfileF0, ContentMarker, ProfileI0, ProfileJ0, ProfileK0, ProfileL0, ProfileN0, ProfileR0, ProfileT0, ProfileV0, FeatureB, SearchB, SectionsF, CallbackJ, ShoppingListUiD, ShoppingListUiF, FragmentInjectionC, SearchK, ShoppingListDetailMarker, SimilarsD, StartupC, WhatsNewD,
        // The injectors the screens' Hilt bases cast this component to.
        app.fragments.hilt.BottomSheetFragmentInjector,
        dagger.hilt.internal.GeneratedComponent, app.actions.DeliveryFragment_GeneratedInjector, app.cart.callbacks.AddressListView, app.cart.callbacks.ChangePaymentMethodRepositoryImpl, app.cart.callbacks.ShoppingCartComponent, app.chat.ui.ChatFragmentInjector, app.chat.ui.CustomerSupportActionListFragmentInjector, app.edit.listeners.EditionFloatingFragment_GeneratedInjector, app.fragment.hilt.HelpCenterConfigInjector, app.fragments.hilt.AddPaymentMethodFragmentInjector, app.fragments.hilt.ChangePaymentMethodFragmentInjector, app.fragments.hilt.ChangeToBizumDialogInjector, app.fragments.hilt.ChangeToBizumFragmentInjector, app.fragments.hilt.IncidenceDetailFragmentInjector, app.fragments.hilt.OnlinePaymentSecurityFragmentInjector, app.fragments.hilt.PaymentAuthenticationFragmentInjector, app.fragments.hilt.PaymentAuthenticationInfoFragmentInjector, app.fragments.hilt.PaymentAuthenticationMITFragmentInjector, app.fragments.hilt.PaymentAuthenticationMITFragmentNewInjector, app.fragments.hilt.SelectPaymentMethodTypeFragmentInjector, app.fragments.hilt.TpvCecaFragmentInjector, app.fragments.hilt.TpvHtmlFragmentInjector, app.home.CategoryListComponent, app.home.EditionGarvaNixComponent, app.home.GarvaNixComponent, app.home.HomeComponent, app.home2.HomeSectionDetailFragmentInjector, app.listeners.FirebaseTracker, app.order.callbacks.OrderCompletedFragmentInjector, app.order.callbacks.OrderDetailFragmentInjector, app.order.callbacks.OrderLineListFragmentInjector, app.order.callbacks.OrderListFragmentInjector, app.order.callbacks.OrderTicketFragmentInjector, app.order.callbacks.PaymentTimingFragmentInjector, app.profile.AddPhoneFragmentInjector, app.profile.AppInfoFragmentInjector, app.profile.DeleteAccountFragmentInjector, app.profile.EmailEditionFragmentInjector, app.profile.InvoiceAutomationRepositoryImpl, app.profile.InvoiceMarker, app.profile.LicenseListMarker, app.profile.UserEditionFragmentInjector, app.sections.SectionGenericListFragmentInjector, app.shoppinglist.search.SearchProductsFragmentInjector, app.shoppinglist.ui.AddProductToShoppingListBottomSheetFragmentInjector, app.shoppinglist.ui.AddShoppingListFragmentInjector, app.similars.SimilarProductListFragmentInjector, app.startup.StartupFragmentInjector, app.ui.fragment.ModifyInvoiceFragment_GeneratedInjector, app.ui.fragment.RequestInvoiceFragment_GeneratedInjector, es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment_GeneratedInjector_FragmentGenInj, es.bridavia.tienda.modules.address.fragment.AddressFormFragment2Injector, es.bridavia.tienda.modules.address.fragment.AddressListFragment_GeneratedInjector_FragmentGenInj, es.bridavia.tienda.modules.address.fragment.AddressMapFragment_GeneratedInjector_FragmentGenInj, es.bridavia.tienda.modules.address.fragment.AddressPickerFragment_GeneratedInjector_FragmentGenInj, es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragmentInjector, es.bridavia.tienda.modules.address.fragment.LocationMapFragmentInjector, es.bridavia.tienda.modules.address.fragment.SuggestedAddressFragment2Injector, es.bridavia.tienda.modules.address.fragment.SuggestedAddressFragmentInjector, onboarding.AlgoliaTracker, onboarding.ChangePaymentMethodRepositoryImpl, onboarding.InvoiceAutomationRepositoryImpl, search.SearchProductListFragmentInjector, shoppinglists.AddressListPresenter, shoppinglists.AddressPickerPresenter, shoppinglists.PaymentView, shoppinglists.SelectPaymentMethodTypePresenter, shoppinglists.ShoppingListDetail {
    // The app-wide graph, also exposed as singletonComponent and dataSourceComponent. The three
    // create methods and the lambdas that build ComponentProviders read it only when they run.
    public final AppComponent appComponent;
    // The component of the activity this fragment belongs to.
    public final AppComponentImpl activityComponent;
    // Each providerN field holds what DelayedActions.provide returns for id N, and case N of
    // ComponentProvider.get shows what that id builds; for example, 27 builds a UserFlowMapper.
    // The fields are declared in text order of their names, and there is no provider1 field.
    public final InjectProvider provider0;
    public final InjectProvider provider10;
    public final InjectProvider provider11;
    public final InjectProvider provider12;
    public final InjectProvider provider13;
    public final InjectProvider provider14;
    public final InjectProvider provider15;
    public final InjectProvider provider16;
    public final InjectProvider provider17;
    public final InjectProvider provider18;
    public final InjectProvider provider19;
    // Id 2, for which ComponentProvider.get builds a NotifyMeFactory. The same object is also read
    // as notifyMeFactoryProvider.
    public final InjectProvider provider2;
    public final InjectProvider provider20;
    public final InjectProvider provider21;
    public final InjectProvider provider22;
    public final InjectProvider provider23;
    public final InjectProvider provider24;
    public final InjectProvider provider25;
    public final InjectProvider provider26;
    public final InjectProvider provider27;
    public final InjectProvider provider28;
    public final InjectProvider provider29;
    // Id 3, for which ComponentProvider.get builds a ComponentRefT0. No alias field copies it.
    public final InjectProvider provider3;
    public final InjectProvider provider30;
    public final InjectProvider provider31;
    public final InjectProvider provider32;
    public final InjectProvider provider33;
    public final InjectProvider provider34;
    public final InjectProvider provider35;
    public final InjectProvider provider36;
    public final InjectProvider provider37;
    public final InjectProvider provider38;
    public final InjectProvider provider39;
    // Id 4, for which ComponentProvider.get builds a di.ViewModelFactory. It is also read as
    // viewModelFactoryProvider.
    public final InjectProvider provider4;
    public final InjectProvider provider40;
    public final InjectProvider provider41;
    public final InjectProvider provider42;
    public final InjectProvider provider43;
    public final InjectProvider provider44;
    public final InjectProvider provider45;
    // Id 46, for which ComponentProvider.get builds PaymentFactory(this, 0).
    // strategyProviderFactory casts its result to PaymentFactory.
    public final InjectProvider provider46;
    // Id 47 (PaymentAuthenticationMITFactory). It is reached both as mitFactory and, typed,
    // through mitPresenterFactory.
    public final InjectProvider provider47;
    // Id 48 (ComponentRefR0). It has no alias field; presenterFactory reads it directly.
    public final InjectProvider provider48;
    public final InjectProvider provider49;
    // Id 5, for which ComponentProvider.get builds an AddressComponent. It is also read as
    // addressComponentProvider.
    public final InjectProvider provider5;
    public final InjectProvider provider50;
    public final InjectProvider provider51;
    public final InjectProvider provider52;
    // Id 53 (FacetFilters). It is also read as facetFiltersProvider.
    public final InjectProvider provider53;
    // Id 54 (ComponentHolderY0). It is also read as resetPasswordFactoryProvider.
    public final InjectProvider provider54;
    public final InjectProvider provider55;
    public final InjectProvider provider56;
    public final InjectProvider provider57;
    public final InjectProvider provider58;
    public final InjectProvider provider59;
    // Id 6 does not come from DelayedActions.provide but from DoubleCheck.doubleCheckOf over a
    // ComponentProvider, as the constructor shows.
    public final InjectProvider provider6;
    public final InjectProvider provider60;
    public final InjectProvider provider61;
    public final InjectProvider provider62;
    public final InjectProvider provider63;
    public final InjectProvider provider64;
    public final InjectProvider provider65;
    public final InjectProvider provider66;
    public final InjectProvider provider67;
    public final InjectProvider provider68;
    public final InjectProvider provider69;
    // Ids 7, 8 and 9 build AddressListComponent, AddressFormComponent and LocationMapComponent.
    // Each is also read under an address alias.
    public final InjectProvider provider7;
    public final InjectProvider provider8;
    public final InjectProvider provider9;
    // The same graph and bindings under the names the screens' Hilt bases read them by.
    public final AppComponent singletonComponent;
    public final AppComponent dataSourceComponent;
    /** Each builds the fragment's click guard on the activity's pending jobs. */
    public final ClickGuardFactory doubleTapBlockerFactory;
    // All seven click-guard fields point at the one ClickGuardFactory the constructor builds, so a
    // guard obtained through any of these names comes from the same factory and the same activity
    // component.
    public final ClickGuardFactory blockerFactory;
    public final ClickGuardFactory clickGuardModule;
    public final ClickGuardFactory clickGuardFactory;
    public final ClickGuardFactory cartSummaryFactory;
    public final ClickGuardFactory doubleTapBlockerProvider;
    // Assigned last of the seven and copied from doubleTapBlockerProvider, not from the local, so
    // it can only follow that field's assignment.
    public final ClickGuardFactory doubleTapProvider;
    /** The PDF viewer's factory (id 53). */
    public final InjectProvider facetFiltersProvider;
    // Each alias from here on names an existing provider field instead of wrapping the id again,
    // so both names return what that one wrapper returns.
    public final InjectProvider notifyMeFactoryProvider;
    public final InjectProvider viewModelFactoryProvider;
    public final InjectProvider addressComponentProvider;
    // Id 6's wrapper, the one built with DoubleCheck.doubleCheckOf, whose ComponentProvider case
    // returns a GoogleMapCamera.
    public final InjectProvider mapHolderProvider;
    public final InjectProvider addressListComponentProvider;
    public final InjectProvider addressFormComponentProvider;
    public final InjectProvider locationMapComponentProvider;
    // Alias of provider27, whose id builds a UserFlowMapper.
    public final InjectProvider userFlowMapperProvider;
    // Aliases of provider31, 33, 34 and 35, whose ids build CategoryListFactory, GarvaNixFactory,
    // ClosestShopFactory and OnboardingFactory.
    public final InjectProvider categoryListFactoryProvider;
    public final InjectProvider garvaNixFactoryProvider;
    public final InjectProvider closestShopFactoryProvider;
    public final InjectProvider onboardingFactoryProvider;
    // Category detail / picker (ComponentProvider 15, 16), product limit (13), add / change payment method (41, 42).
    public final InjectProvider categoryDetailFactoryProvider;
    public final InjectProvider categoryPickerFactoryProvider;
    public final InjectProvider componentRefGProvider;
    public final InjectProvider addPaymentMethodPresenterFactoryProvider;
    public final InjectProvider changePaymentMethodPresenterFactoryProvider;
    // Aliases of provider28, 29, 30 and 54. Their ids build IdentifyFragmentComponent,
    // ComponentHolderX, ComponentHolderY and ComponentHolderY0, so the objects behind the login,
    // register and reset-password names are not classes named after those screens.
    public final InjectProvider identifyFactoryProvider;
    public final InjectProvider loginFactoryProvider;
    public final InjectProvider registerFactoryProvider;
    public final InjectProvider resetPasswordFactoryProvider;
    // The order screens' factories (orders): each hands its fragment this component.
    public final InjectProvider orderDetailFactoryProvider = () -> new orderdetail.OrderDetailFactory(this);
    // A ComponentProvider only to carry both components; its get is never called.
    public final InjectProvider orderLineListPresenterFactoryProvider = () -> new di.OrderLineListPresenterFactory(carrierProvider());
    // The lists screens' factories: each keeps a ComponentProvider to reach the app-wide graph.
    public final InjectProvider addShoppingListFactory = () -> new AddShoppingListFactory(carrierProvider());
    // Each call makes a new factory around a new carrier, so two calls never share a
    // ComponentProvider, though both carriers point at the same two components.
    public final InjectProvider addProductToShoppingListFactory = () -> new AddProductToShoppingListFactory(carrierProvider());
    public final InjectProvider factoryProvider = () -> new di.FragmentScopedFactory(carrierProvider());
    // Like orderDetailFactoryProvider, it passes this component itself, so the factory reaches the
    // fragment's provider fields directly instead of through a carrier.
    public final InjectProvider orderTicketPresenterFactoryProvider = () -> new di.OrderTicketPresenterFactory(this);
    // The checkout screen's two presenter factories (cart2): each keeps a ComponentProvider to reach the app-wide graph.
    public final InjectProvider itemListSourceProvider = () -> new di.ItemListSource(carrierProvider());
    public final InjectProvider itemListSettingsProvider = () -> new di.ItemListSettings(carrierProvider());
    // Also built on a fresh carrier per call. It is a separate object from the AddressComponent
    // that provider5 returns.
    public final InjectProvider addressConfirmationFactoryProvider = () -> new AddressConfirmationFactory(carrierProvider());
    public final InjectProvider orderCompletedInterceptorProvider = () -> new di.OrderCompletedInterceptor(carrierProvider());
    // The screens that build their presenter from the app-wide graph (catalogue: sectioned list, home section detail, similars).
    /** The editable my-regulars screen's factory (its Hilt base casts to di.EditionGarvaNixListFactory). */
    public final InjectProvider editionGarvaNixListFactoryProvider = () -> new di.EditionGarvaNixListFactory(carrierProvider());
    /** The edit-order category screens' factories (their Hilt bases cast to di.{New,}VelriTiaPresenterFactory). */
    public final InjectProvider velriTiaPresenterFactoryProvider = () -> new di.VelriTiaPresenterFactory(carrierProvider());
    public final InjectProvider newVelriTiaPresenterFactoryProvider = () -> new di.NewVelriTiaPresenterFactory(carrierProvider());
    // PresenterFactory comes from this package, not from di like its neighbours, and it too gets a
    // fresh carrier per call.
    public final InjectProvider presenterFactoryProvider = () -> new PresenterFactory(carrierProvider());
    /** A ComponentProvider that only carries both components (its get is never called); a method, so the
     *  lambdas above read appComponent when they run, after the constructor has set it. */
    private ComponentProvider carrierProvider() {
        // The id -1 matches no case of ComponentProvider.get, so calling get on this carrier would
        // throw AssertionError(-1). Each call returns a new carrier over the same two components.
        return new ComponentProvider(appComponent, this, -1);
    }
    // Aliases of provider47, 49 and 50, whose ids build PaymentAuthenticationMITFactory,
    // SelectPaymentMethodTypeFactory and TpvCecaComponent.
    public final InjectProvider mitFactory;
    public final InjectProvider selectPaymentMethodTypeFactory;
    public final InjectProvider tpvCecaComponentProvider;
    /** The TPV HTML screen's component, a new one per call; its parent reaches this and the app component. */
    /** The payment authentication screens' factories (ComponentProvider 46, 47, 48), typed for their Hilt bases. */
    public final javax.inject.Provider<PaymentFactory> strategyProviderFactory = () -> (PaymentFactory) FragmentComponent.this.provider46.get();
    // The lambda reads provider48 when it is called, not when the field is initialised. Field
    // initialisers run before the constructor body assigns provider48, so reading it eagerly here
    // would see null.
    public final javax.inject.Provider<ComponentRefR0> presenterFactory = () -> (ComponentRefR0) FragmentComponent.this.provider48.get();
    // The cast matches case 47 of ComponentProvider.get. A provider returning another type would
    // fail here with a ClassCastException at call time, not at construction.
    public final javax.inject.Provider<PaymentAuthenticationMITFactory> mitPresenterFactory = () -> (PaymentAuthenticationMITFactory) FragmentComponent.this.mitFactory.get();
    /** ChangeToBizumFragment's presenter factory, a new one per call. */
    public final javax.inject.Provider<ChangeToBizumPresenterFactory> changeToBizumPresenterFactoryProvider =
            () -> new ChangeToBizumPresenterFactory(new ComponentProvider(FragmentComponent.this.appComponent, this, 44));
    /** IncidenceDetailFragment's factory, a new one per call. */
    public final javax.inject.Provider<IncidenceDetailPresenterFactory> incidenceDetailPresenterFactoryProvider =
            () -> new IncidenceDetailPresenterFactory(new ComponentProvider(FragmentComponent.this.appComponent, this, 43));
    // Carries id 50, the same id as tpvCecaComponentProvider, but builds a di.TpvHtmlComponent
    // directly without calling ComponentProvider.get. The two providers above do the same with ids
    // 44 and 43.
    public final javax.inject.Provider<di.TpvHtmlComponent> tpvHtmlComponentProvider =
            () -> new di.TpvHtmlComponent(new ComponentProvider(FragmentComponent.this.appComponent, this, 50));

    // Every DelayedActions.provide call receives the same app component and this object, differing
    // only in the id. These wrappers are made once per FragmentComponent, so each alias and lambda
    // reads the same wrapper for a given id.
    public FragmentComponent(AppComponent appComponent, SubComponent retainedComponent, AppComponentImpl activityComponent) {
        // appComponent and activityComponent are set first, so they are already in place when this is
        // handed to the providers below.
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Id 0 builds an AddressPickerPresenter, which takes no dependencies.
        this.provider0 = DelayedActions.provide(appComponent, this, 0);
        DelegateProvider.wrap(new ComponentProvider(appComponent, this, 1));
        this.provider2 = DelayedActions.provide(appComponent, this, 2);
        this.provider3 = DelayedActions.provide(appComponent, this, 3);
        this.provider4 = DelayedActions.provide(appComponent, this, 4);
        this.provider5 = DelayedActions.provide(appComponent, this, 5);
        // Id 6 is built directly as a ComponentProvider and wrapped with DoubleCheck.doubleCheckOf
        // instead of DelayedActions.provide. Its case in ComponentProvider.get returns a new
        // GoogleMapCamera.
        this.provider6 = DoubleCheck.doubleCheckOf(new ComponentProvider(appComponent, this, 6));
        this.provider7 = DelayedActions.provide(appComponent, this, 7);
        this.provider8 = DelayedActions.provide(appComponent, this, 8);
        this.provider9 = DelayedActions.provide(appComponent, this, 9);
        this.provider10 = DelayedActions.provide(appComponent, this, 10);
        this.provider11 = DelayedActions.provide(appComponent, this, 11);
        this.provider12 = DelayedActions.provide(appComponent, this, 12);
        this.provider13 = DelayedActions.provide(appComponent, this, 13);
        this.provider14 = DelayedActions.provide(appComponent, this, 14);
        this.provider15 = DelayedActions.provide(appComponent, this, 15);
        this.provider16 = DelayedActions.provide(appComponent, this, 16);
        this.provider17 = DelayedActions.provide(appComponent, this, 17);
        this.provider18 = DelayedActions.provide(appComponent, this, 18);
        this.provider19 = DelayedActions.provide(appComponent, this, 19);
        this.provider20 = DelayedActions.provide(appComponent, this, 20);
        this.provider21 = DelayedActions.provide(appComponent, this, 21);
        this.provider22 = DelayedActions.provide(appComponent, this, 22);
        this.provider23 = DelayedActions.provide(appComponent, this, 23);
        this.provider24 = DelayedActions.provide(appComponent, this, 24);
        this.provider25 = DelayedActions.provide(appComponent, this, 25);
        this.provider26 = DelayedActions.provide(appComponent, this, 26);
        this.provider27 = DelayedActions.provide(appComponent, this, 27);
        this.provider28 = DelayedActions.provide(appComponent, this, 28);
        this.provider29 = DelayedActions.provide(appComponent, this, 29);
        this.provider30 = DelayedActions.provide(appComponent, this, 30);
        this.provider31 = DelayedActions.provide(appComponent, this, 31);
        this.provider32 = DelayedActions.provide(appComponent, this, 32);
        this.provider33 = DelayedActions.provide(appComponent, this, 33);
        this.provider34 = DelayedActions.provide(appComponent, this, 34);
        this.provider35 = DelayedActions.provide(appComponent, this, 35);
        this.provider36 = DelayedActions.provide(appComponent, this, 36);
        this.provider37 = DelayedActions.provide(appComponent, this, 37);
        this.provider38 = DelayedActions.provide(appComponent, this, 38);
        this.provider39 = DelayedActions.provide(appComponent, this, 39);
        this.provider40 = DelayedActions.provide(appComponent, this, 40);
        this.provider41 = DelayedActions.provide(appComponent, this, 41);
        this.provider42 = DelayedActions.provide(appComponent, this, 42);
        this.provider43 = DelayedActions.provide(appComponent, this, 43);
        this.provider44 = DelayedActions.provide(appComponent, this, 44);
        this.provider45 = DelayedActions.provide(appComponent, this, 45);
        // provider46's result is the PaymentFactory of kind 0, which reaches the app component
        // through a ComponentProvider source.
        this.provider46 = DelayedActions.provide(appComponent, this, 46);
        this.provider47 = DelayedActions.provide(appComponent, this, 47);
        this.provider48 = DelayedActions.provide(appComponent, this, 48);
        this.provider49 = DelayedActions.provide(appComponent, this, 49);
        this.provider50 = DelayedActions.provide(appComponent, this, 50);
        this.provider51 = DelayedActions.provide(appComponent, this, 51);
        this.provider52 = DelayedActions.provide(appComponent, this, 52);
        this.provider53 = DelayedActions.provide(appComponent, this, 53);
        this.provider54 = DelayedActions.provide(appComponent, this, 54);
        this.provider55 = DelayedActions.provide(appComponent, this, 55);
        this.provider56 = DelayedActions.provide(appComponent, this, 56);
        this.provider57 = DelayedActions.provide(appComponent, this, 57);
        this.provider58 = DelayedActions.provide(appComponent, this, 58);
        this.provider59 = DelayedActions.provide(appComponent, this, 59);
        this.provider60 = DelayedActions.provide(appComponent, this, 60);
        this.provider61 = DelayedActions.provide(appComponent, this, 61);
        this.provider62 = DelayedActions.provide(appComponent, this, 62);
        this.provider63 = DelayedActions.provide(appComponent, this, 63);
        this.provider64 = DelayedActions.provide(appComponent, this, 64);
        this.provider65 = DelayedActions.provide(appComponent, this, 65);
        this.provider66 = DelayedActions.provide(appComponent, this, 66);
        this.provider67 = DelayedActions.provide(appComponent, this, 67);
        this.provider68 = DelayedActions.provide(appComponent, this, 68);
        // Id 69 is the last case in ComponentProvider.get; an id past it reaches the default
        // branch and throws AssertionError.
        this.provider69 = DelayedActions.provide(appComponent, this, 69);
        // Both graph aliases take the parameter, so they hold the very object stored in
        // appComponent.
        this.singletonComponent = appComponent;
        this.dataSourceComponent = appComponent;
        // Built once from the activity component and shared by the six assignments below and by
        // doubleTapProvider.
        ClickGuardFactory clickGuards = new ClickGuardFactory(activityComponent);
        this.doubleTapBlockerFactory = clickGuards;
        this.blockerFactory = clickGuards;
        this.clickGuardModule = clickGuards;
        this.clickGuardFactory = clickGuards;
        this.cartSummaryFactory = clickGuards;
        this.doubleTapBlockerProvider = clickGuards;
        // From here on each alias reads a provider field by simple name. Java rejects reading a
        // blank final field before it is definitely assigned, so these lines cannot move above the
        // assignments they copy.
        this.notifyMeFactoryProvider = provider2;
        this.viewModelFactoryProvider = provider4;
        this.addressComponentProvider = provider5;
        this.mapHolderProvider = provider6;
        this.addressListComponentProvider = provider7;
        this.addressFormComponentProvider = provider8;
        this.locationMapComponentProvider = provider9;
        this.userFlowMapperProvider = provider27;
        this.facetFiltersProvider = provider53;
        // The read is qualified with this, which still counts for definite assignment, so it must
        // follow the assignment of doubleTapBlockerProvider.
        this.doubleTapProvider = this.doubleTapBlockerProvider;
        this.categoryListFactoryProvider = provider31;
        this.garvaNixFactoryProvider = provider33;
        this.closestShopFactoryProvider = provider34;
        this.onboardingFactoryProvider = provider35;
        this.categoryDetailFactoryProvider = provider15;
        this.categoryPickerFactoryProvider = provider16;
        // Id 13, for which ComponentProvider.get builds a ComponentRefG.
        this.componentRefGProvider = provider13;
        this.addPaymentMethodPresenterFactoryProvider = provider41;
        this.changePaymentMethodPresenterFactoryProvider = provider42;
        this.identifyFactoryProvider = provider28;
        this.loginFactoryProvider = provider29;
        this.registerFactoryProvider = provider30;
        // Reads provider54 (ComponentHolderY0), while the other account aliases read ids 28 to 30.
        this.resetPasswordFactoryProvider = provider54;
        this.mitFactory = provider47;
        this.selectPaymentMethodTypeFactory = provider49;
        this.tpvCecaComponentProvider = provider50;
    }

    /** The cart sources (main and edition cart) under the name the similar products screen's injector reads them by. */
    public final TaggedHolder cartManagerProvider() {
        // Delegates to createCartSummary, so both names return a new TaggedHolder on each call.
        return createCartSummary();
    }

    // Calls get on three app-component providers in argument order and wraps the results. The
    // second slot gets cartDependenciesProvider3 and the third cartDependenciesProvider2, so
    // reordering the arguments changes which source each slot holds.
    public final TaggedHolder createCartSummary() {
        return new TaggedHolder((CartDependencies) this.appComponent.cartDependenciesProvider.get(), (CartDependencies) this.appComponent.cartDependenciesProvider3.get(), (CartDependencies) this.appComponent.cartDependenciesProvider2.get());
    }

    // Builds a new presenter on each call from the session manager, the third shopping-list
    // repository provider and the presenter dependencies, all read from appComponent at call time.
    public final ShoppingListsPresenter createShoppingList() {
        return new ShoppingListsPresenter((SessionManager) this.appComponent.sessionManagerProvider.get(), (ShoppingListRepository) this.appComponent.shoppingListRepositoryProvider3.get(), (PresenterDependencies) this.appComponent.presenterDependenciesProvider.get());
    }

    // Builds a new ExperimentState on every call from the app component's locale provider.
    public final ExperimentState createFilterOptions() {
        return new ExperimentState((LocaleProvider) this.appComponent.mercadonaModuleProvider5.get());
    }
}
