/*
 * Class-valued annotation element. Each call to c resolves the stored class into a new
 * TypeReference through TypeReference.FACTORY.
 */
package annotation.reflect;

public final class ClassArgument extends AnnotationArgument implements ga.h_2 {
    private final Class classType;

    public ClassArgument(ma.e_2 name, Class classType) {
        super(name, null);
        this.classType = classType;
    }

    @Override
    public ga.x_2 c() {
        return TypeReference.FACTORY.create(this.classType);
    }
}
