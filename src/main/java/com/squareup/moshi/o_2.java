/*
 * Static helpers for java.lang.reflect.Type values. They build array, parameterized and wildcard
 * types, get element types from collection types and key and value types from map types, find raw
 * classes, and compare types by structure. The built types are value classes from
 * typesupport.TypeResolution. Supertype lookups combine findGenericSupertype with resolveType, so
 * type variables are resolved against the given context type.
 */
package com.squareup.moshi;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

import belnora.StringLookup;

public abstract class o_2 {

  /**
   * Returns the component type of an array type, or null for anything else. For example,
   * String[].class gives String.class, and a generic array of List<String> gives List<String>. A
   * non-array Class also gives null, through getComponentType.
   */
  static Type a(Type arrayType) {
    if (arrayType instanceof GenericArrayType) {
      return ((GenericArrayType) arrayType).getGenericComponentType();
    } else if (arrayType instanceof Class) {
      return ((Class<?>) arrayType).getComponentType();
    } else {
      return null;
    }
  }

  public static GenericArrayType b(Type componentType) {
    return new typesupport.TypeResolution.ArrayTypeValue(componentType);
  }

  /**
   * Resolves the Collection supertype of the context and returns its first type argument; a
   * wildcard is first reduced to its first upper bound. For example, ArrayList<String> gives
   * String, and a raw ArrayList gives Object.class.
   */
  public static Type c(Type context, Class<?> contextRawType) {
    Type collectionType = h(context, contextRawType, Collection.class);

    if (collectionType instanceof WildcardType) {
      collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
    }
    if (collectionType instanceof ParameterizedType) {
      return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
    }
    return Object.class;
  }

  /**
   * Compares structurally across different Type implementations. A Class and a GenericArrayType
   * are compared through their component types in both directions, so String[].class equals a
   * generic array of String. Parameterized types need equal owner, raw type and arguments, and the
   * arguments are compared with Arrays.equals, not recursively with this method. Type variables
   * need the same declaring element by identity and the same name. Two null owner types count as
   * equal through a == b.
   */
  public static boolean d(Type a, Type b) {
    if (a == b) {
      return true;
    } else if (a instanceof Class) {
      if (b instanceof GenericArrayType) {
        return d(((Class<?>) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
      }
      return a.equals(b);
    } else if (a instanceof ParameterizedType) {
      if (!(b instanceof ParameterizedType)) {
        return false;
      }
      ParameterizedType pa = (ParameterizedType) a;
      ParameterizedType pb = (ParameterizedType) b;
      Type[] argA = pa instanceof typesupport.TypeResolution.ParameterizedTypeValue
          ? ((typesupport.TypeResolution.ParameterizedTypeValue) pa).typeArguments
          : pa.getActualTypeArguments();
      Type[] argB = pb instanceof typesupport.TypeResolution.ParameterizedTypeValue
          ? ((typesupport.TypeResolution.ParameterizedTypeValue) pb).typeArguments
          : pb.getActualTypeArguments();
      return d(pa.getOwnerType(), pb.getOwnerType())
          && pa.getRawType().equals(pb.getRawType())
          && Arrays.equals(argA, argB);
    } else if (a instanceof GenericArrayType) {
      if (b instanceof Class) {
        return d(((Class<?>) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
      }
      if (!(b instanceof GenericArrayType)) {
        return false;
      }
      GenericArrayType ga = (GenericArrayType) a;
      GenericArrayType gb = (GenericArrayType) b;
      return d(ga.getGenericComponentType(), gb.getGenericComponentType());
    } else if (a instanceof WildcardType) {
      if (!(b instanceof WildcardType)) {
        return false;
      }
      WildcardType wa = (WildcardType) a;
      WildcardType wb = (WildcardType) b;
      return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
          && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
    } else if (a instanceof TypeVariable) {
      if (!(b instanceof TypeVariable)) {
        return false;
      }
      TypeVariable va = (TypeVariable) a;
      TypeVariable vb = (TypeVariable) b;
      return va.getGenericDeclaration() == vb.getGenericDeclaration()
          && va.getName().equals(vb.getName());
    } else {
      return false;
    }
  }

  /**
   * Replaces every occurrence of one looked-up substring in the name with another and appends a
   * looked-up suffix.
   */
  public static String e(String senderName) {
    final String resolveString = StringLookup.resolveString(16849);
    final String resolveString2 = StringLookup.resolveString(16850);
    String n = senderName.replace(resolveString, resolveString2);
    return n + StringLookup.resolveString(16851);
  }

  /**
   * Returns the raw class's generic superclass resolved against the context, so a type variable in
   * the superclass declaration gets the context's argument where one is known.
   */
  static Type f(Type context) {
    Class<?> rawType = g(context);
    Type superclass = rawType.getGenericSuperclass();
    return typesupport.TypeResolution.resolveType(context, rawType, superclass);
  }

  /**
   * For a generic array it builds a zero-length array of the component's raw class to get the
   * array class; for example, List<String>[] gives List[].class. A type variable maps to
   * Object.class, and a wildcard maps to the raw class of its first upper bound. Null or any other
   * Type implementation throws IllegalArgumentException naming the type and its class.
   */
  public static Class<?> g(Type type) {
    if (type instanceof Class<?>) {
      return (Class<?>) type;
    } else if (type instanceof ParameterizedType) {
      Type rawType = ((ParameterizedType) type).getRawType();
      return (Class<?>) rawType;
    } else if (type instanceof GenericArrayType) {
      Type componentType = ((GenericArrayType) type).getGenericComponentType();
      return Array.newInstance(g(componentType), 0).getClass();
    } else if (type instanceof TypeVariable) {
      return Object.class;
    } else if (type instanceof WildcardType) {
      return g(((WildcardType) type).getUpperBounds()[0]);
    } else {
      String className = type == null ? StringLookup.resolveString(16852) : type.getClass().getName();
      throw new IllegalArgumentException(StringLookup.resolveString(16853) + type + StringLookup.resolveString(16854) + className);
    }
  }


  /**
   * Precondition: supertype must be assignable from contextRawType, otherwise an
   * IllegalArgumentException without a message is thrown.
   */
  static Type h(Type context, Class<?> contextRawType, Class<?> supertype) {
    if (!supertype.isAssignableFrom(contextRawType)) {
      throw new IllegalArgumentException();
    }
    return typesupport.TypeResolution.resolveType(context, contextRawType,
        typesupport.TypeResolution.findGenericSupertype(context, contextRawType, supertype));
  }

  /**
   * Properties is special-cased to String and String because it extends Hashtable<Object,Object>.
   * For example, HashMap<String,Integer> gives [String, Integer], and a raw Map gives [Object,
   * Object].
   */
  static Type[] i(Type context, Class<?> contextRawType) {
    if (context == Properties.class) {
      return new Type[] { String.class, String.class };
    }
    Type mapType = h(context, contextRawType, Map.class);

    if (mapType instanceof ParameterizedType) {
      ParameterizedType mapParameterizedType = (ParameterizedType) mapType;
      return mapParameterizedType.getActualTypeArguments();
    }

    return new Type[] { Object.class, Object.class };
  }

  /**
   * At least one type argument is required. The owner type is null.
   */
  public static ParameterizedType j(Type rawType, Type... typeArguments) {
    if (typeArguments.length == 0) {
      throw new IllegalArgumentException(StringLookup.resolveString(16855) + rawType);
    }
    return new typesupport.TypeResolution.ParameterizedTypeValue(null, rawType, typeArguments);
  }

  /**
   * Same as the overload above, but with an explicit owner type.
   */
  public static ParameterizedType k(Type ownerType, Type rawType, Type... typeArguments) {
    if (typeArguments.length == 0) {
      throw new IllegalArgumentException(StringLookup.resolveString(16856) + rawType);
    }
    return new typesupport.TypeResolution.ParameterizedTypeValue(ownerType, rawType, typeArguments);
  }

  /**
   * Builds ? extends bound with no lower bounds. A wildcard bound supplies its own upper bounds,
   * so ? extends (? extends X) becomes ? extends X.
   */
  public static WildcardType l(Type bound) {
    Type[] typeArr;

    if (bound instanceof WildcardType) {
      typeArr = ((WildcardType) bound).getUpperBounds();
    } else {
      typeArr = new Type[]{bound};
    }
    return new typesupport.TypeResolution.WildcardTypeValue(typeArr, typesupport.TypeResolution.NO_TYPES);
  }

  /**
   * Builds ? super bound with Object as the upper bound. A wildcard bound supplies its own lower
   * bounds instead of being nested.
   */
  public static WildcardType m(Type bound) {
    Type[] typeArr;

    if (bound instanceof WildcardType) {
      typeArr = ((WildcardType) bound).getLowerBounds();
    } else {
      typeArr = new Type[]{bound};
    }
    return new typesupport.TypeResolution.WildcardTypeValue(new Type[]{Object.class}, typeArr);
  }
}
