/*
 * Runs one of several app actions as a single Kotlin Function1 callback, picked by an integer tag
 * fixed at construction. Each instance pairs the tag with two captured objects, and invoke casts
 * them and its argument to the types that tag's branch expects. The branches request the device's
 * current location for two address screens, handle failures of an onboarding postal-code request
 * and a Bizum phone change, forward checkout authentication errors, open a zoomed product photo
 * with a shared-element transition, and wire the action button of shopping-list rows. Every
 * branch, and any unmatched tag, returns Unit.INSTANCE.
 */
package com.algolia.client.configuration.internal;


import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import clicks.ClickGuard;
import es.bridavia.tienda.databinding.FragmentOnboardingBinding;
import location.LocationSettings;
import transitions.ActivityOptionsWrapper;
import util.ViewNamePair;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.extensions.PhoneExtensions;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import dialog.InfoDialogFragment;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.model.product.Photo;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment;
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment;
import es.bridavia.tienda.modules.address.fragment.CurrentLocationCallback;
import es.bridavia.tienda.modules.address.fragment.ListLocationCallback;
import es.bridavia.tienda.modules.address.fragment.TaskResultHandler;
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter;
import es.bridavia.tienda.modules.onboarding.OnboardingView;
import es.bridavia.tienda.modules.onboarding.activity.NotifyMeActivity;
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment;
import es.bridavia.tienda.modules.payments.ChangeToBizumPresenter;
import es.bridavia.tienda.modules.payments.ChangeToBizumView;
import es.bridavia.tienda.modules.payments.CheckoutAuthenticationStrategy;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumResult;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.product.ProductView;
import es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity;
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment;

import app.swipe.action.ShoppingListDetailEvents;
import app.swipe.action.ShoppingListDetailClickListener;
import app.swipe.action.ShoppingListQuantityViewHolder;
import app.swipe.action.UnavailableProductViewHolder;


import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import scheduling.DelayedActions;


import org.slf4j.helpers.i;

import analytics.events2.ScreenViewEvent;
import tracking.AnalyticsTracker;
import analytics.ClickEvent2;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}; the two captured
 * values are passed in {@code first} and {@code second}.
 */
public class TaggedFunction implements Function1 {
   /**
    * Selects the branch run by invoke. Kinds 3 to 16 and 20 each have their own branch; any other
    * value does nothing. first and second must hold the exact types that branch
    * casts them to, or invoke throws ClassCastException before doing anything.
    */
   public final int kind;
   /**
    * Read only by invoke; the required type depends on kind, for example kind 3 needs a
    * FragmentActivity here and an AddressMapFragment in second.
    */
   public final Object first;
   public final Object second;

   /**
    * Nothing is checked at construction, so a pair of objects that does not fit kind only fails
    * once invoke runs.
    */
   public TaggedFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      // Each path returns this Kotlin Unit singleton, as a Function1 used for side effects must
      // return a value.
      Unit done = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      // A tag with no case here falls past the switch and has no side effect.
      switch (kind) {
         case 3: {
            FragmentActivity hostActivity = (FragmentActivity) first;
            AddressMapFragment fragment = (AddressMapFragment) second;
            // The response is cast, so a value of another type throws, but its contents are not
            // read further.
            LocationSettingsResponse response = (LocationSettingsResponse) input;
            // The location is requested only when i.u returns false for the location-settings
            // states read from the host activity.
            if (!i.u(LocationSettings.statesOf(hostActivity))) {
               // A detached fragment has no activity, so no client is created and nothing is
               // requested.
               FragmentActivity activity = fragment.getActivity();
               FusedLocationProviderClient fusedLocationProviderClient;
               if (activity != null) {
                  fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
               } else {
                  fusedLocationProviderClient = null;
               }
               if (fusedLocationProviderClient != null) {
                  // Priority 100 and no cancellation token are passed; the request runs
                  // asynchronously and invoke returns before any location arrives.
                  Task currentLocation = fusedLocationProviderClient.getCurrentLocation(100, null);
                  if (currentLocation != null) {
                     CurrentLocationCallback callback = new CurrentLocationCallback(fragment, 0);
                     // The success handler wraps a callback bound to this fragment, so the
                     // location is delivered to the map screen later.
                     currentLocation.addOnSuccessListener(new TaskResultHandler(callback, 0));
                  }
               }
            }
            return done;
         }
         case 4: {
            // Same flow as kind 3 for the autocompleted address list; only the callback type and
            // the tags given to it and to TaskResultHandler differ (1 and 5 instead of 0 and 0).
            FragmentActivity hostActivity = (FragmentActivity) first;
            AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment) second;
            LocationSettingsResponse response = (LocationSettingsResponse) input;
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
         case 8: {
            // first is the presenter, second the postal code the request used, and input is the
            // failure.
            BasePresenter presenter = (OnboardingPresenter) first;
            String postalCode = (String) second;
            ResultException error = (ResultException) input;
            // getClass serves as a null check, so a null input throws NullPointerException here.
            error.getClass();
            // A NotFound error opens NotifyMeActivity with the postal code as an extra; any other
            // error goes to the presenter's generic handleError.
            if (error instanceof ResultException.NotFound) {
               OnboardingView view = (OnboardingView) presenter.view;
               if (view != null) {
                  OnboardingFragment fragment = (OnboardingFragment) view;
                  ClickGuard guard = fragment.getClickGuard();
                  // If the guard is already locked nothing opens; otherwise it is locked before
                  // the activity starts, so another failure arriving meanwhile is ignored.
                  if (!guard.locked) {
                     guard.locked = true;
                     Context context = fragment.getContext();
                     if (context != null) {
                        int requestId = NotifyMeActivity.REQUEST_ID;
                        Intent intent = new Intent(context, NotifyMeActivity.class);
                        intent.putExtra("EXTRA_POSTAL_CODE", postalCode);
                        context.startActivity(intent);
                     }
                     // Runs even when no context was available, so the guard is handed to
                     // DelayedActions with its pending jobs and a 700 ms delay on every path that
                     // locked it.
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
               // The binding is cast and null-checked by getClass before its loading widget is
               // hidden.
               FragmentOnboardingBinding binding = (FragmentOnboardingBinding) ((OnboardingFragment) onboardingView).binding;
               binding.getClass();
               ((FragmentOnboardingBinding) binding).loading.hide();
            }
            return done;
         }
         case 12: {
            // first is the presenter, second the phone the user asked to switch to, and input is
            // the failure.
            ChangeToBizumPresenter presenter = (ChangeToBizumPresenter) first;
            Phone phone = (Phone) second;
            ResultException error = (ResultException) input;
            error.getClass();
            // Only BadRequest errors are inspected further; every other error goes to handleError.
            if (error instanceof ResultException.BadRequest) {
               ResultError resultError = error.getError();
               List details;
               ResultError.ErrorDetail detail;
               // Only the first error detail decides the outcome; a missing error, null details or
               // an empty list leave detail null, code then stays null, matches neither known code
               // and the error goes to handleError.
               if (resultError != null && (details = resultError.getDetails()) != null && !details.isEmpty()) {
                  detail = (ResultError.ErrorDetail) details.get(0);
               } else {
                  detail = null;
               }
               ErrorCode code = null;
               if (detail != null) {
                  code = detail.getCode();
               }
               // PHONE_WITHOUT_BIZUM shows an information dialog naming the formatted phone, then
               // records a screen view with 15 even when the view is detached.
               if (code == ErrorCode.PHONE_WITHOUT_BIZUM) {
                  ChangeToBizumView view = (ChangeToBizumView) presenter.view;
                  if (view != null) {
                     Fragment fragment = (ChangeToBizumFragment) view;
                     Context context = fragment.requireContext();
                     context.getClass();
                     FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                     childFragmentManager.getClass();
                     // The tag lookup keeps at most one copy of the dialog; if one with this tag
                     // is already in the child manager, no new dialog is shown, though the screen
                     // view is still tracked.
                     if (childFragmentManager.findFragmentByTag("es.bridavia.tienda.common.view.dialogs.h") == null) {
                        InfoDialogFragment dialog = new InfoDialogFragment();
                        Integer icon = es.bridavia.tienda.R.drawable.img_default_alert;
                        String string = context.getString(es.bridavia.tienda.R.string.pay_with_bizum_alert_no_bizum);
                        string.getClass();
                        // The title is the resource string with the formatted phone substituted by
                        // String.format; copyOf with length 1 just yields the one-element argument
                        // array.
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
                  presenter.dependencies.tracker.track(new ScreenViewEvent(15));
               } else if (code == ErrorCode.AUTHENTICATION_REQUIRED) {
                  // detail is non-null here, because code can only equal a known value when a
                  // detail was read.
                  String reference = detail.getReference();
                  // With no reference or no attached view, the error is dropped without reaching
                  // handleError.
                  if (reference != null) {
                     ChangeToBizumView view = (ChangeToBizumView) presenter.view;
                     if (view != null) {
                        PaymentMethodType type = PaymentMethodType.BIZUM;
                        Provider provider = Provider.REDSYS;
                        PaymentMethodContext paymentContext = presenter.paymentContext;
                        AuthenticationType authenticationType = AuthenticationType.TOKEN_AUTH;
                        // The context describes a Bizum payment through Redsys with token
                        // authentication, keyed by the reference from the error detail and
                        // carrying the presenter's payment context.
                        AuthenticationContext authenticationContext = new AuthenticationContext(reference, type,
                              provider, paymentContext, authenticationType, null, null, false, false);
                        Fragment fragment = (ChangeToBizumFragment) view;
                        ChangeToBizumResult.AuthenticationRequired required = new ChangeToBizumResult.AuthenticationRequired(authenticationContext);
                        Intent intent = new Intent();
                        intent.putExtra("extra.RESULT", required);
                        // -1 is Activity.RESULT_OK; the result carries the AuthenticationRequired
                        // value under "extra.RESULT", and finishing the activity delivers it to
                        // the caller.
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
            // The error and the captured payment method go unchanged to the strategy, which
            // decides what happens next.
            strategy.onError(error, paymentMethod);
            return done;
         }
         case 14: {
            es.bridavia.tienda.common.view.fragment.BaseMvpFragment productFragment = (ProductDetailFragment) first;
            Product product = (Product) second;
            // input is the index of the tapped photo; unboxing a null Integer throws
            // NullPointerException.
            int position = (Integer) input;
            BasePresenter presenter = (ProductDetailPresenter) productFragment.getPresenter();
            product.getClass();
            // A null photo list ends the branch; a position outside the list throws
            // IndexOutOfBoundsException, and a null entry skips both tracking and navigation.
            List photos = product.getPhotos();
            if (photos != null) {
               Photo photo = (Photo) photos.get(position);
               if (photo != null) {
                  AnalyticsTracker tracker = presenter.dependencies.tracker;
                  String url = photo.getUrl();
                  // The click is tracked before the view is checked, so it is recorded even when
                  // the view or activity is gone.
                  tracker.track(new ClickEvent2(product, url));
                  ProductView view = (ProductView) presenter.view;
                  if (view != null) {
                     ProductDetailFragment fragment = (ProductDetailFragment) view;
                     FragmentActivity activity = fragment.getActivity();
                     if (activity != null) {
                        ProductImageZoomActivity.Params params = new ProductImageZoomActivity.Params(product,
                              position);
                        View fragmentView = fragment.getView();
                        String transitionName = activity.getString(es.bridavia.tienda.R.string.product_zoom_image_transition);
                        // The fragment's root view is paired with the transition name so the zoom
                        // screen can animate it as a shared element; the array holds exactly one
                        // pair.
                        ViewNamePair sharedElement = (new ViewNamePair[]{new ViewNamePair(fragmentView, transitionName)})[0];
                        Pair[] pairs = {Pair.create((View) sharedElement.first, (String) sharedElement.second)};
                        ActivityOptionsWrapper options = new ActivityOptionsWrapper(ActivityOptions.makeSceneTransitionAnimation(activity, pairs),
                              2);
                        // The zoom screen receives the product and the tapped index, for example
                        // position 2 opens on the third photo.
                        fragment.getImageZoomLauncher().launch(params, options);
                     }
                  }
               }
            }
            return done;
         }
         case 15: {
            // first is the row's view holder, second the events sink for the list, and input the
            // order line shown in that row.
            ShoppingListQuantityViewHolder holder = (ShoppingListQuantityViewHolder) first;
            ShoppingListDetailEvents events = (ShoppingListDetailEvents) second;
            OrderLine line = (OrderLine) input;
            line.getClass();
            Context context = holder.itemView.getContext();
            context.getClass();
            View actionButton = holder.binding.actionButton;
            // 0 is View.VISIBLE, so the button is shown on every bind, even if an earlier bind had
            // hidden it.
            actionButton.setVisibility(0);
            // The listener captures the line, context and button of this bind, replacing any
            // listener set when the holder showed another line; tag 0 marks a quantity row.
            actionButton.setOnClickListener(new ShoppingListDetailClickListener(events, line, context, actionButton, 0));
            return done;
         }
         case 16: {
            // Same as kind 15 for rows of unavailable products; only the listener's tag differs, 1
            // instead of 0.
            UnavailableProductViewHolder holder = (UnavailableProductViewHolder) first;
            ShoppingListDetailEvents events = (ShoppingListDetailEvents) second;
            OrderLine line = (OrderLine) input;
            line.getClass();
            Context context = holder.itemView.getContext();
            context.getClass();
            View actionButton = holder.binding.actionButton;
            actionButton.setVisibility(0);
            actionButton.setOnClickListener(new ShoppingListDetailClickListener(events, line, context, actionButton, 1));
            return done;
         }
      }
      // The other kinds were the libraries' own callbacks (TaggedFunctionLibraryParts).
      return done;
   }
}
