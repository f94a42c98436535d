/*
 * Creates a ReviewOrderLinesViewModel through the companion's newInstance on each invoke. The
 * shared INSTANCE is wrapped in a Lazy by ReviewOrderLinesActivity, so it runs once per activity.
 */
package es.bridavia.tienda.modules.cart.activity;

import es.bridavia.tienda.feature.cart.presentation.ReviewOrderLinesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda<ReviewOrderLinesViewModel> implements Function0<ReviewOrderLinesViewModel> {
   public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

   @Override
   public final ReviewOrderLinesViewModel invoke() {
      return ReviewOrderLinesViewModel.Companion.newInstance();
   }

   ViewModelInitializer() {
      super(0);
   }
}
