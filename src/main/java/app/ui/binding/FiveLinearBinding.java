/*
 * Holds a LinearLayout root and four LinearLayout sections supplied by the caller; getRoot returns
 * only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/** View binding backed by a [LinearLayout] root and four nested layouts. */
public final class FiveLinearBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final LinearLayout sectionFour;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionTwo;

    /**
     * Sections are passed in the order one, two, three, four, while the fields are declared four,
     * one, three, two; since all share one type, a misordered call compiles and binds the wrong
     * section.
     */
    public FiveLinearBinding(LinearLayout root, LinearLayout sectionOne, LinearLayout sectionTwo,
            LinearLayout sectionThree, LinearLayout sectionFour) {
        this.root = root;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
