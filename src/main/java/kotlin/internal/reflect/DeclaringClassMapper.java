/*
 * Provides two shared Function1 instances over KClass. Mode 0 finds the Kotlin class of a class's
 * Java declaring class, and any other mode returns the class's type parameters.
 */
package kotlin.internal.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeclaringClassMapper implements Function1 {
    public static final DeclaringClassMapper declaringClassMapper = new DeclaringClassMapper(0);
    public static final DeclaringClassMapper typeParametersMapper = new DeclaringClassMapper(1);
    public final int mode;

    public DeclaringClassMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Class declaringClass;
                KClass kClass = (KClass) obj;
                kClass.getClass();
                // The Java class is asked for its declaring class only when kClass.i() is true,
                // and a top-level class has none, so both paths can end in null.
                if (kClass.i()) {
                    declaringClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass).getDeclaringClass();
                } else {
                    declaringClass = null;
                }
                if (declaringClass != null) {
                    return Reflection.getOrCreateKotlinClass(declaringClass);
                }
                return null;
            default:
                KClass kClass2 = (KClass) obj;
                kClass2.getClass();
                return kClass2.getTypeParameters();
        }
    }
}
