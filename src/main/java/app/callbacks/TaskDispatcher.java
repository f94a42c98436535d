/*
 * Packs many unrelated zero-argument callbacks into one Function0. invoke casts target to the type
 * the chosen kind expects. It then either runs a side effect and returns Unit, or builds and
 * returns an object: a renderer adapter, a WebView, a fragment with its argument bundle, a
 * formatter, a list of buffered analytics events or a cart count. The dispatcher keeps no state
 * beyond kind and target. Callers must pair kind with a target of the matching type, since every
 * case starts with an unchecked cast.
 */
package app.callbacks;

import android.view.ContextThemeWrapper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;


import app.dialogs.PasswordDialog;
import app.dialogs.ResultConsumer;
import app.price.UnitPriceFormatter;
import app.product.DayAdapter;
import app.adapters.RendererAdapter;
import app.product.SectionRendererAdapter;
import app.home.CategoryListObserver;
import app.module.DefaultCodecSupport;
import app.section.actions.FullWidthTextItem;
import bundles.BundleBuilder;
import calendar.CalendarDayRenderable;
import model.category.serializer.CategoryItem;
import errors.CoroutineErrors;
import callbacks.DefaultDayCallback;
import webview.PaymentWebViewClient;
import pricing.ProductPriceFormatter;
import rendering.RendererRegistry;
import rating.ServiceRatingChoiceItem;
import tooltip.ItemList;

import com.google.android.material.textfield.TextInputEditText;

import es.bridavia.tienda.analytics.events.view.CartToListTooltipCloseType;
import es.bridavia.tienda.analytics.moanalytics.buffer.BufferCodecFunction;
import es.bridavia.tienda.analytics.moanalytics.buffer.FileMoEventBuffer;
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsFragment;
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsViewModelFactory;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.modules.address.activity.AddressMapActivity;
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment;
import es.bridavia.tienda.modules.calendar.renderer.CalendarDayRenderer;
import es.bridavia.tienda.modules.categories.renderers.CategoryRenderer;
import es.bridavia.tienda.modules.categories.renderers.SubcategoryRenderer;
import es.bridavia.tienda.modules.categories.renderers.TitleLargeRenderer;
import es.bridavia.tienda.modules.checkout.CheckoutPresenter;
import es.bridavia.tienda.modules.checkout.CheckoutView;
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment;
import es.bridavia.tienda.modules.delivery.DeliveryCalendarView;
import es.bridavia.tienda.modules.invoices.ModifyInvoicePresenter;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment;
import es.bridavia.tienda.modules.main.fragment.EditionGarvaNixListFragment;
import es.bridavia.tienda.modules.main.garvanix.EditionGarvaNixPresenter;
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.payments.ChangePaymentMethodPresenter;
import es.bridavia.tienda.modules.payments.PaymentMethodPresenter;
import es.bridavia.tienda.modules.payments.services.TpvWebViewService;
import es.bridavia.tienda.modules.product.renderable.ProductGridOutOfStockRenderable;
import es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity;
import es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment;
import es.bridavia.tienda.modules.products.renderers.ProductGridOutOfStockRenderer;
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment;
import es.bridavia.tienda.modules.servicerating.renderers.ServiceRatingChoiceRenderer;
import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment;
import es.bridavia.tienda.modules.similars.SimilarProductListPresenter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.Job;


/**
 * Function0 whose behaviour is selected by {@code kind}, acting on {@code target}.
 */
public final class TaskDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * kind picks the case invoke runs: 0 to 28 each have their own case (2, 5, 6, 7 and 9 were the
     * lifecycle, AboutLibraries, JSON and Zendesk libraries' own lambdas), and any other value falls
     * to the default, which expects a CheckoutFragment. target must have the type its case casts
     * to, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final var self = (ChoiceListFragment) target; 
                // Builds a renderer adapter for service-rating choices. Clicking a
                // ServiceRatingChoiceItem passes its label, not the item itself, to the fragment's
                // onItemClick.
                final var registry = new RendererRegistry(14);
                registry.register(ServiceRatingChoiceItem.class, new ServiceRatingChoiceRenderer(item -> self.onItemClick.invoke(item.getLabel())));
                return new RendererAdapter(registry);
            }

            case 1: {
                final var self = (ServiceRatingThankYouFragment) target;
                self.onFinished.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                final var self = (PasswordDialog) target; final var email = self.requireArguments().getString("email");
                // A result is published only when the dialog was opened with an email argument.
                // The result, under key PasswordDialog, carries that email and the current
                // password text, and the dialog is dismissed after the result is set.
                if (email != null) { self.getParentFragmentManager().setFragmentResult("PasswordDialog", BundleBuilder.build(new Pair<>("email", email), new Pair<>("password", String.valueOf(((TextInputEditText) self.getBinding().secondView).getText())))); self.dismiss(); return Unit.INSTANCE; }
                else { CoroutineErrors.requireNonNull("Required value was null."); return null; }
            }
            case 4: {
                final var service = (TpvWebViewService) target; boolean busy = TpvWebViewService.isRunning;
                // The WebView is built on the application context wrapped with AppTheme, so it
                // needs no activity. JavaScript is enabled and PaymentWebViewClient receives the
                // service.
                final var wrapper = new ContextThemeWrapper(service.getApplicationContext(), es.bridavia.tienda.R.style.AppTheme);
                final var wv = new WebView(wrapper);
                WebSettings settings = wv.getSettings();
                settings.setJavaScriptEnabled(true);
                wv.setWebViewClient(new PaymentWebViewClient(service, 0));
                return wv;
            }
            // Returns a new ProductImageZoomFragment without showing it. Its arguments hold the
            // product under arg.PRODUCT and the selected position, boxed, under
            // arg.SELECTED_POSITION.
            case 8: { final var params = (ProductImageZoomActivity.Params) target; int flags = ProductImageZoomActivity.DEFAULT_FLAG; final var product = params.getProduct(); final var selectedPosition = params.getSelectedPosition(); final var fragment = new ProductImageZoomFragment(); fragment.setArguments(BundleBuilder.build(new Pair<>("arg.PRODUCT", product), new Pair<>("arg.SELECTED_POSITION", Integer.valueOf(selectedPosition)))); return fragment; }
            case 10: {
                final var buffer = (FileMoEventBuffer) target;
                final File file = buffer.file;
                Object result;
                // Reads the buffered events line by line; any failure is kept as a Result.Failure
                try {
                    // A missing file returns an empty list at once, without logging.
                    if (!file.exists()) return new ArrayList<>();
                    // Opens a UTF-8 reader with an 8192-char buffer, closed by try-with-resources.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charsets.UTF_8), 8192)) {
                        Sequence lines = kotlin.io.TextStreamsKt.lineSequence(reader);
                        // Lines are filtered by DefaultDayCallback(7) before BufferCodecFunction
                        // decodes them. toList must run inside the try: the sequence is lazy and
                        // reads from the reader, which is closed when the block ends.
                        result = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(lines, new DefaultDayCallback(7)), new BufferCodecFunction(buffer, 1)));
                    }
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                final Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                // On failure, the path and message are logged, with an empty string if the
                // throwable has no message. An empty list is then returned, so callers never see
                // the exception.
                if (error != null) {
                    final var logger = buffer.logger;
                    String path = file.getPath();
                    String message = error.getMessage();
                    logger.c("[MOAnalytics] FileEventBuffer: Failed to read buffer file", kotlin.collections.MapsKt.mapOf(new Pair<>("path", path), new Pair<>("error", message == null ? "" : message)));
                    result = new ArrayList<>();
                }
                return (List) result;
            }
            case 11: { final var self = (NearbyShopsFragment) target; final var companion = NearbyShopsFragment.Companion; return new NearbyShopsViewModelFactory(self); }
            // applySelection runs only when both an address and a slot are selected; if either is
            // null, nothing happens.
            case 12: { final var presenter = (CheckoutPresenter) target; final var address = presenter.selectedAddress; Slot selectedslot = presenter.selectedSlot; if (address != null && selectedslot != null) { presenter.applySelection(address, selectedslot); } return Unit.INSTANCE; }
            case 13: {
                final var calendar = (DeliveryCalendarView) target; 
                final var b = DeliveryCalendarView.DEFAULT_FLAG;
                final var registry = new RendererRegistry(14);
                // Day taps go through ResultConsumer kind 10, bound to the calendar view. The
                // adapter is refreshed before it is returned.
                registry.register(CalendarDayRenderable.class, (new CalendarDayRenderer(new ResultConsumer(calendar, 10))));
                final var adapter = new DayAdapter(registry);
                adapter.refresh();
                return adapter;
            }
            case 14: ((ModifyInvoicePresenter) target).reload(); return Unit.INSTANCE;
            case 15: ((ShoppingListDetailPresenter) target).loadShoppingListDetail(true, true); return Unit.INSTANCE;
            case 16: ((ChangePaymentMethodPresenter) target).loadPaymentMethods(); return Unit.INSTANCE;
            case 17: ((PaymentMethodPresenter) target).reload(); return Unit.INSTANCE;
            // cartManager is cast to CartManagerImpl, so another implementation throws
            // ClassCastException. The count is returned boxed as the result.
            case 18: { final var i = ((SimilarProductListPresenter) target).cartManager; return ((CartManagerImpl) i).cart.getCount(); }
            // Cancels the job with no cause.
            case 19: ((Job) target).cancel(null); return Unit.INSTANCE;
            // showHelp is copied into the show_help argument before it is reset to false, so a
            // help request reaches one ProfileFragment only. It is true on the first call and
            // false on the next unless set again.
            case 20: { final var activity = (MainActivity) target; int flags = MainActivity.TAB_HOME_INDEX; boolean st = activity.showHelp; final var fragment = new ProfileFragment(); fragment.setArguments(BundleBuilder.build(new Pair<>("show_help", st))); activity.showHelp = false; return fragment; }
            case 21: {
                final var self = (EditQuantityShoppingListBottomSheetDialogFragment) target;
                // requireContext throws IllegalStateException if the bottom sheet is not attached.
                // The formatter gets the context's resources.
                return new UnitPriceFormatter(Objects.requireNonNull(self.requireContext().getResources()));
            }
            // Line clicks are forwarded only when a section fragment is set. r.content must be a
            // ProductGridOutOfStockRenderable, which supplies both the order line and its event
            // properties.
            case 22: { final var r = (ProductGridOutOfStockRenderer) target; final var sectionFragment = r.sectionFragment; if (sectionFragment != null) { var _renderable = r.content; sectionFragment.onLineClicked(((ProductGridOutOfStockRenderable) _renderable).getOrderLine(), ((ProductGridOutOfStockRenderable) r.content).getEventProperties()); } return Unit.INSTANCE; }
            case 23: { final var self = (SearchProductsToAddShoppingListFragment) target; return new ProductPriceFormatter(Objects.requireNonNull(self.requireContext().getResources())); }
            case 24: ((PopupWindow) target).dismiss(); return Unit.INSTANCE;
            case 25: {
                final var fragment = (CategoryListFragment) target;
                final var registry = new RendererRegistry(14);
                final var categoryRenderer = new CategoryRenderer();
                // Category and subcategory clicks reach the fragment through CategoryListObserver
                // kinds 0 and 1.
                categoryRenderer.onCategoryClick = new CategoryListObserver(fragment, 0);
                final var subcategoryRenderer = new SubcategoryRenderer();
                subcategoryRenderer.onSubcategoryClick = new CategoryListObserver(fragment, 1);
                registry.register(FullWidthTextItem.class, new TitleLargeRenderer());
                registry.register(CategoryItem.class, categoryRenderer);
                // Category model objects are drawn by the subcategory renderer. CategoryItem uses
                // the category renderer, and FullWidthTextItem the large title renderer.
                registry.register(es.bridavia.tienda.model.category.Category.class, subcategoryRenderer);
                return new SectionRendererAdapter(registry, new DefaultCodecSupport());
            }
            // The error view is shown only when the presenter has a view, but recommendations are
            // reloaded either way.
            case 26: { final var pres = (EditionGarvaNixPresenter) ((EditionGarvaNixListFragment) target).getPresenter(); final var garvaNixView = (GarvaNixView) pres.view; if (garvaNixView != null) { garvaNixView.showErrorView(); } pres.loadRecommendations(); return Unit.INSTANCE; }
            // Returns a new AddressMapFragment whose arguments hold the suggested address, map
            // bounds, flow and flow id under address, bounds, flow and flow_id.
            case 27: { final var params = (AddressMapActivity.Params) target; int defaultFlags = AddressMapActivity.DEFAULT_FLAGS; final var suggestedAddress = params.getSuggestedAddress(); final var mapBounds = params.getBounds(); String s = params.getFlow(); String flowId = params.getFlowId(); final var addressFragment = new AddressMapFragment(); addressFragment.setArguments(BundleBuilder.build(new Pair<>("address", suggestedAddress), new Pair<>("bounds", mapBounds), new Pair<>("flow", s), new Pair<>("flow_id", flowId))); return addressFragment; }
            // The close type is set to CROSS before dismiss() runs, so it is already recorded when
            // the popup closes.
            case 28: { final var itemList = (ItemList) target; itemList.closeType = CartToListTooltipCloseType.CROSS; ((PopupWindow) itemList.popup).dismiss(); return Unit.INSTANCE; }
            // While connected, this does nothing. Offline, it finishes the host activity, but only
            // if the presenter has a view and the fragment has an activity. The view must be a
            // CheckoutFragment for the cast.
            default: { final var pres2 = (CheckoutPresenter) ((CheckoutFragment) target).getPresenter(); if (!pres2.connectivity.isConnected()) { final var view = (CheckoutView) pres2.view; if (view != null) { final var f2 = (CheckoutFragment)view; final var activity = f2.getActivity(); if (activity != null) activity.finish(); } } return Unit.INSTANCE; }
        }
    }
}
