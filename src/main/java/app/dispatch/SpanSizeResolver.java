package app.dispatch;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid's span lookup for a given column count (the home grid's: 2). */
public abstract class SpanSizeResolver extends GridLayoutManager.SpanSizeLookup {
    public final int columns;

    public SpanSizeResolver(int columns) {
        this.columns = columns;
    }
}
