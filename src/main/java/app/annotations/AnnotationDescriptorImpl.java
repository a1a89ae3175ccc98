/*
 * Stores an annotation's type, argument map and source element and serves them through
 * AnnotationDescriptor. All three are checked for null on construction, and each getter checks
 * again before returning; any failure goes through throwError, which builds a formatted message
 * and throws. The fully qualified name is not stored but worked out on each call from the
 * annotation class, and toString renders the annotation with the library's descriptor renderer.
 */
package app.annotations;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

import static belnora.StringLookup.resolveString;

public class AnnotationDescriptorImpl implements AnnotationDescriptor {
    private final KotlinType type;
    private final Map valueArguments;
    private final SourceElement source;

    public AnnotationDescriptorImpl(KotlinType type, Map valueArguments, SourceElement source) {
        if (type == null) throwError(0);
        if (valueArguments == null) throwError(1);
        if (source == null) throwError(2);
        this.type = type;
        this.valueArguments = valueArguments;
        this.source = source;
    }

    // Indices 0 to 2 report a null constructor argument, 3 to 5 a null return value.
    private static void throwError(int index) {
        // Indices 3, 4 and 5 come from the getters, so they pick the return-value format with two
        // arguments and IllegalStateException; 0, 1 and 2 pick the three-argument
        // IllegalArgumentException form.
        boolean isReturnValue = index == 3 || index == 4 || index == 5;
        String format = !isReturnValue ? resolveString(26000) : resolveString(26001);
        Object[] args = new Object[!isReturnValue ? 3 : 2];
        String commonArg = resolveString(26002);
        // Indices 0, 1 and 2 each get their own first argument, while 3 to 5 share commonArg; for
        // example index 4 gives the arguments commonArg and string 26007.
        if (index != 1) {
            if (index == 2) {
                args[0] = resolveString(26004);
            } else if (isReturnValue) {
                args[0] = commonArg;
            } else {
                args[0] = resolveString(26003);
            }
        } else {
            args[0] = resolveString(26005);
        }
        switch (index) {
            case 3:
                args[1] = resolveString(26008);
                break;
            case 4:
                args[1] = resolveString(26007);
                break;
            case 5:
                args[1] = resolveString(26006);
                break;
            default:
                args[1] = commonArg;
                break;
        }
        if (!isReturnValue) {
            args[2] = resolveString(26009);
        }
        String message = String.format(format, args);
        throw !isReturnValue ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    @Override
    public Map getAllValueArguments() {
        Map valueArguments = this.valueArguments;
        // Index 4 selects the wording for the argument map.
        if (valueArguments == null) throwError(4);
        return valueArguments;
    }

    @Override
    public FqName getFqName() {
        // Recomputed on every call rather than cached, and null whenever the annotation class
        // lookup fails.
        FqName fqName = AnnotationDescriptor.Helpers.findAnnotationFqName(this);

        return fqName;
    }

    @Override
    public KotlinType getType() {
        KotlinType type = this.type;
        if (type == null) throwError(3);
        return type;
    }

    @Override
    public SourceElement getSource() {
        SourceElement source = this.source;
        if (source == null) throwError(5);
        return source;
    }

    @Override
    public String toString() {
        String rendered = DescriptorRenderer.FQ_NAMES_IN_TYPES.renderAnnotation(this, null);

        return rendered;
    }
}
