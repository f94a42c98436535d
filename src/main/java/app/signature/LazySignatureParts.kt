/*
 * Supplies the lazy Java resolver's view of a signature to AbstractSignatureParts, answering its
 * hooks from the resolver context and from KotlinType instances. Each override casts the incoming
 * marker to a KotlinType, so passing any other marker implementation throws ClassCastException.
 * isTypeQualifierAnnotation decides whether an annotation counts as a type qualifier. It checks
 * possibly-external descriptors first, then lazy Java annotations, then the annotation's declared
 * targets.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

class LazySignatureParts(
    @JvmField val annotated: Annotated?,
    @JvmField val isNullable: Boolean,
    @JvmField val context: LazyJavaResolverContext,
    @JvmField val applicabilityType: AnnotationQualifierApplicabilityType?,
    @JvmField val isFlexibleEnabled: Boolean
) : AbstractSignatureParts<KotlinType, LazyJavaResolverContext>() {

    /**
     * Returns the AnnotationTypeQualifierResolver held at context.a.q; isTypeQualifierAnnotation
     * reads the same object from context.a.q.
     */
    override fun b(): AnnotationTypeQualifierResolver = context.a.q

    /**
     * Answers true only for type parameters that are LazyJavaTypeParameterDescriptor instances.
     */
    override fun k(marker: TypeParameterMarker): Boolean =
            marker is LazyJavaTypeParameterDescriptor

    override fun c(marker: KotlinTypeMarker): Annotations =
            (marker as KotlinType).annotations

    /**
     * The Lazy stored at context.c is computed on the first call, and later calls reuse that
     * value, which may be null.
     */
    override fun e(): JavaTypeQualifiersByElementType? =
            (context.c as Lazy<*>).value as JavaTypeQualifiersByElementType?

    override fun f(marker: KotlinTypeMarker): KotlinType? =
            TypeWithEnhancementKt.a(marker as KotlinType)

    /**
     * Returns null when D0().w() is not a ClassDescriptor; otherwise returns DescriptorUtils.f of
     * that class.
     */
    override fun g(marker: RigidTypeMarker): FqNameUnsafe? =
            ((marker as KotlinType).D0().w() as? ClassDescriptor)?.let { DescriptorUtils.f(it) }

    override fun j(): Boolean = isFlexibleEnabled

    /**
     * The annotationData argument must be an AnnotationDescriptor, or the cast throws. A
     * PossiblyExternalAnnotationDescriptor whose b() is true is accepted at once. Otherwise a
     * LazyJavaAnnotationDescriptor is accepted when its h flag is set or applicabilityType is
     * TYPE_PARAMETER_BOUNDS. Failing that, the target-list check below decides, and anything left
     * over is rejected.
     */
    fun isTypeQualifierAnnotation(annotationData: Any?, type: KotlinTypeMarker?): Boolean {
        (annotationData as AnnotationDescriptor).let {
            if (it !is PossiblyExternalAnnotationDescriptor || !it.b()) {
                if (it is LazyJavaAnnotationDescriptor) {
                    reportTypeUseMismatch()
                    if (it.h || applicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // Annotations whose target list contains "TYPE" are accepted here
                if (type != null && KotlinBuiltIns.F(type as KotlinType)) {
                    // Reached only for a non-null type that KotlinBuiltIns.F accepts. If
                    // resolver.d returns null, the target list is empty and the result is false.
                    val resolver = context.a.q

                    val targetAnnotationClassId =
                            resolver.d(it, StandardNames.FqNames.t)

                    val annotationTypes = targetAnnotationClassId?.let { id ->
                        resolver.a(id, false)
                    } ?: listOf()

                    val skipVarianceCheckForInvariants =
                            annotationTypes.any { it == "TYPE" }

                    return if (skipVarianceCheckForInvariants) {
                        context.a.t
                        true
                    } else false
                }
                return false
            } else return true
        }
    }

    fun reportTypeUseMismatch(): Boolean {
        context.a.t
        return false
    }

}
