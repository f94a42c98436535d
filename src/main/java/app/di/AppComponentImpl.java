/*
 * Acts as the activity-level component, created by SubComponent's builder from the app graph and
 * that retained component on each build. The one instance is typed as every listed activity,
 * fragment, view and screen injector interface, so screens obtain it by casting. It hands out
 * builders for view and fragment components that read the same graph. createResultHandler and each
 * of its alias methods build a new ClickGuard from the graph's pending jobs on every call.
 */
package app.di;

import es.bridavia.tienda.common.result.PendingJobs;

import clicks.ClickGuard;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Every interface here is implemented by this single instance, so the activity and its screens all
 * receive the same object whatever type they cast it to.
 */
public final class AppComponentImpl implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, app.viewmodel.ViewModelEntryPoint, app.entrypoint.ActivityEntryPoint,
        app.entrypoint.FragmentEntryPoint, GeneratedComponent, app.base.BaseActivityInjector,
        fragments.FragmentInjector, fragments.FragmentHostInjector, fragments.FragmentPageInjector,
        fragments.FragmentListInjector, fragments.FragmentDialogInjector, fragments.FragmentSheetInjector,
        fragments.FragmentTabInjector, fragments.FragmentFormInjector, screens.ScreenInjector, views.ViewInjector,
        views.ViewGroupInjector, dialogs.DialogInjector, dialogs.AlertDialogInjector, factory.FactoryInjector,
        sheets.SheetInjector, pages.PageInjector, flows.FlowInjector, app.fragment.hilt.HiltFragmentInjector,
        forms.FormInjector, lists.ListInjector, panels.PanelInjector, panels.PanelHostInjector, tabs.TabInjector,
        tabs.TabHostInjector, tabs.TabPageInjector, tabs.TabBarInjector, cards.CardInjector, banners.BannerInjector,
        banners.BannerListInjector, banners.BannerPageInjector, overlays.OverlayInjector,
        overlays.OverlayHostInjector, overlays.OverlayPageInjector, overlays.OverlayListInjector,
        overlays.OverlayDialogInjector, es.bridavia.tienda.modules.password.ResetPasswordComponent,
        menus.MenuInjector, menus.MenuItemInjector, menus.MenuListInjector, menus.MenuPageInjector,
        menus.MenuDialogInjector, menus.MenuSheetInjector, payments.Injectable, menus.MenuHostInjector,
        menus.MenuTabInjector, menus.MenuFormInjector, menus.Marker, menus.MenuCardInjector, menus.MenuPanelInjector,
        es.bridavia.tienda.modules.pdf.PdfViewerScreen, steps.StepInjector, steps.StepListInjector,
        steps.StepPageInjector, activities.ActivityInjector, activities.ActivityHostInjector,
        activities.ActivityPageInjector, activities.ActivityListInjector, activities.ActivityDialogInjector,
        activities.ActivitySheetInjector, activities.ActivityFormInjector, activities.ActivityTabInjector,
        activities.ActivityCardInjector, activities.ActivityPanelInjector, activities.ActivityMenuInjector,
        activities.ActivityFlowInjector, activities.ActivityStepInjector, app.ui.inject.ActivityMarker,
        activities.ActivityOverlayInjector, popups.PopupInjector, toolbars.ToolbarInjector, headers.HeaderInjector,
        footers.FooterInjector, footers.FooterListInjector, modals.ModalInjector, wizards.WizardInjector,
        widgets.WidgetInjector,
        // The screens' injectors: each screen's injection casts this component to its own.
        app.injection.AlgoliaTracker,
        app.injection2.ModifyInvoiceComponent,
        app.injection2.RequestInvoiceComponent,
        app.ui.inject.AddPhoneComponent,
        app.ui.inject.AddressListPresenter,
        app.ui.inject.AddressListView,
        app.ui.inject.AddressPickerPresenter,
        app.ui.inject.AppInfoComponent,
        app.ui.inject.AutocompletedAddressListRepositoryImpl,
        app.ui.inject.ChangePaymentMethodRepositoryImpl,
        app.ui.inject.DeleteAccountComponent,
        app.ui.inject.DiffUtils,
        app.ui.inject.FirebaseTracker,
        app.ui.inject.InvoiceAutomationRepositoryImpl,
        app.ui.inject.InvoiceRepositoryImpl,
        app.ui.inject.PaymentMethodListActivityInjector,
        app.ui.inject.UserEditionActivityInjector,
        blinking.BlinkingProductsActivityInjector,
        cart.ProductLimitActivityInjector,
        cart.ShoppingCartActivityInjector,
        categories.CategoryDetailComponent,
        categories.CategoryPickerComponent,
        customersupport.ChatActivityInjector,
        delivery.DeliveryActivityInjector,
        edit.EditActivityInjector,
        fragments.AddressConfirmationComponent,
        fragments.AddressListComponent,
        fragments.AddressListPresenter,
        fragments.AddressListView,
        fragments.AddressMapComponent,
        fragments.AutocompletedAddressListComponent,
        fragments.ChangePaymentMethodRepositoryImpl,
        fragments.ShoppingListDetailView,
        login.entrypoint.IdentifyComponent,
        login.entrypoint.LoginComponent,
        login.entrypoint.RegisterComponent,
        login.entrypoint.RegisterTermsComponent,
        main.update.MainComponent,
        modules.checkout.factory.CheckoutComponent,
        onboarding.ClosestShopListActivityInjector,
        onboarding.NotifyMeActivityInjector,
        onboarding.OnboardingActivityInjector,
        order.OrderCompletedActivityInjector,
        order.OrderDetailActivityInjector,
        order.OrderLineListActivityInjector,
        order.OrderListActivityInjector,
        order.OrderTicketActivityInjector,
        products.ProductDetailComponent,
        products.ProductImageZoomComponent,
        products.UnpublishedProductComponent,
        push.PushNotificationManagerActivityInjector,
        screen.dispatch.AddShoppingListComponent,
        screen.dispatch.SearchProductsComponent,
        similars.SimilarProductListActivityInjector,
        startup.StartupActivityInjector,
        payments.AddPaymentMethodComponent, payments.ChangePaymentMethodComponent, payments.ChangeToBizumComponent,
        payments.IncidenceDetailComponent, payments.PaymentAuthenticationChallengeComponent,
        payments.PaymentAuthenticationComponent, payments.PaymentAuthenticationFaqComponent,
        payments.PaymentAuthenticationInfoComponent, payments.PaymentAuthenticationMITComponent,
        payments.PaymentAuthenticationMITNewComponent, payments.RedsysComponent, payments.SelectPaymentMethodTypeComponent,
        payments.TpvComponent, app.base.SaveTextComponent, app.fragment.hilt.WebViewFaqComponent,
        app.home.HomeSectionDetailComponent, app.servicerating.ServiceRatingComponent, app.activity.injection.SearchComponent,
        whatsnew.WhatsNewActivityInjector {
    // The retained component that built this one; it is passed on to each fragment component.
    public final SubComponent subComponent;
    // The app-wide graph; click guards and the view and fragment components all read their
    // providers from it.
    public final AppComponent graph;
    // Holds this same instance.
    public final AppComponentImpl self = this;
    // The app-wide graph under the names the activities' injectors read it by.
    public final AppComponent dataSourceComponent;
    public final AppComponent singletonComponent;
    public final AppComponent appComponent;


    // All four graph fields receive the same reference and, being final, stay identical.
    public AppComponentImpl(final AppComponent appComponent, final SubComponent subComponent) {
        this.graph = appComponent;
        this.dataSourceComponent = appComponent;
        this.singletonComponent = appComponent;
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    /** Builds the component of a view of this activity (the Hilt views: the shopping list suggestions). */
    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewComponent build() {
                // A new ViewComponent is made on each build, so views do not share one.
                return new ViewComponent(graph);
            }
        };
    }

    /** Builds the component of one fragment of this activity. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // AppComponentImpl.this names the activity component, because a plain this here
                // would be the anonymous builder.
                return new FragmentComponent(graph, subComponent, AppComponentImpl.this);
            }
        };
    }

    // Nothing is cached. Each call fetches PendingJobs from the graph's provider and wraps it in a
    // new ClickGuard with 10 as the second argument, so two callers never hold the same guard.
    public final ClickGuard createResultHandler() {
        PendingJobs jobs = (PendingJobs) this.graph.pendingJobsProvider.get();
        // Dereferencing the result makes a null from the provider fail here with a
        // NullPointerException before it reaches ClickGuard.
        jobs.getClass();
        final ClickGuard handler = new ClickGuard(jobs, 10);
        return handler;
    }

    // The activity's click guard under the names the screens' Hilt bases ask for it by.
    public final ClickGuard doubleTapBlocker() {
        return createResultHandler();
    }

    // Like every alias here, this returns a fresh guard from createResultHandler, not one shared
    // with the other names.
    public final ClickGuard createDoubleTapBlocker() {
        return createResultHandler();
    }

    public final ClickGuard activityDependency() {
        return createResultHandler();
    }

    public final ClickGuard provideActivityDependency() {
        return createResultHandler();
    }

    public final ClickGuard activityService() {
        return createResultHandler();
    }

    public final ClickGuard activityHelper() {
        return createResultHandler();
    }

    // Despite the name, this returns a ClickGuard built the same way as the others.
    public final ClickGuard navigator() {
        return createResultHandler();
    }

    public final ClickGuard activityNavigator() {
        return createResultHandler();
    }

    public final ClickGuard router() {
        return createResultHandler();
    }
}
