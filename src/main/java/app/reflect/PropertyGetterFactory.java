/*
 * Lazily supplies, for a zero-argument property, either a new Getter wrapping it (kind 0) or the
 * result of ReflectKPropertyKt.a on the property, its C() value and null (any other kind).
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KotlinKProperty0;
import kotlin.reflect.jvm.internal.ReflectKPropertyKt;

public final class PropertyGetterFactory implements Function0 {
    public final int kind;
    public final KotlinKProperty0 property;

    /**
     * The property is only stored here; nothing about it is computed until invoke runs.
     */
    public PropertyGetterFactory(final KotlinKProperty0 property, final int index) {
        kind = index;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new KotlinKProperty0.Getter(property);
            default:
                return ReflectKPropertyKt.a(property, property.C(), null);
        }
    }
}
