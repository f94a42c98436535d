package adapters;

import com.pedrogomez.renderers.ListAdapteeCollection;

import app.adapters.RendererAdapter;
import rendering.RendererRegistry;

/** The licence list's adapter: the libraries drawn by LicenseRenderer. */
public final class LicenseListAdapter extends RendererAdapter {
    public LicenseListAdapter(RendererRegistry rendererBuilder) {
        super(rendererBuilder);
    }

    /** Replaces the libraries shown (the caller then notifies the change). */
    public void setCollection(ListAdapteeCollection collection) {
        setAdaptee(collection);
    }
}
