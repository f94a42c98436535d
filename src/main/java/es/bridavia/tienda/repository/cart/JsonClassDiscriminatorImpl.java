/*
 * Runtime instance of the JsonClassDiscriminator annotation that the cart error serializers attach
 * to their descriptors. The type code picks the discriminator key: 0, 1 and 2 give "code", and any
 * other value gives "layout". equals, hashCode and toString follow the same split, so each
 * instance behaves like the annotation with that key.
 */
package es.bridavia.tienda.repository.cart;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class JsonClassDiscriminatorImpl implements JsonClassDiscriminator {

    /**
     * Only the grouping matters, 0 to 2 versus everything else.
     */
    public final int type;

    public JsonClassDiscriminatorImpl(int type) {
        this.type = type;
    }

    @Override
    public final Class annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        switch (type) {
            case 0:
                return "code";
            case 1:
                return "code";
            case 2:
                return "code";
            default:
                return "layout";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (type) {
            case 0:
                return obj instanceof JsonClassDiscriminator && "code".equals(((JsonClassDiscriminator) obj).discriminator());
            case 1:
                return obj instanceof JsonClassDiscriminator && "code".equals(((JsonClassDiscriminator) obj).discriminator());
            case 2:
                return obj instanceof JsonClassDiscriminator && "code".equals(((JsonClassDiscriminator) obj).discriminator());
            default:
                return obj instanceof JsonClassDiscriminator && "layout".equals(((JsonClassDiscriminator) obj).discriminator());
        }
    }

    @Override
    public final int hashCode() {
        switch (type) {
            case 0:
                return 706652809;
            case 1:
                return 706652809;
            case 2:
                return 706652809;
            default:
                return -1746207666;
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=code)";
            case 1:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=code)";
            case 2:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=code)";
            default:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=layout)";
        }
    }
}
