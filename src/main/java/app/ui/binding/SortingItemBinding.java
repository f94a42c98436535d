/*
 * Binds the sorting list item layout: it holds its ConstraintLayout root and the sort option text
 * view. inflate builds the layout, optionally adds it to the parent, and checks the two required
 * child IDs, reporting the first missing one.
 */
package app.ui.binding;

public final class SortingItemBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView sortOptionText;

    public SortingItemBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.TextView textView) {
        this.rootLayout = constraintLayout;
        this.sortOptionText = textView;
    }

    public static app.ui.binding.SortingItemBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent only sizes the layout parameters. Adding
        // the view to the parent is left to the explicit addView below.
        android.view.View inflate = layoutInflater.inflate(es.bridavia.tienda.R.layout.item_sorting, viewGroup, false);
        // When z is true the view joins the parent before the ID checks run, and it stays there
        // even if a check fails and null is returned.
        if (z) {
            viewGroup.addView(inflate);
        }
        // i holds the ID being checked, so the error message below names the first one that came
        // back null.
        int i = es.bridavia.tienda.R.id.tvSortOption;
        android.widget.TextView textView = (android.widget.TextView) android.support.v4.media.session.a_2.l(es.bridavia.tienda.R.id.tvSortOption, inflate);
        if (textView != null) {
            i = es.bridavia.tienda.R.id.tvSortTitle;
            // The title view is required but not stored: its result is only compared against null.
            if (((android.widget.TextView) android.support.v4.media.session.a_2.l(es.bridavia.tienda.R.id.tvSortTitle, inflate)) != null) {
                return new app.ui.binding.SortingItemBinding((androidx.constraintlayout.widget.ConstraintLayout) inflate, textView);
            }
        }
        // Reached when either lookup gives null. getResourceName turns i into its resource name
        // for the report, and the method then returns null instead of a binding.
        app.text2.ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final android.view.View getRoot() {
        return this.rootLayout;
    }
}
