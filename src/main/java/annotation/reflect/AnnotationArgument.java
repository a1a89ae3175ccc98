/*
 * Base for reflected annotation element values. Each value carries an ma.e_2 name, and
 * Factory.create picks the concrete subclass from the runtime type of the raw value.
 */
package annotation.reflect;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public abstract class AnnotationArgument implements ga.b_2 {
    public static final Factory FACTORY = new Factory(null);
    private final ma.e_2 name;

    /**
     * Subclasses call this constructor. The marker is ignored; it only forwards to the private
     * constructor that stores the name.
     */
    public AnnotationArgument(ma.e_2 name, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(name);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks run in order and the first match wins: ReflectClassUtilKt.h on the class, then
         * Annotation, Object[], Class, and otherwise a literal. A primitive array such as int[] is
         * not an Object[], so it becomes a LiteralArgument, while a String[] becomes an
         * ArrayArgument. A null arg fails at getClass.
         */
        public final AnnotationArgument create(Object arg, ma.e_2 name) {
            if (ReflectClassUtilKt.h(arg.getClass())) {
                return new EnumArgument(name, (Enum) arg);
            }
            if (arg instanceof Annotation) {
                return new AnnotationArgumentValue(name, (Annotation) arg);
            }
            if (arg instanceof Object[]) {
                return new ArrayArgument(name, (Object[]) arg);
            }
            if (arg instanceof Class) {
                return new ClassArgument(name, (Class) arg);
            }
            return new LiteralArgument(name, arg);
        }
    }

    private AnnotationArgument(ma.e_2 name) {
        this.name = name;
    }

    @Override
    public ma.e_2 getName() {
        return this.name;
    }
}
