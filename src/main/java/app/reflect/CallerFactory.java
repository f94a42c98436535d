package app.reflect;

import app.errors.ErrorHelper;
import app.util.ThrowHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.DescriptorPatchingResult;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.KotlinKCallableKt;
import kotlin.reflect.jvm.internal.KotlinKFunction;
import kotlin.reflect.jvm.internal.ReflectKCallableKt;
import kotlin.reflect.jvm.internal.ReflectKFunctionKt;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.AnnotationConstructorCaller;
import kotlin.reflect.jvm.internal.calls.CallerImpl;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCallerKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.km.jvm.JvmMethodSignature;

public final class CallerFactory implements Function0 {
    /**
     * Read on every invoke: its container field, signature and current caller decide which lookup
     * runs.
     */
    public final KotlinKFunction function;
    /**
     * 0, 1 and 2 select their own branches; any other value, negatives included, takes the default
     * branch.
     */
    public final int kind;

    public CallerFactory(final KotlinKFunction function, final int index) {
        kind = index;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 always passes true as the last flag; kind 1 makes the same call with
                // false.
                return KotlinKCallableKt.a(function, function.E(), function.F(), function.I(), function
                        .H(), true);
            case 1:
                return ReflectKCallableKt.d(function) ? KotlinKCallableKt.a(function, function.E(), function
                        .F(), function.I(), function.H(), false) : function.d();
            case 2: {
                boolean isConstructor = ReflectKCallableKt.e(function);
                KDeclarationContainerImpl container = function.b;
                // A function that fails the ReflectKCallableKt.e check and is declared outside a
                // KPackageImpl matches the error text and goes to ErrorHelper; control then
                // reaches the null return after the else.
                if (!isConstructor && !(container instanceof KPackageImpl)) {
                    ErrorHelper.failWith(function, "Only constructors and top-level functions are supported for now: ");
                } else {
                    JvmMethodSignature signature = function.G();
                    String descriptor = signature.b;
                    Executable executable;
                    // The signature lookup runs when the check is false, or when the container is
                    // a KClassImpl whose q() is true, and it uses the signature's a and b fields.
                    if (!ReflectKCallableKt.e(function) || ((container instanceof KClassImpl) && ((KClassImpl) container).q())) {
                        executable = container.F(signature.a, descriptor);
                    } else if (ReflectKCallableKt.c(function)) {
                        Class klass = container.p();
                        Iterable parameters = (Iterable) function.getParameters();
                        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                        for (KParameter parameter : (Iterable<KParameter>) parameters) {
                            String parameterName = parameter.getName();
                            // Dereferences the name, so a parameter without a name throws
                            // NullPointerException here instead of putting null into the list.
                            parameterName.getClass();
                            list.add(parameterName);
                        }
                        // This branch uses positional call mode; the default branch builds the
                        // same caller in call-by-name mode.
                        AnnotationConstructorCaller.CallMode mode = AnnotationConstructorCaller.CallMode.POSITIONAL_CALL;
                        AnnotationConstructorCaller.Origin origin = AnnotationConstructorCaller.Origin.JAVA;
                        return new AnnotationConstructorCaller(klass, list, mode);
                    } else {
                        descriptor.getClass();
                        // The types parsed by UtilKt.l from the descriptor are passed, with
                        // container.p(), to KDeclarationContainerImpl.P to obtain the executable.
                        List parameterTypes = UtilKt.l(descriptor, ReflectClassUtilKt.d(container.p()), false).a;
                        executable = KDeclarationContainerImpl.P(container.p(), parameterTypes);
                    }
                    CallerImpl method;
                    // Constructors and methods go through the function's C and D with the flag
                    // false. Any other result, null included, is not an instance of either and
                    // reaches ThrowHelper.
                    if (executable instanceof Constructor) {
                        method = function.C((Constructor) executable, false);
                    } else {
                        if (!(executable instanceof Method)) {
                            ThrowHelper.failWith(function, "Could not compute caller for function: ");
                            return null;
                        }
                        method = function.D((Method) executable, false);
                    }
                    // This branch adds no extra parameter types and passes false. The default
                    // branch passes the types gathered while patching the descriptor, and true.
                    return ValueClassAwareCallerKt.a(EmptyList.INSTANCE, function, method, false);
                }
                return null;
            }
            // Same shape as kind 2, except that each descriptor is first passed through
            // ReflectKFunctionKt.b. That result supplies a replacement descriptor and a list of
            // extra types.
            default: {
                boolean isConstructor = ReflectKCallableKt.e(function);
                KDeclarationContainerImpl container = function.b;
                if (!isConstructor && !(container instanceof KPackageImpl)) {
                    ErrorHelper.failWith(function, "Only constructors and top-level functions are supported for now: ");
                } else {
                    JvmMethodSignature signature = function.G();
                    // Gathers the extra types from each patching result and is handed to the
                    // wrapper at the end; on the annotation path it stays empty.
                    ArrayList emptyList = new ArrayList();
                    Executable method;
                    if (!ReflectKCallableKt.e(function) || ((container instanceof KClassImpl) && ((KClassImpl) container).q())) {
                        DescriptorPatchingResult result = ReflectKFunctionKt.b(function, signature.b);
                        emptyList.addAll((Collection) result.b);
                        String patchedDescriptor = result.a;
                        String name = signature.a;
                        // The current caller's member decides whether an instance is expected: a
                        // non-static member gives true. A null member throws at getClass.
                        Member member = function.getCaller().b();
                        member.getClass();
                        boolean hasInstance = !Modifier.isStatic(member.getModifiers());
                        Iterable parameters = (Iterable) function.d();
                        boolean hasExtension;
                        // The labeled block stops at the first EXTENSION_RECEIVER parameter. An
                        // empty collection skips the loop, leaving hasExtension false.
                        next2:
                        {
                            hasExtension = false;
                            if (!(parameters instanceof Collection) || !((Collection) parameters).isEmpty()) {
                                for (KParameter parameter : (Iterable<KParameter>) parameters) {
                                    if (parameter.getKind() == KParameter.Kind.EXTENSION_RECEIVER) {
                                        hasExtension = true;
                                        break next2;
                                    }
                                }
                            }
                        }
                        // Finds the executable from the signature's name and the patched
                        // descriptor, with the instance and extension flags computed above.
                        method = container.E(name, patchedDescriptor, hasInstance, hasExtension);
                    } else if (ReflectKCallableKt.c(function)) {
                        Class klass = container.p();
                        Iterable parameters = (Iterable) function.getParameters();
                        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                        for (KParameter parameter : (Iterable<KParameter>) parameters) {
                            String parameterName = parameter.getName();
                            parameterName.getClass();
                            list.add(parameterName);
                        }
                        AnnotationConstructorCaller.CallMode mode = AnnotationConstructorCaller.CallMode.CALL_BY_NAME;
                        AnnotationConstructorCaller.Origin origin = AnnotationConstructorCaller.Origin.JAVA;
                        return new AnnotationConstructorCaller(klass, list, mode);
                    } else {
                        DescriptorPatchingResult result = ReflectKFunctionKt.b(function, function.G().b);
                        emptyList.addAll((Collection) result.b);
                        String patchedDescriptor = result.a;
                        container.getClass();
                        patchedDescriptor.getClass();
                        Class klass = container.p();
                        ArrayList dest = new ArrayList();
                        List parameterTypes = UtilKt.l(patchedDescriptor, ReflectClassUtilKt.d(container.p()), false).a;
                        // KDeclarationContainerImpl.C receives dest, the parsed types and two
                        // flags; dest then feeds the P lookup on klass.
                        KDeclarationContainerImpl.C(
                                dest,
                                parameterTypes,
                                true,
                                false
                        );
                        method = KDeclarationContainerImpl.P(klass, dest);
                    }
                    CallerImpl caller;
                    // Constructors pass true as the flag, and methods take theirs from the current
                    // caller's c().
                    if (method instanceof Constructor) {
                        caller = function.C((Constructor) method, true);
                    } else if (method instanceof Method) {
                        caller = function.D((Method) method, function.getCaller().c());
                    } else {
                        // Anything else leaves caller null, so the method returns null instead of
                        // wrapping.
                        caller = null;
                    }
                    if (caller != null) {
                        return ValueClassAwareCallerKt.a(emptyList, function, caller, true);
                    }
                }
                return null;
            }
        }
    }
}
