/*
 * Helpers around Kotlin reflection callers for value classes. createValueClassCaller decides
 * whether a Caller must be wrapped in ValueClassAwareCaller by scanning the descriptor's signature
 * for value-class types. The other methods find the Java class behind a value-class type and look
 * up methods on it by looked-up names. They also flatten multi-field value classes into per-field
 * method names and collect a callable's parameter types. Lookup failures become
 * KotlinReflectionInternalError, while throwables caught around reflective calls are rethrown
 * unchanged.
 */
package torvarix;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import types.TypeUnwrapper;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import descriptors.ClassTypeInfo;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import descriptors.ContextReceiver;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import reflectutil.ReflectClassUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.l_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.calls.Caller;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.q_2;
import kotlin.reflect.jvm.internal.impl.builtins.c_2;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import jvmnames.JvmNames;

import inlineclasses.InlineClassHelper;

import belnora.StringLookup;

public abstract class ReflectionCallers {
    // Public entry points to the private helpers below.
    public static final void accessCheckArgumentCount(Caller caller, int expectedSize, CallableMemberDescriptor descriptor, boolean isDefault) {
        checkArgumentCount(caller, expectedSize, descriptor, isDefault);
    }

    public static final Method accessFindUnboxMethod(Class runtimeClass, CallableMemberDescriptor descriptor) {
        return findUnboxMethod(runtimeClass, descriptor);
    }

    public static final List accessGetUnboxMethodList(SimpleType type, CallableMemberDescriptor descriptor) {
        return getUnboxMethodList(type, descriptor);
    }

    public static final List accessCollectParameterTypes(CallableMemberDescriptor descriptor, Function1 result) {
        return collectParameterTypes(descriptor, result);
    }

    public static final Class accessGetRuntimeClass(KotlinType type) {
        return getRuntimeClass(type);
    }

    /**
     * Throws only when the caller's parameter count differs from expectedSize; for example, 3
     * against an expected 2 throws. The message carries both counts, the descriptor, the caller's
     * list and isDefault.
     */
    private static final void checkArgumentCount(Caller caller, int expectedSize, CallableMemberDescriptor descriptor, boolean isDefault) {
        if (CallerParameterCounts.countParameters(caller) != expectedSize) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(85));
            sb.append(CallerParameterCounts.countParameters(caller));
            sb.append(StringLookup.resolveString(86));
            sb.append(expectedSize);
            sb.append(StringLookup.resolveString(87));
            sb.append(descriptor);
            sb.append(StringLookup.resolveString(88));
            sb.append(caller.a());
            sb.append(StringLookup.resolveString(89));
            sb.append(isDefault);
            throw new KotlinReflectionInternalError(sb.toString());
        }
    }

    /**
     * Returns value unchanged for a Java property that is the underlying property of a value
     * class. It also returns value unchanged when the receiver-derived type does not resolve to a
     * value-class Java class. Otherwise it invokes the no-argument method from findBoxMethod on
     * value and returns that result.
     */
    public static final Object unboxValue(Object value, CallableMemberDescriptor descriptor) {
        try {
            Method box;
            Intrinsics.checkNotNullParameter(descriptor, StringLookup.resolveString(90));
            if (!(descriptor instanceof JavaPropertyDescriptor) || !InlineClassHelper.isUnderlyingValueClassProperty((JavaPropertyDescriptor) descriptor)) {
                KotlinType type = getInlineClassType(descriptor);
                Class runtimeClass = type == null ? null : getRuntimeClass(type);
                if (runtimeClass != null && (box = findBoxMethod(runtimeClass, descriptor)) != null) {
                    // The empty argument array calls the method on value itself. Any reflection
                    // exception goes to the catch below.
                    value = box.invoke(value, new Object[0]);
                }
            }
            return value;
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from invoke, leaves as the same object, not
            // wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns caller unchanged only when nothing in the signature involves a value class;
     * otherwise it wraps it. The checks run in order: requiresValueClassCaller, then each context
     * receiver, then each value parameter, then returnType, then the receiver-derived type.
     * Example: a function with one value-class parameter breaks out in the parameter loop and gets
     * a ValueClassAwareCaller.
     */
    public static final Caller createValueClassCaller(Caller caller, CallableMemberDescriptor descriptor, boolean isDefault) {
        Intrinsics.checkNotNullParameter(caller, StringLookup.resolveString(91));
        Intrinsics.checkNotNullParameter(descriptor, StringLookup.resolveString(92));
        // Leaving this block early means the caller has to be wrapped.
        needsValueClassCaller: {
            if (!InlineClassHelper.requiresValueClassCaller(descriptor)) {
                List contextReceivers = descriptor.z0();
                Intrinsics.checkNotNullExpressionValue(contextReceivers, StringLookup.resolveString(93));
                contextReceiversChecked: {
                    // An empty list skips the scan. The first value-class type breaks to the outer
                    // label, which wraps; an exhausted list breaks to the inner label and moves
                    // on.
                    if (contextReceivers == null || !contextReceivers.isEmpty()) {
                        Iterator it = contextReceivers.iterator();
                        KotlinType type;
                        do {
                            if (!it.hasNext()) {
                                break contextReceiversChecked;
                            }
                            type = ((ContextReceiver) it.next()).getType();
                        } while (!InlineClassHelper.isValueClassType(type));
                        break needsValueClassCaller;
                    }
                }
                List valueParameters = descriptor.l();
                Intrinsics.checkNotNullExpressionValue(valueParameters, StringLookup.resolveString(95));
                valueParametersChecked: {
                    // Same scan as for context receivers, applied to each value parameter's type.
                    if (valueParameters == null || !valueParameters.isEmpty()) {
                        Iterator it = valueParameters.iterator();
                        KotlinType type;
                        do {
                            if (!it.hasNext()) {
                                break valueParametersChecked;
                            }
                            type = ((ValueParameterDescriptor) it.next()).getType();
                        } while (!InlineClassHelper.isValueClassType(type));
                        break needsValueClassCaller;
                    }
                }
                KotlinType returnType = descriptor.f();
                // Falling out of this block instead of returning means returnType or the
                // receiver-derived type is a value class, so control drops to the wrapping return.
                if ((returnType == null || !InlineClassHelper.isInlineClassType(returnType)) && !hasInlineClassType(descriptor)) {
                    return caller;
                }
            }
        }
        return new ValueClassAwareCaller(descriptor, caller, isDefault);
    }

    /**
     * When bit 2 of mask is set, isDefault is forced to false before delegating; marker is never
     * read. Example: mask 2 gives false, mask 1 keeps the passed value.
     */
    public static Caller createValueClassCallerDefault(Caller caller, CallableMemberDescriptor descriptor, boolean isDefault, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isDefault = false;
        }
        return createValueClassCaller(caller, descriptor, isDefault);
    }

    /**
     * Looks for a declared method whose single parameter type is the return type of the
     * no-argument method findBoxMethod finds, so both lookups must succeed. A missing method
     * becomes KotlinReflectionInternalError naming the class and descriptor.
     */
    private static final Method findUnboxMethod(Class<?> runtimeClass, CallableMemberDescriptor descriptor) {
        Method method;
        try {
            method = runtimeClass.getDeclaredMethod(StringLookup.resolveString(96), findBoxMethod(runtimeClass, descriptor).getReturnType());
            Intrinsics.checkNotNull(method);
        } catch (NoSuchMethodException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(97));
            sb.append(runtimeClass);
            sb.append(StringLookup.resolveString(98));
            sb.append(descriptor);
            sb.append(')');
            throw new KotlinReflectionInternalError(sb.toString());
        }
        return method;
    }

    /**
     * Order matters here. The dispatch receiver type wins. With no receivers at all, the result is
     * null. A constructor with only an extension receiver gets that receiver's type. Any other
     * descriptor with only an extension receiver gets the type from its containing class, or null
     * if the container is not a class.
     */
    private static final KotlinType getInlineClassType(CallableMemberDescriptor descriptor) {
        ReceiverParameterDescriptor dispatchReceiverParameter = descriptor.u0();
        ReceiverParameterDescriptor extensionReceiverParameter = descriptor.o0();
        if (dispatchReceiverParameter != null) {
            return dispatchReceiverParameter.getType();
        }
        if (extensionReceiverParameter == null) {
            return null;
        }
        if (descriptor instanceof ConstructorDescriptor) {
            return extensionReceiverParameter.getType();
        }
        DeclarationDescriptor container = descriptor.b_5();
        ClassDescriptor classDescriptor = container instanceof ClassDescriptor ? (ClassDescriptor) container : null;
        if (classDescriptor != null) {
            return classDescriptor.z();
        }
        return null;
    }

    /**
     * Finds a declared method with no parameters under a looked-up name. It does not return null:
     * a missing method throws KotlinReflectionInternalError instead.
     */
    public static final Method findBoxMethod(Class<?> runtimeClass, CallableMemberDescriptor descriptor) {
        Method method;
        Intrinsics.checkNotNullParameter(runtimeClass, StringLookup.resolveString(99));
        Intrinsics.checkNotNullParameter(descriptor, StringLookup.resolveString(100));
        try {
            method = runtimeClass.getDeclaredMethod(StringLookup.resolveString(101), new Class[0]);
            Intrinsics.checkNotNull(method);
        } catch (NoSuchMethodException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(102));
            sb.append(runtimeClass);
            sb.append(StringLookup.resolveString(103));
            sb.append(descriptor);
            sb.append(')');
            throw new KotlinReflectionInternalError(sb.toString());
        }
        return method;
    }


    /**
     * Returns null for any type that is not a multi-field value class. Otherwise each mangled name
     * gets a looked-up prefix and is resolved as a no-argument declared method of the class's Java
     * class, keeping the order of getMangledNames. A missing method's NoSuchMethodException is
     * rethrown unchanged.
     */
    public static final List<Method> getDeclaredMethods(SimpleType type) {
        try {
            Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(104));
            Iterable mangledNames = getMangledNames(TypeUnwrapper.unwrap(type));
            if (mangledNames != null) {
                ArrayList methodNames = new ArrayList<>(l_2.v(mangledNames, 10));
                for (String mangledNameSuffix : (Iterable<String>) mangledNames) {
                    methodNames.add(StringLookup.resolveString(105) + mangledNameSuffix);
                }
                // Assumes the classifier is a ClassDescriptor; the cast fails for anything else.
                ClassifierDescriptor classifier = type.X0().z();
                Intrinsics.checkNotNull(classifier, StringLookup.resolveString(106));
                Class runtimeClass = ReflectClassUtils.toJavaClass((ClassDescriptor) classifier);
                Intrinsics.checkNotNull(runtimeClass);
                ArrayList methods = new ArrayList<>(l_2.v(methodNames, 10));
                Iterator iterator = methodNames.iterator();
                while (iterator.hasNext()) {
                    methods.add(runtimeClass.getDeclaredMethod((String) iterator.next(), new Class[0]));
                }
                return methods;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Recursively flattens a multi-field value class into leaf names. Each underlying property
     * contributes its own name when its type is not multi-field; otherwise it contributes
     * name-innerName for each leaf of its type. Example: a: Int and b of a value class with fields
     * x and y yield [a, b-x, b-y].
     */
    private static final List<String> getMangledNames(SimpleType type) {
        if (!InlineClassHelper.isMultiFieldValueClassType(type)) {
            return null;
        }
        ClassifierDescriptor classifier = type.X0().z();
        Intrinsics.checkNotNull(classifier, StringLookup.resolveString(107));
        ClassTypeInfo typeInfo = DescriptorUtilsKt.q((ClassDescriptor) classifier);
        Intrinsics.checkNotNull(typeInfo);
        Iterable underlyingProperties = typeInfo.getUnderlyingProperties();
        List result = new ArrayList();
        for (Pair property : (Iterable<Pair>) underlyingProperties) {
            Name name = (Name) property.a();
            // Recursion stops at any type that is not a multi-field value class, where this method
            // returns null.
            Iterable innerNames = getMangledNames((SimpleType) property.b());
            Collection items;
            if (innerNames != null) {
                items = new ArrayList<>(l_2.v(innerNames, 10));
                for (String innerName : (Iterable<String>) innerNames) {
                    items.add(name.g() + "-" + innerName);
                }
            } else {
                items = l_2.e(name.g());
            }
            // Appends in property order, so a leaf's position matches a depth-first walk of the
            // fields.
            l_2.A(result, items);
        }
        return result;
    }

    /**
     * Prefers the per-field methods of a multi-field value class. Failing that, it returns a
     * one-element list with the method from findBoxMethod, or null when the type has no
     * value-class Java class.
     */
    private static final List<Method> getUnboxMethodList(SimpleType type, CallableMemberDescriptor descriptor) {
        List unboxMethods = getDeclaredMethods(type);
        if (unboxMethods != null) {
            return unboxMethods;
        }
        Class runtimeClass = getRuntimeClass(type);
        if (runtimeClass != null) {
            Method box = findBoxMethod(runtimeClass, descriptor);
            if (box != null) {
                return l_2.e(box);
            }
        }
        return null;
    }



    /**
     * True only when the receiver-derived type exists and is a value-class type.
     */
    private static final boolean hasInlineClassType(CallableMemberDescriptor descriptor) {
        KotlinType type = getInlineClassType(descriptor);
        return type != null && InlineClassHelper.isValueClassType(type);
    }

    /**
     * Builds the types in call order: at most one leading receiver type, then every value
     * parameter type. The lead comes from the dispatch receiver if present. For a constructor
     * whose class has t() true, it is the enclosing class's type. For anything else, it is the
     * containing class's type when result accepts that class. Otherwise no lead is added.
     */
    private static final List<KotlinType> collectParameterTypes(CallableMemberDescriptor descriptor, Function1 result) {
        KotlinType kotlinType;
        ArrayList result2 = new ArrayList();
        ReceiverParameterDescriptor dispatchReceiver = descriptor.u0();
        if (dispatchReceiver != null) {
            kotlinType = dispatchReceiver.getType();
        } else {
            kotlinType = null;
        }
        if (kotlinType != null) {
            result2.add(kotlinType);
        } else if (descriptor instanceof ConstructorDescriptor) {
            ClassDescriptor constructedClass = ((ConstructorDescriptor) descriptor).K();
            Intrinsics.checkNotNullExpressionValue(constructedClass, StringLookup.resolveString(108));
            if (constructedClass.t()) {
                DeclarationDescriptor containingDeclaration = constructedClass.b_5();
                Intrinsics.checkNotNull(containingDeclaration, StringLookup.resolveString(109));
                result2.add(((ClassDescriptor) containingDeclaration).z());
            }
        } else {
            DeclarationDescriptor containingDeclaration = descriptor.b_5();
            Intrinsics.checkNotNullExpressionValue(containingDeclaration, StringLookup.resolveString(110));
            if ((containingDeclaration instanceof ClassDescriptor) && ((Boolean) result.invoke(containingDeclaration)).booleanValue()) {
                result2.add(((ClassDescriptor) containingDeclaration).z());
            }
        }
        Iterable valueParameters = descriptor.l();
        Intrinsics.checkNotNullExpressionValue(valueParameters, StringLookup.resolveString(111));
        for (Object element : valueParameters) {
            ValueParameterDescriptor parameter = (ValueParameterDescriptor) element;
            result2.add(parameter.getType());
        }

        return result2;
    }

    /**
     * Returns null when the type's classifier is not a value class. When q_2.l(type) holds, it
     * also returns null if the underlying type is missing or itself satisfies q_2.l or c_2.s0.
     */
    private static final Class<?> getRuntimeClass(KotlinType type) {
        Class runtimeClass = getClassForDescriptor(type.X0().z());
        if (runtimeClass == null) {
            return null;
        }
        if (q_2.l(type)) {
            KotlinType underlyingType = InlineClassHelper.getUnderlyingType(type);
            if (underlyingType == null) {
                return null;
            }
            if (q_2.l(underlyingType) || c_2.s0(underlyingType)) {
                return null;
            }
        }
        return runtimeClass;
    }

    /**
     * Returns null for anything but a value-class descriptor. A value class with no Java class
     * throws KotlinReflectionInternalError with its name and ClassId.
     */
    public static final Class<?> getClassForDescriptor(DeclarationDescriptor descriptor) {
        if (!(descriptor instanceof ClassDescriptor) || !InlineClassHelper.isValueClass(descriptor)) {
            return null;
        }
        Class classOrNull = ReflectClassUtils.toJavaClass((ClassDescriptor) descriptor);
        if (classOrNull == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringLookup.resolveString(112));
            sb.append(((ClassDescriptor) descriptor).getName());
            sb.append(StringLookup.resolveString(113));
            sb.append(DescriptorUtilsKt.k((ClassifierDescriptor) descriptor));
            sb.append(')');
            throw new KotlinReflectionInternalError(sb.toString());
        }
        return classOrNull;
    }

    /**
     * Converts the ClassId string with JvmNames.toInternalName. A classifier without a ClassId
     * fails the not-null check.
     */
    public static final String getJvmName(ClassifierDescriptor classifier) {
        Intrinsics.checkNotNullParameter(classifier, StringLookup.resolveString(114));
        ClassId classId = DescriptorUtilsKt.k(classifier);
        Intrinsics.checkNotNull(classId);
        String className = classId.c();
        Intrinsics.checkNotNullExpressionValue(className, StringLookup.resolveString(115));
        return JvmNames.toInternalName(className);
    }

    // Lets checked exceptions from reflection pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable keeps its own type. The declared
        // RuntimeException is never produced; it only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
