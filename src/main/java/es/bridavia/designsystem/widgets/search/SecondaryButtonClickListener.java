/*
 * Adapts a no-argument function to View.OnClickListener. Every click runs the block and ignores
 * the view.
 */
package es.bridavia.designsystem.widgets.search;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class SecondaryButtonClickListener implements View.OnClickListener {
   final Function0 block;

   @Override
   public final void onClick(View view) {
      this.block.invoke();
   }

   SecondaryButtonClickListener(Function0 block) {
      this.block = block;
   }
}
