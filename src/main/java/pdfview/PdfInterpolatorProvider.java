/*
 * Each newInstance call builds a new PdfViewDecoder from the held PDFView and its J0 and K0
 * fields, throwing NullPointerException if J0 is null.
 */
package pdfview;

import com.pdfview.PDFView;

import factory.InstanceFactory;

import java.util.Objects;

final public class PdfInterpolatorProvider implements InstanceFactory
{
    final public com.pdfview.PDFView pdfView;

    public PdfInterpolatorProvider(final com.pdfview.PDFView pdfView)
    {
        this.pdfView = pdfView;
    }

    @Override
    public final Object newInstance()
    {
        int ignored = PDFView.L0;

        return new PdfViewDecoder(
                pdfView,
                Objects.requireNonNull(pdfView.J0),
                pdfView.K0);
    }
}
