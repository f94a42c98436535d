/*
 * Passes the map and case-insensitivity flag to p_2, and prints its entries after "Parameters".
 */
package headers;

import io.ktor.util.p_2;

import java.util.Map;

public final class ParametersImpl extends p_2 implements ShoppingListDetail {
    public ParametersImpl(Map map, boolean caseInsensitive) {
        super(map, caseInsensitive);
    }

    public final String toString() {
        return "Parameters " + entries();
    }
}
