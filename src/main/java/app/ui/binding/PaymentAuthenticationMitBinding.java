/*
 * Inflates the fragment_payment_authentication_mit layout and binds seven required children, of
 * which it keeps six: two buttons, a LinearLayout of authorization info and three text views,
 * alongside the ConstraintLayout root. inflate looks the IDs up one at a time in a fixed order.
 * The first lookup that yields null stops the search, its resource name goes to ErrorReporter2,
 * and null is returned instead of a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.text2.ErrorReporter2;

import es.bridavia.tienda.R;

import androidx.viewbinding.ViewBinding;

public final class PaymentAuthenticationMitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final LinearLayout authorizationInfo;

    @NonNull
    public final TextView explanation;

    @NonNull
    public final TextView reminder;

    @NonNull
    public final TextView title;

    public PaymentAuthenticationMitBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button continueButton,
            @NonNull LinearLayout authorizationInfo,
            @NonNull TextView explanation,
            @NonNull TextView reminder,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.authorizationInfo = authorizationInfo;
        this.explanation = explanation;
        this.reminder = reminder;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentAuthenticationMitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the inflated root itself; with attachToRoot true, LayoutInflater would return the parent
        // instead.
        View root = inflater.inflate(R.layout.fragment_payment_authentication_mit, parent, false);
        // attachToParent true needs a non-null parent. The root is added before any lookup, so it
        // stays in parent even when a required view then turns out to be missing.
        if (attachToParent) {
            parent.addView(root);
        }
        // Holds the ID under test at each break, so the report below names the missing view.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button cancelButton = (Button) android.support.v4.media.session.a_2.l(id, root);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            Button continueButton = (Button) android.support.v4.media.session.a_2.l(id, root);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.ivMIT;
            // Checked for presence only; the image is not passed to the constructor, so the
            // binding has no field for it.
            ImageView ivMIT = (ImageView) android.support.v4.media.session.a_2.l(id, root);
            if (ivMIT == null) {
                break missingId;
            }

            id = R.id.llAuthorizationInfo;
            LinearLayout authorizationInfo = (LinearLayout) android.support.v4.media.session.a_2.l(id, root);
            if (authorizationInfo == null) {
                break missingId;
            }

            id = R.id.tvExplanation;
            TextView explanation = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (explanation == null) {
                break missingId;
            }

            id = R.id.tvReminder;
            TextView reminder = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (reminder == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (title == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here, after all lookups have passed.
            return new PaymentAuthenticationMitBinding((ConstraintLayout) root, cancelButton,
                    continueButton, authorizationInfo, explanation, reminder, title);
        }
        // Only the first missing view is named: if btnContinue and tvTitle were both absent, the
        // message names btnContinue, since the search stops there.
        ErrorReporter2.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
