/*
 * Wraps a TextSwitchBinding as a view holder whose item view is the binding's root; case 0 of
 * MultiTypeAdapter creates and binds it.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextSwitchBinding;

public final class SectionTitleViewHolder extends RecyclerView.ViewHolder {
   public final TextSwitchBinding binding;

   public SectionTitleViewHolder(TextSwitchBinding binding) {
      super(binding.rootView);
      this.binding = binding;
   }
}
