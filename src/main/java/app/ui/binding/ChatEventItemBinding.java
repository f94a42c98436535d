/*
 * Inflates the chat event row layout and binds its one required TextView, keeping the LinearLayout
 * root under two fields, rootView and root, that point to the same object. inflate always builds
 * variant 0, and when the text view's lookup yields null it reports the missing ID's resource name
 * and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text2.ErrorReporter2;

import es.bridavia.tienda.R;

import androidx.viewbinding.ViewBinding;

public final class ChatEventItemBinding implements ViewBinding {
    /**
     * inflate only ever sets 0; other values can come only through the public constructor, and
     * getRoot ignores the value.
     */
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    /** The root under the name the chat's view holders read it by. */
    @NonNull
    public final LinearLayout root;

    public ChatEventItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView text,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every variant shares the same root view.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    @NonNull
    public static ChatEventItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false means the row is not added to parent; parent, when given, only supplies
        // layout parameters, and the caller decides when to add the row.
        View root = inflater.inflate(R.layout.item_chat_event, parent, false);
        int id;
        missingId: {
            id = R.id.tvText;
            TextView text = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (text == null) {
                break missingId;
            }

            return new ChatEventItemBinding((LinearLayout) root, text, 0);
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
