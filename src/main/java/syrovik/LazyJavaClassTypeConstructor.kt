/*
 * Builds the type constructor for a LazyJavaClassDescriptor, reporting that descriptor as both its
 * declaration and its classifier, and taking its parameters from the descriptor's declared type
 * parameters through the function held in supertypes. c() derives the supertype list: it converts
 * and enhances each immediate Java supertype, then filters them, after which it may append a
 * substituted type for classDescriptor.j and a pure-implementation superclass. Unresolved Java
 * supertypes are reported through classDescriptor.o.a.f, and an empty result falls back to a
 * single type from classDescriptor.o.a.o.f().e().
 */
package syrovik

import app.signature.LazySignatureParts
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.MappingUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.FakePureImplementationsProvider
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributesKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.types.AbstractClassTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.Variance

class LazyJavaClassTypeConstructor(
        private val classDescriptor: LazyJavaClassDescriptor
) : AbstractClassTypeConstructor(classDescriptor.o.a.a) {

    // Lazily computed type parameters of the class
    private val supertypes = classDescriptor.o.a.a.c { classDescriptor.declaredTypeParameters }

    /**
     * The returned list has a fixed order: filtered Java supertypes in the order
     * classDescriptor.i.b() yields them, then the classDescriptor.j substitution, then the
     * pure-implementation superclass; its capacity covers the Java supertypes alone.
     */
    override fun c(): Collection<KotlinType> {
        val immediateSupertypes = classDescriptor.i.b()
        val result = ArrayList<KotlinType>(immediateSupertypes.size)
        // Collects Java supertypes whose type resolves to a NotFoundClasses.MockClassDescriptor,
        // so they can be reported together once the loop ends.
        val incompleteSupertypes = ArrayList<JavaClassifierType>(0)

        // Name from the string argument of the JvmAnnotationNames.p annotation, kept only when it is not the root and lies under StandardNames.k
        val fakeJavaLangSuperKotlinFqName = classDescriptor.F
                .h(JvmAnnotationNames.p)
                ?.a()?.values?.firstOrNull()
                ?.let { it as? StringValue }
                ?.a?.let {
                    // A string that FqNamesUtilKt.a rejects gives null, so no annotation-derived
                    // superclass is used and the provider branch below runs instead.
                    if (FqNamesUtilKt.a(it)) {
                        FqName(it)
                    } else {
                        null
                    }
                }?.let {
                    if (!it.a.c() && it.a.h(StandardNames.k)) it else null
                }

        // Resolves that name, or else the FakePureImplementationsProvider entry for this class, to a type over this class's type parameters
        val purelyInheritedSuperClass: KotlinType? = if (fakeJavaLangSuperKotlinFqName != null) {
            val fakeJavaLangSuperKotlinClassId = fakeJavaLangSuperKotlinFqName.a
            (classDescriptor
                    .o.a.o.b0(fakeJavaLangSuperKotlinFqName.b())
                    .m() as AbstractScopeAdapter)
                    .f(fakeJavaLangSuperKotlinClassId.g(), NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        } else {
            // A class with no entry in FakePureImplementationsProvider.b gives null here, and then
            // no pure superclass is added.
            FakePureImplementationsProvider.b[DescriptorUtilsKt.g(classDescriptor)]?.let {
                val fakeJavaLangSuper = it.a
                (classDescriptor
                        .o.a.o.b0(it.b())
                        .m() as AbstractScopeAdapter)
                        .f(fakeJavaLangSuper.g(), NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
            }
        }?.let { cl ->
            val numberOfTypeParameters = cl.h().parameters.size
            val purelyInheritedTypeParameters = classDescriptor.z.parameters

            // When the counts match, every parameter of this class is projected invariantly, in
            // order: a class with <K, V> against a two-parameter target yields target<K, V>.
            if (purelyInheritedTypeParameters.size == numberOfTypeParameters) {
                val invariantProjectionForAllTypeParameters = purelyInheritedTypeParameters.map {
                    TypeProjectionImpl(it.n(), Variance.INVARIANT)
                }
                KotlinTypeFactory.c(TypeAttributes.c, cl, invariantProjectionForAllTypeParameters)
            } else if (purelyInheritedTypeParameters.size == 1 && numberOfTypeParameters > 1 && fakeJavaLangSuperKotlinFqName == null) {
                val invariantProjectionOfTypeParameter = TypeProjectionImpl(purelyInheritedTypeParameters.first().n(), Variance.INVARIANT)
                KotlinTypeFactory.c(
                        TypeAttributes.c,
                        cl,
                        List(numberOfTypeParameters) { invariantProjectionOfTypeParameter }
                )
            } else {
                null
            }
        }

        for (javaType: JavaClassifierType in immediateSupertypes) {
            // Each supertype is converted with SUPERTYPE usage and then enhanced; when enhancement
            // returns null, the unenhanced type is kept.
            val kotlinType = classDescriptor.o.d.d(
                    javaType, JavaTypeAttributesKt.a(TypeUsage.SUPERTYPE, false, null, 7))
            val enchancedType = classDescriptor.o.a.r.b(
                    LazySignatureParts(null, false, classDescriptor.o, AnnotationQualifierApplicabilityType.TYPE_USE, true),
                    kotlinType,
                    emptyList(),
                    null,
                    false) ?: kotlinType

            val realUpperType = enchancedType.D0()

            if (realUpperType.w() is NotFoundClasses.MockClassDescriptor) {
                incompleteSupertypes.add(javaType)
            }

            // Skipping the supertype equal to the pure superclass keeps it from appearing twice,
            // because that type is appended after the loop; types that KotlinBuiltIns.x accepts
            // are also dropped.
            if (realUpperType != purelyInheritedSuperClass?.D0() &&
                    !KotlinBuiltIns.x(enchancedType)) {
                result.add(enchancedType)
            }
        }

        // When classDescriptor.j is set, its type is rewritten through the replacement map from
        // MappingUtilKt.a; a null substitution adds nothing.
        classDescriptor.j?.let { cl ->
            val replacementMap = MappingUtilKt.a(cl, classDescriptor)
            val substituted =
                    TypeSubstitutor(replacementMap).h(cl.n(), Variance.INVARIANT)
            if (substituted != null) {
                result.add(substituted)
            }
        }

        purelyInheritedSuperClass?.let {
            result.add(it)
        }

        if (incompleteSupertypes.isNotEmpty()) {
            // The incomplete supertypes are reported in one call, each mapped through x(), and
            // only when at least one exists.
            classDescriptor.o.a.f.a(classDescriptor, incompleteSupertypes.map { it.x() })
        }

        // An empty result, for example when every supertype was filtered out and nothing was
        // appended, returns the single fallback type instead of an empty list.
        return if (result.isNotEmpty()) result.toList() else listOf(classDescriptor.o.a.o.f().e())
    }

    override fun y(): Boolean = true

    /**
     * Calls the function held in supertypes on each access, so the list comes from
     * classDescriptor.declaredTypeParameters.
     */
    override fun getParameters(): List<TypeParameterDescriptor> = supertypes()

    override fun l_3(): ClassDescriptor = classDescriptor

    override fun w(): ClassifierDescriptor = classDescriptor

    override fun g(): SupertypeLoopChecker = classDescriptor.o.a.m

    override fun toString(): String = classDescriptor.name.b()
}
