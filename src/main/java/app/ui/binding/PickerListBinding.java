/*
 * Binds a picker dialog layout with two options and a cancel control. inflate looks up seven
 * children in a fixed order and builds a classId 0 binding. A second constructor marks classId 1
 * and fills the same fields with a Group and TextViews in place of LinearLayouts. getRoot returns
 * the root whichever classId is set, and a failed lookup yields null after the missing ID is
 * reported.
 */
package app.ui.binding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;

/** View binding for a two-option picker layout. */
public final class PickerListBinding implements androidx.viewbinding.ViewBinding {
    public final int classId;

    public final ConstraintLayout root;

    public final ImageView firstIcon;

    /**
     * Typed View because classId 0 stores a LinearLayout here and classId 1 stores a Group.
     */
    public final View cancelLayout;

    /**
     * Holds a LinearLayout under classId 0 but a TextView under classId 1, so callers must check
     * classId before casting; the same holds for secondOptionLayout.
     */
    public final View firstOptionLayout;

    public final TextView firstText;

    public final ImageView secondIcon;

    public final View secondOptionLayout;

    public final AppCompatTextView secondText;

    public PickerListBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon,
            LinearLayout cancelLayout, LinearLayout firstOptionLayout,
            LinearLayout secondOptionLayout, TextView firstText,
            AppCompatTextView secondText) {
        classId = 0;
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.cancelLayout = cancelLayout;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Argument order differs from the first constructor: the two TextViews come before the two
     * AppCompatTextViews, and firstOptionLayout and secondOptionLayout receive text views.
     */
    public PickerListBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon,
            Group cancelLayout, TextView firstText, TextView firstOptionLayout,
            AppCompatTextView secondText, AppCompatTextView secondOptionLayout) {
        classId = 1;
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.cancelLayout = cancelLayout;
        this.firstText = firstText;
        this.firstOptionLayout = firstOptionLayout;
        this.secondText = secondText;
        this.secondOptionLayout = secondOptionLayout;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same ConstraintLayout, so classId does not change the root.
        return switch (classId) {
            case 0 -> root;
            default -> root;
        };
    }

    public static PickerListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        final View rootView;
        int id;
        missingId: {
            // parent only supplies layout parameters; the inflated view is not added to it.
            rootView = inflater.inflate(R.layout.dialog_fragment_picker_list, parent, false);
            ImageView firstIcon;
            id = R.id.ivFirstOption;
            firstIcon = (ImageView) a_2.l(id, rootView);
            if (firstIcon != null) {
                id = R.id.ivSecondOption;
                ImageView secondIcon = (ImageView) a_2.l(id, rootView);
                if (secondIcon != null) {
                    id = R.id.llCancel;
                    LinearLayout cancelLayout = (LinearLayout) a_2.l(id, rootView);
                    if (cancelLayout != null) {
                        id = R.id.llFirstOption;
                        LinearLayout firstOptionLayout = (LinearLayout) a_2.l(id, rootView);
                        if (firstOptionLayout != null) {
                            id = R.id.llSecondOption;
                            LinearLayout secondOptionLayout = (LinearLayout) a_2.l(id, rootView);
                            if (secondOptionLayout != null) {
                                id = R.id.tvFirstOption;
                                TextView firstText = (TextView) a_2.l(id, rootView);
                                if (firstText != null) {
                                    id = R.id.tvSecondOption;
                                    AppCompatTextView secondText = (AppCompatTextView) a_2.l(id, rootView);
                                    if (secondText != null) {
                                        // rootView is cast to ConstraintLayout here, so the
                                        // layout's root must be one; the LinearLayout constructor
                                        // sets classId 0.
                                        return new PickerListBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
                                                cancelLayout, firstOptionLayout, secondOptionLayout, firstText, secondText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only reached through break; for example, if llFirstOption is absent, id still holds
        // R.id.llFirstOption and the remaining three lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter2.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
