/*
 * Packs several descriptor and type operations into one function class, and the kind field picks a
 * branch of invoke. Kinds 0 and 1 read types from a callable descriptor, while kinds 2 and 3 test
 * an unwrapped type and return a Boolean boxed as Any. Any other kind registers a Spliterator
 * entry on a function enhancement builder and returns Unit. Each branch casts its argument to the
 * type it expects, so a mismatched value throws ClassCastException.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.resolve.ReturnValueStatus
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

// One function object per operation; [kind] selects which one runs.
class SignatureFunction(@JvmField val kind: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (kind) {
        // Throws NullPointerException when H() returns null.
        0 -> (value as CallableMemberDescriptor).H()!!.type

        // Throws NullPointerException when the descriptor has no return type.
        1 -> (value as CallableMemberDescriptor).returnType!!

        2 -> {
            val type = value as UnwrappedType
            type is RawType
        }

        3 -> {
            // A null descriptor yields false. Otherwise both its name and DescriptorUtilsKt.c of
            // it must equal the matching JavaToKotlinClassMap.f values.
            val descriptor = (value as UnwrappedType).D0().w()
            if (descriptor == null) {
                false
            } else {
                descriptor.name == JavaToKotlinClassMap.f.a.g() &&
                        DescriptorUtilsKt.c(descriptor) == JavaToKotlinClassMap.f
            }
        }

        else -> {
            // Reached for every kind outside 0 to 3, including negative values.
            val builder = value as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
            builder.b(
                "java/util/" + "Spliterator",
                PredefinedEnhancementInfoKt.b,
                PredefinedEnhancementInfoKt.b,
            )
            ReturnValueStatus.MustUse
            Unit
        }
    }

    /**
     * Shared instances cover kinds 0 to 3; the builder branch has no shared instance here.
     */
    companion object {

        @JvmField
        val valueTypeGetter = SignatureFunction(0)

        @JvmField
        val returnTypeGetter = SignatureFunction(1)

        @JvmField
        val rawTypeCheck = SignatureFunction(2)

        @JvmField
        val fqNameMatchCheck = SignatureFunction(3)
    }
}
