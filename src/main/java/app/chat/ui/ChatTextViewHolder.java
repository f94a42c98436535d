/*
 * Keeps a StateTextBinding and a click callback for a text chat row; the ChatFragmentCallback is
 * stored as a plain Function1.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function1;

import app.ui.binding.StateTextBinding;

public final class ChatTextViewHolder extends BaseViewHolder {
    public final StateTextBinding binding;
    public final Function1<Object, Object> onClick;

    public ChatTextViewHolder(StateTextBinding binding, ChatFragmentCallback onClick) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
    }
}
