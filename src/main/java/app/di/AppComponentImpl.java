package app.di;

import es.bridavia.tienda.common.result.PendingJobs;

import handlers.ClickGuard;

/**
 * One object stands in for every injector interface listed. Dependencies come from the app-wide
 * graph, and the subcomponent is kept alongside it.
 */
public final class AppComponentImpl implements app.viewmodel.ViewModelEntryPoint, app.entrypoint.ActivityEntryPoint,
        app.entrypoint.FragmentEntryPoint, app.component.GeneratedComponent, app.base.BaseActivityInjector,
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
        widgets.WidgetInjector {
    public final SubComponent subComponent;
    public final AppComponent graph;
    // Points at this same object.
    public final AppComponentImpl self = this;


    public AppComponentImpl(final AppComponent appComponent, final SubComponent subComponent) {
        this.graph = appComponent;
        this.subComponent = subComponent;
    }

    // Builds a new guard on each call from whatever the pending-jobs provider yields at that
    // moment.
    public final ClickGuard createResultHandler() {
        PendingJobs jobs = (PendingJobs) this.graph.pendingJobsProvider.get();
        // Throws NullPointerException here if the provider gave null, before a guard is built
        // around it.
        jobs.getClass();
        final ClickGuard handler = new ClickGuard(jobs, 10);
        return handler;
    }
}
