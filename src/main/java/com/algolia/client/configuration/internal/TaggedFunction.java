package com.algolia.client.configuration.internal;

import ui.TaggedWrapper;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialogs.AddressNotInWarehouseDialog;
import app.dialogs.SlotNotAvailableOrderDialog;
import dialogs.TaggedCallback;

import clicks.ClickGuard;
import compat.ColorCompat;
import es.bridavia.tienda.databinding.FragmentOnboardingBinding;
import libraryviews.LibraryHeaderHolder;
import libraryviews.LibraryItemHolder;
import location.LocationSettings;
import logs.PluginLogger;
import replay.ReplayCallbacks;
import requests.ApiRequestContext;
import themes.ThemeColors;
import transitions.ActivityOptionsWrapper;
import util.ViewNamePair;

import com.algolia.client.configuration.CompressionType;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;

import es.bridavia.tienda.analytics.events.view.SlotNotAvailableViewEvent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.PhoneExtensions;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.dialogs.InfoDialog;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.common.view.fragment.BasePaymentFragment;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.model.product.Photo;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment;
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment;
import es.bridavia.tienda.modules.address.fragment.CurrentLocationCallback;
import es.bridavia.tienda.modules.address.fragment.ListLocationCallback;
import es.bridavia.tienda.modules.address.fragment.TaskResultHandler;
import es.bridavia.tienda.modules.invoices.ModifyInvoicePresenter;
import es.bridavia.tienda.modules.invoices.ModifyInvoiceView;
import es.bridavia.tienda.modules.invoices.RequestInvoicePresenter;
import es.bridavia.tienda.modules.invoices.RequestInvoiceView;
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment;
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListPresenter;
import es.bridavia.tienda.modules.shoppinglist.ShoppingListView;
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter;
import es.bridavia.tienda.modules.onboarding.OnboardingView;
import es.bridavia.tienda.modules.onboarding.activity.NotifyMeActivity;
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment;
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter;
import es.bridavia.tienda.modules.order.detail.OrderDetailView;
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment;
import es.bridavia.tienda.modules.payments.ChangeToBizumPresenter;
import es.bridavia.tienda.modules.payments.ChangeToBizumView;
import es.bridavia.tienda.modules.payments.CheckoutAuthenticationStrategy;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.product.ProductDetailView;
import es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity;
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment;
import es.bridavia.tienda.modules.section.SectionActions;

import app.swipe.action.ShoppingListDetailEvents;
import app.swipe.action.ShoppingListDetailClickListener;
import app.swipe.action.ShoppingListQuantityViewHolder;
import app.swipe.action.UnavailableProductViewHolder;

import io.ktor.client.plugins.e_2;
import io.ktor.client.plugins.f_2;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.q_2;
import io.ktor.client.plugins.m0_2;
import io.ktor.client.plugins.q0_2;
import io.sentry.util.k_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import scheduling.DelayedActions;

import okhttp3.internal.cache.DiskLruCache;

import org.slf4j.helpers.i;

import events.OrderFlowEvent;
import analytics.events2.ScreenViewEvent;
import tracking.AnalyticsTracker;
import tracking.TrackedEvent;
import kotlin.collections.CollectionsKt;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}; the two captured
 * values are passed in {@code first} and {@code second}.
 */
public class TaggedFunction implements Function1 {
   /**
    * Selects the branch run by invoke. Kinds 0 to 21 each have their own branch, and any other
    * value goes to the default branch. first and second must hold the exact types that branch
    * casts them to, or invoke throws ClassCastException before doing anything.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public TaggedFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      Unit done = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            ApiRequestContext requestContext = (ApiRequestContext) first;
            TaggedWrapper wrapper = (TaggedWrapper) second;
            io.ktor.client.c_2 config = (io.ktor.client.c_2) input;
            // getClass() here acts as a null check. A null config throws NullPointerException
            // before any plugin is installed.
            config.getClass();
            // Content negotiation is installed on every client, before any of the optional
            // plugins.
            config.a(io.ktor.client.plugins.contentnegotiation.d_2.d, new ClientPluginSetup(requestContext, 0));
            // The logging plugin is installed only when the level is not NONE. A NONE context adds
            // no logging hooks at all.
            if ((LogLevel) requestContext.logLevel != LogLevel.NONE) {
               config.a(q_2.c, new ClientPluginSetup(requestContext, 1));
            }
            config.a(q0_2.b, new TaggedCallback(wrapper, 2));
            config.a(m0_2.b, new SectionActions(14));
            ClientRequestSetup requestSetup = new ClientRequestSetup(requestContext, 2);
            PluginLogger logger = e_2.a;
            config.a(io.ktor.client.plugins.d_2.b, new f_2(requestSetup, 1));
            config.g = true;
            // The compression plugin is installed only for GZIP. Any other compression type leaves
            // requests and responses uncompressed by the client.
            if ((CompressionType) requestContext.compression == CompressionType.GZIP) {
               config.a(CompressionPlugin.INSTANCE, new SectionActions(14));
            }
            return done;
         }
         case 1: {
            LibraryHeaderHolder holder = (LibraryHeaderHolder) first;
            Context context = (Context) second;
            TypedArray array = (TypedArray) input;
            array.getClass();
            // The indexes are positions in the styled attribute array. Version and license share
            // index 2, and website, source and content share index 7.
            holder.titleView.setTextColor(array.getColorStateList(3));
            holder.versionView.setTextColor(array.getColorStateList(2));
            holder.licenseView.setTextColor(array.getColorStateList(2));
            // If index 1 is unset, the divider colour falls back to the theme attribute, then to
            // the fixed light divider colour. The fallback is resolved even when the index is set.
            holder.dividerView.setBackgroundColor(array.getColor(1,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesDescriptionDivider, context,
                  ColorCompat.getColor(context,
                  es.bridavia.tienda.R.color.about_libraries_dividerLight_openSource))));
            holder.websiteView.setTextColor(array.getColorStateList(7));
            holder.sourceView.setTextColor(array.getColorStateList(7));
            holder.contentView.setTextColor(array.getColorStateList(7));
            return done;
         }
         case 2: {
            LibraryItemHolder holder = (LibraryItemHolder) first;
            Context context = (Context) second;
            TypedArray array = (TypedArray) input;
            array.getClass();
            MaterialCardView card = holder.card;
            // The card background uses index 0, falling back to the theme attribute and then to
            // the fixed card colour.
            card.setCardBackgroundColor(array.getColor(0,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesCardBackground, context,
                  ColorCompat.getColor(context, es.bridavia.tienda.R.color.about_libraries_card))));
            // The ripple colour is read after the background is set, so the holder keeps the
            // card's ripple as it stands after styling.
            holder.rippleColor = card.getRippleColor();
            holder.nameView.setTextColor(array.getColorStateList(6));
            // Creator, description, version and license all share index 5, and both dividers share
            // index 4 with the same fallback chain.
            holder.creatorView.setTextColor(array.getColorStateList(5));
            holder.headerDivider.setBackgroundColor(array.getColor(4,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesOpenSourceDivider, context,
                  ColorCompat.getColor(context,
                  es.bridavia.tienda.R.color.about_libraries_dividerLight_openSource))));
            holder.descriptionView.setTextColor(array.getColorStateList(5));
            holder.bottomDivider.setBackgroundColor(array.getColor(4,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesOpenSourceDivider, context,
                  ColorCompat.getColor(context,
                  es.bridavia.tienda.R.color.about_libraries_dividerLight_openSource))));
            holder.versionView.setTextColor(array.getColorStateList(5));
            holder.licenseView.setTextColor(array.getColorStateList(5));
            return done;
         }
         case 3: {
            FragmentActivity hostActivity = (FragmentActivity) first;
            AddressMapFragment fragment = (AddressMapFragment) second;
            LocationSettingsResponse response = (LocationSettingsResponse) input;
            // The current location is requested only when the check on the host activity's
            // location states returns false. Otherwise the callback does nothing.
            if (!i.u(LocationSettings.statesOf(hostActivity))) {
               FragmentActivity activity = fragment.getActivity();
               FusedLocationProviderClient fusedLocationProviderClient;
               // getActivity() returns null once the fragment is detached. In that case no
               // location client is created and no request is made.
               if (activity != null) {
                  fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
               } else {
                  fusedLocationProviderClient = null;
               }
               if (fusedLocationProviderClient != null) {
                  // 100 is the high-accuracy priority of the Play Services location API. The null
                  // cancellation token means this request cannot be cancelled once issued.
                  Task currentLocation = fusedLocationProviderClient.getCurrentLocation(100, null);
                  if (currentLocation != null) {
                     CurrentLocationCallback callback = new CurrentLocationCallback(fragment, 0);
                     // Only success is listened for. A failed or cancelled location task leaves
                     // the fragment untouched.
                     currentLocation.addOnSuccessListener(new TaskResultHandler(callback, 0));
                  }
               }
            }
            return done;
         }
         case 4: {
            FragmentActivity hostActivity = (FragmentActivity) first;
            AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment) second;
            LocationSettingsResponse response = (LocationSettingsResponse) input;
            // Same flow as kind 3, but the result is delivered to the address list fragment
            // through its own callback.
            if (!i.u(LocationSettings.statesOf(hostActivity))) {
               FragmentActivity activity = fragment.getActivity();
               FusedLocationProviderClient fusedLocationProviderClient;
               if (activity != null) {
                  fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
               } else {
                  fusedLocationProviderClient = null;
               }
               if (fusedLocationProviderClient != null) {
                  Task currentLocation = fusedLocationProviderClient.getCurrentLocation(100, null);
                  if (currentLocation != null) {
                     ListLocationCallback callback = new ListLocationCallback(fragment, 1);
                     currentLocation.addOnSuccessListener(new TaskResultHandler(callback, 5));
                  }
               }
            }
            return done;
         }
         case 5: {
            ModifyInvoicePresenter presenter = (ModifyInvoicePresenter) first;
            PresenterDependencies dependencies = presenter.dependencies;
            String identifier = (String) second;
            ResultException error = (ResultException) input;
            error.getClass();
            if (error instanceof ResultException.NotFound) {
               // The identifier that was not found is stored on the presenter before the dialog
               // and tracking. The tracking runs even when the view is detached.
               presenter.notFoundIdentifier = identifier;
               ModifyInvoiceView view = (ModifyInvoiceView) presenter.view;
               if (view != null) {
                  Fragment fragment = (ModifyInvoiceFragment) view;
                  Context context = fragment.requireContext();
                  context.getClass();
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  childFragmentManager.getClass();
                  com.bumptech.glide.e_2.d0(context, childFragmentManager);
               }
               AnalyticsTracker tracker = dependencies.tracker;
               Integer orderId = presenter.orderInfo.getOrderId();
               tracker.track(new TrackedEvent(identifier, orderId));
            } else {
               // Other errors are shown only while the view is attached. Otherwise they are
               // dropped without being reported.
               ModifyInvoiceView view = (ModifyInvoiceView) presenter.view;
               if (view != null) {
                  String message = dependencies.errorMessages.messageFor(error);
                  ((BaseFragment) view).showError(message);
               }
            }
            return done;
         }
         case 6: {
            RequestInvoicePresenter presenter = (RequestInvoicePresenter) first;
            PresenterDependencies dependencies = presenter.dependencies;
            String identifier = (String) second;
            ResultException error = (ResultException) input;
            error.getClass();
            if (error instanceof ResultException.NotFound) {
               // Same handling as kind 5, except the order id comes from the presenter field
               // rather than from its order info.
               presenter.notFoundIdentifier = identifier;
               RequestInvoiceView view = (RequestInvoiceView) presenter.view;
               if (view != null) {
                  Fragment fragment = (RequestInvoiceFragment) view;
                  Context context = fragment.requireContext();
                  context.getClass();
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  childFragmentManager.getClass();
                  com.bumptech.glide.e_2.d0(context, childFragmentManager);
               }
               AnalyticsTracker tracker = dependencies.tracker;
               Integer orderId = presenter.orderId;
               tracker.track(new TrackedEvent(identifier, orderId));
            } else {
               RequestInvoiceView view = (RequestInvoiceView) presenter.view;
               if (view != null) {
                  String message = dependencies.errorMessages.messageFor(error);
                  ((BaseFragment) view).showError(message);
               }
            }
            return done;
         }
         case 7: {
            ShoppingListPresenter presenter = (ShoppingListPresenter) first;
            Product product = (Product) second;
            ResultException error = (ResultException) input;
            error.getClass();
            // The product is reverted with false before the message is shown. This happens even
            // when the view is detached, so the list state never stays out of step with the failed
            // request.
            presenter.updateProduct(product, false);
            ShoppingListView view = (ShoppingListView) presenter.view;
            if (view != null) {
               String message = presenter.dependencies.errorMessages.messageFor(error);
               ((BaseFragment) view).showError(message);
            }
            return done;
         }
         case 8: {
            BasePresenter presenter = (OnboardingPresenter) first;
            String postalCode = (String) second;
            ResultException error = (ResultException) input;
            error.getClass();
            if (error instanceof ResultException.NotFound) {
               OnboardingView view = (OnboardingView) presenter.view;
               if (view != null) {
                  OnboardingFragment fragment = (OnboardingFragment) view;
                  ClickGuard guard = fragment.getClickGuard();
                  // The guard is locked before checking the context. If the context is null, no
                  // activity starts, but the lock is still held until the scheduled unlock runs.
                  if (!guard.locked) {
                     guard.locked = true;
                     Context context = fragment.getContext();
                     if (context != null) {
                        int requestId = NotifyMeActivity.REQUEST_ID;
                        Intent intent = new Intent(context, NotifyMeActivity.class);
                        // The postal code the lookup failed on is handed to the started activity
                        // under this extra key.
                        intent.putExtra("EXTRA_POSTAL_CODE", postalCode);
                        context.startActivity(intent);
                     }
                     // Releases the guard 700 ms after the click, so rapid repeat taps cannot
                     // start the notify screen twice.
                     DelayedActions.schedule(guard, guard.pendingJobs, 700L);
                  }
               }
            } else {
               presenter.handleError(error);
            }
            // The loading view is hidden after every failure, whether it was NotFound or not, as
            // long as the view is attached.
            OnboardingView onboardingView = (OnboardingView) presenter.view;
            if (onboardingView != null) {
               FragmentOnboardingBinding binding = (FragmentOnboardingBinding) ((OnboardingFragment) onboardingView).binding;
               binding.getClass();
               ((FragmentOnboardingBinding) binding).loading.hide();
            }
            return done;
         }
         case 9: {
            String orderReference = (String) first;
            BasePresenter presenter = (OrderDetailPresenter) second;
            ResultException error = (ResultException) input;
            error.getClass();
            OrderDetailView view = (OrderDetailView) presenter.view;
            // Loading is hidden first, for every error type, so the spinner never outlives the
            // request.
            if (view != null) {
               ((BaseFragment) view).hideLoading();
            }
            if (error instanceof ResultException.Gone) {
               ServiceRatingStep.Companion.getClass();
               ServiceRatingStep.Layout layout = ServiceRatingStep.Layout.COMPLETED;
               EmptyList answers;
               EmptyList list = answers = EmptyList.INSTANCE;
               // For a Gone error the rating screen opens with a placeholder step: id 0, empty
               // texts, COMPLETED layout and empty lists.
               ServiceRatingStep step = new ServiceRatingStep(0, "", "", "", false, 0, layout, list, answers);
               OrderDetailView detailView = (OrderDetailView) presenter.view;
               if (detailView != null) {
                  ((OrderDetailFragment) detailView).openServiceRating(orderReference, step);
               }
            } else {
               presenter.handleError(error);
            }
            return done;
         }
         case 10: {
            OrderDetailPresenter presenter = (OrderDetailPresenter) first;
            PresenterDependencies dependencies = presenter.dependencies;
            Address address = (Address) second;
            ResultException error = (ResultException) input;
            error.getClass();
            // The slot codes are tested before the warehouse code. An error that carries both
            // SLOT_TAKEN or SLOT_NOT_BOOKED and ADDRESS_NOT_IN_WAREHOUSE therefore shows the slot
            // dialog, and the address dialog is skipped.
            if (!error.hasErrorCode(ErrorCode.SLOT_TAKEN) && !error.hasErrorCode(ErrorCode.SLOT_NOT_BOOKED)) {
               if (error.hasErrorCode(ErrorCode.ADDRESS_NOT_IN_WAREHOUSE)) {
                  AnalyticsTracker tracker = dependencies.tracker;
                  Order order = presenter.order;
                  // The order and current address ids are null when no order is loaded or the
                  // order has no address. The event is still tracked with those nulls.
                  Integer orderId = order != null ? Integer.valueOf(order.getId()) : null;
                  Integer currentAddressId = null;
                  Order currentOrder = presenter.order;
                  if (currentOrder != null) {
                     Address currentAddress = currentOrder.getAddress();
                     if (currentAddress != null) {
                        currentAddressId = currentAddress.getId();
                     }
                  }
                  Integer newAddressId = address.getId();
                  tracker.track(new OrderFlowEvent(orderId, currentAddressId, newAddressId, 6));
                  OrderDetailView view = (OrderDetailView) presenter.view;
                  if (view != null) {
                     Fragment fragment = (OrderDetailFragment) view;
                     Context context = fragment.requireContext();
                     context.getClass();
                     FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                     childFragmentManager.getClass();
                     // The tag check keeps a single address dialog on screen. The tag must match
                     // the one passed to display below.
                     if (childFragmentManager.findFragmentByTag("ba.c") == null) {
                        AddressNotInWarehouseDialog dialog = new AddressNotInWarehouseDialog();
                        dialog.setArguments(com.android.volley.toolbox.f_2.f(null, null,
                              context.getString(es.bridavia.tienda.R.string.address_not_in_warehouse_dialog_title),
                              context.getString(es.bridavia.tienda.R.string.address_not_in_warehouse_dialog_content),
                              context.getString(es.bridavia.tienda.R.string.confirmation_understood),
                              null, false, false, 455));
                        dialog.display(childFragmentManager, "ba.c");
                     }
                  }
               } else {
                  presenter.handleError(error);
               }
            } else {
               AnalyticsTracker tracker = dependencies.tracker;
               SlotNotAvailableViewEvent.UserFlow flow = SlotNotAvailableViewEvent.UserFlow.EDIT_ORDER;
               Integer orderId = presenter.orderId;
               tracker.track(new OrderFlowEvent(flow, null, orderId, 2));
               OrderDetailView view = (OrderDetailView) presenter.view;
               if (view != null) {
                  Fragment fragment = (OrderDetailFragment) view;
                  Context context = fragment.requireContext();
                  context.getClass();
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  childFragmentManager.getClass();
                  // Same single-instance rule as the address dialog, using the slot dialog's own
                  // tag.
                  if (childFragmentManager.findFragmentByTag("ba.p0") == null) {
                     SlotNotAvailableOrderDialog dialog = new SlotNotAvailableOrderDialog();
                     dialog.setArguments(com.android.volley.toolbox.f_2.f(null, null,
                           context.getString(es.bridavia.tienda.R.string.slot_not_available_order_dialog_title),
                           context.getString(es.bridavia.tienda.R.string.slot_not_available_order_dialog_content),
                           context.getString(es.bridavia.tienda.R.string.confirmation_understood), null,
                           false, false, 455));
                     dialog.display(childFragmentManager, "ba.p0");
                  }
               }
            }
            return done;
         }
         case 11: {
            OrderDetailPresenter presenter = (OrderDetailPresenter) first;
            PaymentMethod paymentMethod = (PaymentMethod) second;
            ResultException error = (ResultException) input;
            error.getClass();
            ResultError resultError = error.getError();
            List details;
            ResultError.Detail detail;
            // Only the first detail of the error body is looked at. If the body or its detail list
            // is null, detail stays null, and the authentication branch below cannot be taken.
            if (resultError != null && (details = resultError.getDetails()) != null) {
               detail = (ResultError.Detail) details.get(0);
            } else {
               detail = null;
            }
            // In-app authentication starts only for a BadRequest whose first detail code is
            // AUTHENTICATION_REQUIRED. Every other error, BadRequest or not, falls through to the
            // start-point handling below.
            if (error instanceof ResultException.BadRequest
                  && (detail != null ? detail.getCode() : null) == ErrorCode.AUTHENTICATION_REQUIRED) {
               String reference = detail.getReference();
               // If the detail has no reference, there is nothing to authenticate against, so the
               // error is handled generically instead.
               if (reference == null) {
                  presenter.handleError(error);
               } else {
                  Order order = presenter.order;
                  // With no loaded order or no attached view, the authentication request is
                  // dropped and nothing is shown.
                  if (order != null) {
                     OrderDetailView view = (OrderDetailView) presenter.view;
                     if (view != null) {
                        PaymentMethodType type = PaymentMethodType.BIZUM;
                        Provider provider = Provider.REDSYS;
                        PaymentMethodContext.Order orderContext = new PaymentMethodContext.Order(order);
                        AuthenticationType authenticationType = AuthenticationType.AUTH;
                        AuthenticationContext authenticationContext = new AuthenticationContext(reference, type,
                              provider, orderContext, authenticationType, null, null, false, 480);
                        ((BasePaymentFragment) view).authenticate(authenticationContext);
                     }
                  }
               }
            } else {
               ResultError errorBody = error.getError();
               String message;
               if (errorBody != null) {
                  message = errorBody.getMessage();
               } else {
                  message = null;
               }
               // The start point always receives a non-null message. When the error body or its
               // message is absent, the empty string is used.
               String safeMessage = message == null ? "" : message;
               boolean merchantInitiated = error instanceof ResultException.MITAuthenticationRequired;
               int orderId = presenter.orderId;
               Order order = presenter.order;
               boolean orderFlag = order != null ? order.isEditable() : false;
               PaymentAuthenticationStartPoint.Flow flow = PaymentAuthenticationStartPoint.Flow.EDIT_ORDER_LINES;
               PaymentAuthenticationStartPoint.EditPaymentMethod startPoint = new PaymentAuthenticationStartPoint.EditPaymentMethod(orderId,
                     paymentMethod, orderFlag, safeMessage, merchantInitiated);
               int authenticationFlag = 0;
               // Both PSD2 and merchant-initiated authentication errors launch the payment
               // authentication screen. Any other error goes to handleError.
               if (error instanceof ResultException.PSD2AuthenticationRequired || merchantInitiated) {
                  authenticationFlag = 1;
               }
               if (authenticationFlag == 1) {
                  OrderDetailView view = (OrderDetailView) presenter.view;
                  if (view != null) {
                     OrderDetailFragment fragment = (OrderDetailFragment) view;
                     ClickGuard guard = fragment.getClickGuard();
                     // The click guard stops a second launch while one is pending. The lock is
                     // released by the unlock action scheduled 700 ms later.
                     if (!guard.locked) {
                        guard.locked = true;
                        fragment.paymentAuthenticationLauncher.launch(startPoint, null);
                        DelayedActions.schedule(guard, guard.pendingJobs, 700L);
                     }
                  }
               } else {
                  if (authenticationFlag != 0) {
                     k_2.b();
                     return null;
                  }
                  presenter.handleError(error);
               }
            }
            return done;
         }
         case 12: {
            ChangeToBizumPresenter presenter = (ChangeToBizumPresenter) first;
            Phone phone = (Phone) second;
            ResultException error = (ResultException) input;
            error.getClass();
            if (error instanceof ResultException.BadRequest) {
               ResultError resultError = error.getError();
               List details;
               ResultError.Detail detail;
               if (resultError != null && (details = resultError.getDetails()) != null) {
                  detail = (ResultError.Detail) details.get(0);
               } else {
                  detail = null;
               }
               ErrorCode code = null;
               if (detail != null) {
                  code = detail.getCode();
               }
               if (code == ErrorCode.PHONE_WITHOUT_BIZUM) {
                  ChangeToBizumView view = (ChangeToBizumView) presenter.view;
                  if (view != null) {
                     Fragment fragment = (ChangeToBizumFragment) view;
                     Context context = fragment.requireContext();
                     context.getClass();
                     FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                     childFragmentManager.getClass();
                     // The dialog is added only when no fragment with this tag is present.
                     // Repeated errors therefore do not stack dialogs, and the same tag must be
                     // used in the display call below.
                     if (childFragmentManager.findFragmentByTag("es.bridavia.tienda.common.view.dialogs.h") == null) {
                        InfoDialog dialog = new InfoDialog();
                        Integer icon = es.bridavia.tienda.R.drawable.img_default_alert;
                        String string = context.getString(es.bridavia.tienda.R.string.pay_with_bizum_alert_no_bizum);
                        string.getClass();
                        dialog.setArguments(com.android.volley.toolbox.f_2.f(icon, null,
                              String.format(string,
                              Arrays.copyOf(new Object[]{PhoneExtensions.format(phone)},
                              1)),
                              context.getString(es.bridavia.tienda.R.string.pay_with_bizum_alert_no_bizum_subtitle),
                              context.getString(es.bridavia.tienda.R.string.confirmation_understood),
                              null, false, false, 453));
                        dialog.display(childFragmentManager, "es.bridavia.tienda.common.view.dialogs.h");
                     }
                  }
                  // This screen event is tracked even when the view is detached and no dialog was
                  // shown.
                  presenter.dependencies.tracker.track(new ScreenViewEvent(15));
               } else if (code == ErrorCode.AUTHENTICATION_REQUIRED) {
                  String reference = detail.getReference();
                  // With no reference, this branch ends silently: no dialog, no error message and
                  // no result.
                  if (reference != null) {
                     ChangeToBizumView view = (ChangeToBizumView) presenter.view;
                     if (view != null) {
                        PaymentMethodType type = PaymentMethodType.BIZUM;
                        Provider provider = Provider.REDSYS;
                        PaymentMethodContext paymentContext = presenter.paymentContext;
                        AuthenticationType authenticationType = AuthenticationType.TOKEN_AUTH;
                        AuthenticationContext authenticationContext = new AuthenticationContext(reference, type,
                              provider, paymentContext, authenticationType, null, null, false, 480);
                        Fragment fragment = (ChangeToBizumFragment) view;
                        ChangeToBizumResult.AuthenticationRequired required = new ChangeToBizumResult.AuthenticationRequired(authenticationContext);
                        Intent intent = new Intent();
                        intent.putExtra("extra.RESULT", required);
                        // -1 is Activity.RESULT_OK. The caller receives the authentication request
                        // in the result extra, and this screen closes.
                        fragment.requireActivity().setResult(-1, intent);
                        fragment.requireActivity().finish();
                     }
                  }
               } else {
                  presenter.handleError(error);
               }
            } else {
               presenter.handleError(error);
            }
            return done;
         }
         case 13: {
            CheckoutAuthenticationStrategy strategy = (CheckoutAuthenticationStrategy) first;
            PaymentMethod paymentMethod = (PaymentMethod) second;
            ResultException error = (ResultException) input;
            error.getClass();
            // All error handling for this kind is delegated to the strategy, together with the
            // payment method that was being used.
            strategy.onError(error, paymentMethod);
            return done;
         }
         case 14: {
            BaseFragment productFragment = (ProductDetailFragment) first;
            Product product = (Product) second;
            // The position indexes straight into the product's photo list. A null list or a null
            // photo at that position skips both tracking and the zoom.
            int position = (Integer) input;
            BasePresenter presenter = (ProductDetailPresenter) productFragment.getPresenter();
            product.getClass();
            List photos = product.getPhotos();
            if (photos != null) {
               Photo photo = (Photo) photos.get(position);
               if (photo != null) {
                  AnalyticsTracker tracker = presenter.dependencies.tracker;
                  String url = photo.getUrl();
                  // The event is tracked before checking the view, so it is recorded even if the
                  // zoom never opens.
                  tracker.track(new TrackedEvent(product, url));
                  ProductDetailView view = (ProductDetailView) presenter.view;
                  if (view != null) {
                     ProductDetailFragment fragment = (ProductDetailFragment) view;
                     FragmentActivity activity = fragment.getActivity();
                     if (activity != null) {
                        ProductImageZoomActivity.Params params = new ProductImageZoomActivity.Params(product,
                              position);
                        View fragmentView = fragment.getView();
                        String transitionName = activity.getString(es.bridavia.tienda.R.string.product_zoom_image_transition);
                        // The whole fragment view is the shared element. Its transition name comes
                        // from the resource string used for the zoom transition.
                        ViewNamePair sharedElement = (new ViewNamePair[]{new ViewNamePair(fragmentView, transitionName)})[0];
                        Pair[] pairs = {Pair.create((View) sharedElement.first, (String) sharedElement.second)};
                        ActivityOptionsWrapper options = new ActivityOptionsWrapper(ActivityOptions.makeSceneTransitionAnimation(activity, pairs),
                              2);
                        fragment.imageZoomLauncher.launch(params, options);
                     }
                  }
               }
            }
            return done;
         }
         case 15: {
            ShoppingListQuantityViewHolder holder = (ShoppingListQuantityViewHolder) first;
            ShoppingListDetailEvents events = (ShoppingListDetailEvents) second;
            OrderLine line = (OrderLine) input;
            line.getClass();
            Context context = holder.itemView.getContext();
            context.getClass();
            View actionButton = holder.binding.actionButton;
            // 0 is View.VISIBLE. The button is made visible on every bind, because a recycled
            // holder may have hidden it.
            actionButton.setVisibility(0);
            // The listener is replaced on each bind, so a recycled holder acts on the line it
            // currently shows, not on a previous one.
            actionButton.setOnClickListener(new ShoppingListDetailClickListener(events, line, context, actionButton, 0));
            return done;
         }
         case 16: {
            UnavailableProductViewHolder holder = (UnavailableProductViewHolder) first;
            ShoppingListDetailEvents events = (ShoppingListDetailEvents) second;
            OrderLine line = (OrderLine) input;
            line.getClass();
            Context context = holder.itemView.getContext();
            context.getClass();
            View actionButton = holder.binding.actionButton;
            actionButton.setVisibility(0);
            // Same binding as kind 15. Only the last constructor argument differs, separating the
            // unavailable-product holder from the quantity holder.
            actionButton.setOnClickListener(new ShoppingListDetailClickListener(events, line, context, actionButton, 1));
            return done;
         }
         case 17: {
            io.ktor.client.engine.cio.h_2 engine = (io.ktor.client.engine.cio.h_2) first;
            io.ktor.network.sockets.e_2 socketAddress = (io.ktor.network.sockets.e_2) second;
            io.ktor.network.tls.o tlsBuilder = (io.ktor.network.tls.o) input;
            tlsBuilder.getClass();
            io.ktor.network.tls.o source = engine.e.b;
            source.getClass();
            // The per-connection TLS builder is filled from the engine's configured builder, so
            // every connection starts from the same settings.
            CollectionsKt.addAll(tlsBuilder.a, source.a);
            List cipherSuites = source.b;
            cipherSuites.getClass();
            // The cipher suite list is assigned by reference, not copied. Changing it on this
            // builder also changes the engine's list.
            tlsBuilder.b = cipherSuites;
            String serverName = source.c;
            tlsBuilder.c = serverName;
            // Fall back to the host being connected to when no server name is configured.
            if (serverName == null) {
               serverName = socketAddress.a.getHostName();
               serverName.getClass();
            }
            tlsBuilder.c = serverName;
            return done;
         }
         case 18: {
            io.ktor.utils.io.p_2 reader = (io.ktor.utils.io.p_2) first;
            io.ktor.utils.io.h_2 channel = (io.ktor.utils.io.h_2) second;
            Throwable cause = (Throwable) input;
            // A null cause means normal completion, and neither side is touched. A failure is
            // passed on with the same cause to both the reader and the channel.
            if (cause != null) {
               io.ktor.utils.io.q_2.e(reader, cause);
               io.ktor.utils.io.q_2.e(channel, cause);
            }
            return done;
         }
         case 19: {
            io.ktor.utils.io.h_2 channel = (io.ktor.utils.io.h_2) first;
            io.ktor.utils.io.h_2 otherChannel = (io.ktor.utils.io.h_2) second;
            Throwable cause = (Throwable) input;
            // Only a failure is propagated: both channels receive the same cause. Normal
            // completion, with a null cause, leaves them open.
            if (cause != null) {
               channel.b(cause);
               otherChannel.b(cause);
            }
            return done;
         }
         case 20: {
            Function0 onChanged = (Function0) first;
            InputText inputText = (InputText) second;
            Editable editable = (Editable) input;
            int instanceId = InputText.INSTANCE_ID;
            editable.getClass();
            // The change callback runs before the input refreshes its state, so updateState sees
            // any effects of the callback.
            onChanged.invoke();
            inputText.updateState();
            return done;
         }
         case 21:
            // The editor call's result is returned as is, not Unit.
            return DiskLruCache.Editor.a((DiskLruCache) first, (DiskLruCache.Editor) second, (IOException) input);
         // Every kind not matched above lands here. The pending task is removed from the handler
         // whether or not a cause was passed, so it never runs after this callback.
         default: {
            ReplayCallbacks callbacks = (ReplayCallbacks) first;
            io.sentry.android.replay.util.c_2 task = (io.sentry.android.replay.util.c_2) second;
            Throwable cause = (Throwable) input;
            callbacks.handler.removeCallbacks(task);
            return done;
         }
      }
   }
}
