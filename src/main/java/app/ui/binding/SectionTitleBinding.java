/*
 * Inflates the viewgroup_section_title layout, whose root is itself a TextView, and stores that
 * one view under both rootView and label.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text2.ErrorReporter2;

import es.bridavia.tienda.R;

import androidx.viewbinding.ViewBinding;

public final class SectionTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView label;

    public SectionTitleBinding(
            @NonNull TextView rootView,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the TextView itself, which the casts below
        // rely on; addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.viewgroup_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            ErrorReporter2.report("rootView");
            return null;
        }
        // Both fields receive the same root object; a root that is not a TextView throws
        // ClassCastException here.
        TextView view = (TextView) root;
        return new SectionTitleBinding((TextView) root, view);
    }

}
