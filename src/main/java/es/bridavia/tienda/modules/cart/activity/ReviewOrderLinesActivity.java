/*
 * An activity that hosts a lazily created ReviewOrderLinesViewModel. initInjection reads the
 * config that IntentFactory.createIntent stored under "EXTRA_CONFIG" and builds a Dagger component
 * with a module holding that config. It then registers the component by its class. initView
 * subscribes to cart events and adds the view model through BaseActivity.addFragment. Each cart
 * event opens the navigator with the event's order lines for a temporary cart.
 */
package es.bridavia.tienda.modules.cart.activity;

import android.content.Context;
import android.content.Intent;

import app.base.BaseActivity;
import app.base.ComponentHostActivity;
import es.bridavia.tienda.core.cart.CartType;
import es.bridavia.tienda.domain.tracking.SearchSource;
import es.bridavia.tienda.feature.cart.di.DaggerReviewOrderLinesComponent;
import es.bridavia.tienda.feature.cart.di.ReviewOrderLinesComponent;
import es.bridavia.tienda.feature.cart.di.ReviewOrderLinesModule;
import es.bridavia.tienda.feature.cart.event.CartEvent;
import es.bridavia.tienda.feature.cart.presentation.ReviewOrderLinesViewModel;
import es.bridavia.tienda.feature.request.CartRequest;
import es.bridavia.tienda.framework.extensions.IntentExtras;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewOrderLinesActivity extends ComponentHostActivity {
   /**
    * A single factory instance, built through the marker constructor with a null marker.
    */
   public static final ReviewOrderLinesActivity.IntentFactory companion = new ReviewOrderLinesActivity.IntentFactory(null);
   /**
    * getViewModel returns the same instance on every call after the first, which creates it
    * through ViewModelInitializer.
    */
   private final Lazy viewModel$delegate = LazyKt.lazy(ViewModelInitializer.INSTANCE);

   private final ReviewOrderLinesViewModel getViewModel() {
      Lazy viewModel = this.viewModel$delegate;
      return (ReviewOrderLinesViewModel)viewModel.getValue();
   }

   @Override
   public void initView() {
      this.getViewModel().setOnCartEventListener(new Function1() {
         public final void onEvent(CartEvent it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The order lines come from the event. The cart type is always TEMP_CART and the
            // search source is always REVIEW_ORDER_LINES.
            CartRequest.Params params = new CartRequest.Params(it.getOrderLines(), CartType.TEMP_CART, true, SearchSource.Type.REVIEW_ORDER_LINES);
            ReviewOrderLinesActivity.this.getNavigator().navigateTo(ReviewOrderLinesActivity.this, params);
         }

         @Override
         public Object invoke(Object event) {
            onEvent((CartEvent)event);
            return Unit.INSTANCE;
         }
      });
      // The view model is added under the tag supplied by ReviewOrderLinesViewModel.Companion.
      BaseActivity.addFragment(this, this.getViewModel(), ReviewOrderLinesViewModel.Companion.getTag(), 0, 4, null);
   }

   @Override
   public void onBackPressed() {
      // super.onBackPressed is not called, so any default back handling happens only if the view
      // model does it.
      this.getViewModel().onBackPressed();
   }

   @Override
   public void initInjection() {
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "intent");
      // The key must match the one written in createIntent. The config read here is passed into
      // the Dagger module.
      ReviewOrderLinesPresenter$Config config = (ReviewOrderLinesPresenter$Config)IntentExtras.getExtra(intent, "EXTRA_CONFIG");
      DaggerReviewOrderLinesComponent.Builder builder = DaggerReviewOrderLinesComponent.builder();
      builder.applicationComponent(this.getApplicationComponent());
      builder.activityModule(this.getActivityModule());
      builder.reviewOrderLinesModule(new ReviewOrderLinesModule(config));
      ReviewOrderLinesComponent component = builder.build();
      Intrinsics.checkNotNullExpressionValue(component, "component");
      // The component is registered under its class, which is the key for later lookups.
      this.registerComponent(ReviewOrderLinesComponent.class, component);
   }

   public static final class IntentFactory {
      private IntentFactory() {
      }

      /**
       * Produces the only intent shape that initInjection reads: an explicit intent for this
       * activity carrying config under "EXTRA_CONFIG".
       */
      public final Intent createIntent(Context context, ReviewOrderLinesPresenter$Config config) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(config, "config");
         Intent intent = new Intent(context, ReviewOrderLinesActivity.class);
         intent.putExtra("EXTRA_CONFIG", config);
         return intent;
      }

      /**
       * The public entry point, which is used with a null marker for the companion field and
       * delegates to the private constructor.
       */
      public IntentFactory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
