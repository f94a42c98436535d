package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.model.draft.Draft;

// Switch map from draft origins to the case numbers used in switches over them.
public abstract class DraftOriginMap {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$draft$Draft$Origin;

    static {
        // The array is sized to Draft.Origin, and unlisted origins stay 0. A missing constant is
        // skipped instead of failing class initialization.
        int[] origins = new int[Draft.Origin.values().length];
        try {
            origins[Draft.Origin.FROM_MERGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            origins[Draft.Origin.EDIT_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$model$draft$Draft$Origin = origins;
    }
}
