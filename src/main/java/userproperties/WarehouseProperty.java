package userproperties;

import analytics.NamedValue;

public final class WarehouseProperty extends NamedValue {
    public final String value;
    /** The same warehouse, under the name the MO tracker reads it by. */
    public final String warehouseId;

    public WarehouseProperty(String str) {
        super();
        // getClass() throws NullPointerException for a null warehouse, so value() never returns
        // null.
        str.getClass();
        this.value = str;
        this.warehouseId = str;
    }

    @Override
    public final String name() {
        return "warehouse";
    }

    @Override
    public final Object value() {
        return this.value;
    }
}
