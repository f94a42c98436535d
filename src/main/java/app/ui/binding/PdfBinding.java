package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.pdfview.PDFView;

/** View binding backed by a [LinearLayout] root, a Toolbar binding and a PDFView. */
public final class PdfBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final LoginBinding appBar;

    public final PDFView pdfView;

    /**
     * appBar is a LoginBinding rather than a view. getRoot returns the LinearLayout, not the
     * toolbar or the PDF view.
     */
    public PdfBinding(LinearLayout root, LoginBinding appBar, PDFView pdfView) {
        this.root = root;
        this.appBar = appBar;
        this.pdfView = pdfView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
