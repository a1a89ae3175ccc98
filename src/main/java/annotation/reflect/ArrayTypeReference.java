package annotation.reflect;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Collection;

public final class ArrayTypeReference extends TypeReference implements ga.f_2 {
    private final Collection annotations;
    private final TypeReference componentType;
    private final Type type;
    private boolean varargs;

    /**
     * Array type model built from a reflected Type. The constructor accepts a GenericArrayType or
     * an array Class, resolves the component eagerly through TypeReference.FACTORY, and rejects
     * any other Type with IllegalArgumentException.
     */
    public ArrayTypeReference(Type type) {
        this.type = type;
        // getType reads the field assigned just above, so that assignment has to come first.
        Type reflectType = getType();
        TypeReference component;
        if (!(reflectType instanceof GenericArrayType)) {
            Class cls;
            // An array Class takes the plain branch, so String[].class yields a String component.
            // A parameterized array such as List<String>[] arrives as a GenericArrayType and takes
            // the else branch, keeping List<String> as its component.
            if (!(reflectType instanceof Class) || !(cls = (Class) reflectType).isArray()) {
                // The message includes both the Type's implementation class and the Type itself,
                // to show what was rejected.
                throw new IllegalArgumentException(belnora.StringLookup.a(24526) + String.valueOf(getType().getClass())
                        + belnora.StringLookup.a(24527) + getType());
            }
            TypeReference.Factory factory = TypeReference.FACTORY;
            Class componentClass = cls.getComponentType();
            component = factory.create(componentClass);
        } else {
            TypeReference.Factory factory = TypeReference.FACTORY;
            Type genericComponentType = ((GenericArrayType) reflectType).getGenericComponentType();
            component = factory.create(genericComponentType);
        }
        this.componentType = component;
        // This model never carries annotations, so i always returns an empty list.
        this.annotations = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    protected Type getType() {
        return this.type;
    }

    @Override
    public TypeReference p() {
        return this.componentType;
    }

    @Override
    public Collection i() {
        return this.annotations;
    }

    @Override
    public boolean o() {
        return this.varargs;
    }
}
