/*
 * Lazily supplies the value parameter of a property setter for kind 0, or the result of
 * KotlinKPropertyKt.a on the setter with false for other kinds.
 */
package app.reflect;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.KotlinKParameter;
import kotlin.reflect.jvm.internal.KotlinKProperty;
import kotlin.reflect.jvm.internal.KotlinKPropertyKt;
import kotlin.reflect.jvm.internal.TypeParameterTable;
import kotlin.reflect.jvm.internal.impl.km.KmValueParameter;

public final class SetterParameterFactory implements Function0 {
    public final KotlinKProperty.Setter setter;
    public final int kind;

    public SetterParameterFactory(final KotlinKProperty.Setter setter, final int index) {
        kind = index;
        this.setter = setter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final KotlinKProperty.Setter setter = this.setter;
                // When D().e.i holds a KmValueParameter, a KotlinKParameter of kind VALUE is
                // built. Its third argument is the size of D().d(), for example 1 when that list
                // has one entry, and its type parameter table comes from the lazy D().j. A null
                // entry gives a default setter value parameter instead.
                final KmValueParameter param = setter.D().e.i;
                return param != null
                        ? new KotlinKParameter(setter, param, setter.D().d().size(),
                        KParameter.Kind.VALUE, (TypeParameterTable) ((Lazy) setter.D().j).getValue())
                        : new KotlinKProperty.Setter.DefaultSetterValueParameter(setter.D());
            }
            default:
                return KotlinKPropertyKt.a(setter, false);
        }
    }
}
