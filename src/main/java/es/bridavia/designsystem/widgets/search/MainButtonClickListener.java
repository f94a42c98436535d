/*
 * Adapts a no-argument function to View.OnClickListener. Each click invokes the block and ignores
 * the view.
 */
package es.bridavia.designsystem.widgets.search;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class MainButtonClickListener implements View.OnClickListener {
   final Function0 block;

   @Override
   public final void onClick(View view) {
      this.block.invoke();
   }

   MainButtonClickListener(Function0 block) {
      this.block = block;
   }
}
