/*
 * The grid form of the quantity controller. It passes its own layout resource to the shared base
 * constructor and adds an id-to-view cache that is created when first used. The only difference
 * from the list form is the layout resource.
 */
package es.bridavia.designsystem.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import design.system.res.LayoutIds;

import java.util.HashMap;

public final class GridQuantityControllerNew extends QuantityControllerBase {
    private HashMap _$_findViewCache;

    @Override  // es.bridavia.designsystem.widgets.buttons.QuantityControllerBase
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // The id is boxed as the map key. On a miss, findViewById runs and its result is cached,
        // and a null result is looked up again on the next call.
        View view = (View) this._$_findViewCache.get(i2);
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(i2, view);
        }
        return view;
    }

    public GridQuantityControllerNew(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GridQuantityControllerNew(Context context, AttributeSet attributeSet, int i2) {
        // Supplies the grid layout resource; the two-argument constructor passes 0 as the default
        // style attribute.
        super(context, LayoutIds.design_system_grid_quantity_controller_new, attributeSet, i2);
    }
}
