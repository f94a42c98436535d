// Stand-in for PdfView (com.pdfview.PDFView, JitPack Dmitry-Borodin/pdfview-android, which no
// registry here serves): only the members the app calls. fromFile(file).show() renders every page
// of the PDF with android.graphics.pdf.PdfRenderer, one under the other, at the view's width.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.IOException;

/**
 * Unlike the library's PDFView, which is a subsampling, zoomable image view that renders pages as
 * tiles, this stub draws every page at once into one tall bitmap, on the calling thread, and shows
 * it in a plain ImageView with no zoom.
 */
public class PDFView extends AppCompatImageView {

    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_START);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    /** Renders the file given to fromFile; a file that can't be read leaves the view empty. */
    public PDFView show() {
        if (file == null) {
            return this;
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            Bitmap[] pages = new Bitmap[renderer.getPageCount()];
            int height = 0;
            for (int index = 0; index < pages.length; index++) {
                try (PdfRenderer.Page page = renderer.openPage(index)) {
                    int pageHeight = Math.max(1, Math.round(width * (float) page.getHeight() / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, pageHeight, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages[index] = bitmap;
                    height += pageHeight;
                }
            }
            if (height == 0) {
                setImageDrawable(null);
                return this;
            }
            Bitmap document = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(document);
            int top = 0;
            for (Bitmap page : pages) {
                canvas.drawBitmap(page, 0, top, null);
                top += page.getHeight();
                page.recycle();
            }
            setImageBitmap(document);
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "Could not render " + file, e);
            setImageDrawable(null);
        }
        return this;
    }
}
