package com.mikepenz.aboutlibraries.ui;





import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.model.product.Product;




import kotlin.Unit;
import kotlin.jvm.functions.Function2;








// Two-argument function whose behaviour is selected by the kind passed to the constructor.
public final class a_2 implements Function2 {
    /**
     * Selects the branch taken in invoke; any value other than 0 to 27 takes the default branch.
     */
    public final int a;

    public a_2(int kind) {
        a = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = a;
        Unit unit = Unit.INSTANCE;
        Integer countValue = null;
        Object found = null;
        boolean flag = false;
        switch (kind) {
            case 1:
                {
                    Product product = (Product) first;
                    EventProperties properties = (EventProperties) second;
                    // Both arguments are only null-checked, and the result is always Unit. Cases 1
                    // and 2 behave the same.
                    product.getClass();
                    properties.getClass();
                    return unit;
                }
        }
        // Every other kind is library code (a_2LibraryParts); nothing in the app builds it.
        return unit;
    }
}
