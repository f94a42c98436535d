/*
 * Holds a ConstraintLayout root, a header kept as a LoginBinding and a PDFView from the
 * com.pdfview library; the constructor stores them and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pdfview.PDFView;

import androidx.viewbinding.ViewBinding;

public final class PdfBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding object rather than a View.
     */
    @NonNull
    public final LoginBinding header;

    @NonNull
    public final PDFView pdfView;

    public PdfBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull LoginBinding header,
            @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.header = header;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
