/*
 * Wraps a SectionTitleBinding in a RecyclerView row holder, using the binding's root view as the
 * item view and keeping the binding for later binds.
 */
package app.swipe.action;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SectionTitleBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final SectionTitleBinding binding;

    public BindingViewHolder(SectionTitleBinding sectionTitleBinding) {
        super(sectionTitleBinding.rootView);
        this.binding = sectionTitleBinding;
    }
}
