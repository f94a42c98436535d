/*
 * Supplies the stored Java type; kind does not affect the result, since every branch returns the
 * same field.
 */
package app.reflect;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

public final class TypeHolder implements Function0 {
    public final Type javaType;
    public final int kind;

    /**
     * The type is stored as given, with no null check.
     */
    public TypeHolder(final int index, final Type javaType) {
        kind = index;
        this.javaType = javaType;
    }

    @Override
    public final Type invoke() {
        switch (this.kind) {
            case 0:
                return javaType;
            case 1:
                return javaType;
            case 2:
                return javaType;
            default:
                return javaType;
        }
    }
}
