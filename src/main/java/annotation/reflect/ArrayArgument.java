/*
 * Array-valued annotation element. e converts each stored element through
 * AnnotationArgument.FACTORY, and the converted elements get no name.
 */
package annotation.reflect;

import java.util.ArrayList;
import java.util.List;

public final class ArrayArgument extends AnnotationArgument implements ga.e_2 {
    private final Object[] values;

    public ArrayArgument(ma.e_2 name, Object[] values) {
        super(name, null);
        this.values = values;
    }

    @Override
    public List e() {
        Object[] objArr = this.values;
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            AnnotationArgument.Factory factory = AnnotationArgument.FACTORY;
            // A null element fails here, before create is reached.
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            arrayList.add(factory.create(obj, null));
        }
        return arrayList;
    }
}
