/*
 * Pairs a TextSwitchBinding with a no-argument Function0 callback and passes the binding's root
 * view to RecyclerView.ViewHolder as the item view, so code that binds rows can reach both.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import app.ui.binding.TextSwitchBinding;

public final class CallbackViewHolder extends RecyclerView.ViewHolder {
   public final TextSwitchBinding binding;
   public final Function0 callback;

   public CallbackViewHolder(TextSwitchBinding binding, Function0 callback) {
      super(binding.rootView);
      this.binding = binding;
      this.callback = callback;
   }
}
