package app.json.reflect;

import adapters.AdapterUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import com.squareup.moshi.Json;
import json.TypeExtensions;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KTypeProjection;

import app.range.NumberRangeBase;

import kotlin.reflect.full.KClasses;

import kotlin.reflect.jvm.KCallablesJvm;
import kotlin.reflect.jvm.ReflectJvmMapping;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KParameter;

import belnora.StringLookup;

public final class ReflectiveJsonAdapterFactory implements JsonAdapter.Factory {
	@Override
	public JsonAdapter<?> create(Type type, Set annotations, Moshi moshi) {
		Intrinsics.checkNotNullParameter(type, StringLookup.resolveString(21389));
		Intrinsics.checkNotNullParameter(annotations, StringLookup.resolveString(21390));
		Intrinsics.checkNotNullParameter(moshi, StringLookup.resolveString(21391));

		// Only unannotated types are handled here
		if (!annotations.isEmpty()) {
			return null;
		}

		// Get raw type
		Class rawType = TypeExtensions.getRawType(type);

		// Skip interfaces
		if (rawType.isInterface()) {
			return null;
		}

		// Skip enums
		if (rawType.isEnum()) {
			return null;
		}

		// Skip anything without metadata
		if (!rawType.isAnnotationPresent(MetadataRefs.getMetadataClass())) {
			return null;
		}

		if (AdapterUtil.isPlatformType(rawType)) {
			return null;
		}

		// Prefer an existing adapter for the type
		try {
			JsonAdapter jsonAdapter = AdapterUtil.generatedAdapter(moshi, type, rawType);
			if (jsonAdapter != null) {
				return jsonAdapter;
			}
		} catch (RuntimeException e) {
			// Only a missing class is ignored, anything else is rethrown
			if (!(e.getCause() instanceof ClassNotFoundException)) {
				throw e;
			}
		}

		// Reflectively create adapter
		if (rawType.isLocalClass()) {
			String message = (StringLookup.resolveString(21406) + rawType.getName()).toString();
			throw new IllegalArgumentException(message);
		}

		KClass kClass = JvmClassMappingKt.getKotlinClass(rawType);

		// Reject the kinds of classes that cannot be handled reflectively
		if (kClass.isAbstract()) {
			String message = (StringLookup.resolveString(21405) + rawType.getName()).toString();
			throw new IllegalArgumentException(message);
		}

		if (kClass.isInner()) {
			String message = (StringLookup.resolveString(21404) + rawType.getName()).toString();
			throw new IllegalArgumentException(message);
		}

		if (kClass.getObjectInstance() != null) {
			String message = (StringLookup.resolveString(21403) + rawType.getName()).toString();
			throw new IllegalArgumentException(message);
		}

		if (kClass.isSealed()) {
			String message = (StringLookup.resolveString(21401) + rawType.getName() + StringLookup.resolveString(21402)).toString();
			throw new IllegalArgumentException(message);
		}

		// Get primary constructor
		KFunction primaryConstructor = KClasses.getPrimaryConstructor(kClass);
		if (primaryConstructor == null) {
			return null;
		}

		// Create map of name of constructor param to constructor param
		Iterable parameters = primaryConstructor.getParameters();
		int capacity = NumberRangeBase.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(parameters, 10)), 16);

		Map parametersByName = new LinkedHashMap(capacity);
		for (Object item : parameters) {
			KParameter param = (KParameter) item;
			parametersByName.put((param).getName(), item);
		}

		// Set primary constructor to accessible
		KCallablesJvm.setAccessible(primaryConstructor, true);

		// Create map of property name to binding
		Map bindings = new LinkedHashMap();

		// For each property, create a binding
		for (KProperty property : (Collection<KProperty>) KClasses.getMemberProperties(kClass)) {
			KParameter parameter = (KParameter) parametersByName.get(property.getName());
			KCallablesJvm.setAccessible(property, true);

			// Look for a Json annotation, first on the property
			Object annotation = null;
			for (Object o : property.getAnnotations()) {
				if (o instanceof Json) {
					annotation = o;
					break;
				}
			}
			Json jsonAnnotation = (Json) annotation;

			Collection allAnnotations = CollectionsKt.toMutableList(property.getAnnotations());

			// If parameter exists, add its annotations and fall back to its Json annotation
			if (parameter != null) {
				CollectionsKt.addAll(allAnnotations, parameter.getAnnotations());

				if (jsonAnnotation == null) {
					annotation = null;
					for (Object o : parameter.getAnnotations()) {
						if (o instanceof Json) {
							annotation = o;
							break;
						}
					}
					jsonAnnotation = (Json) annotation;
				}
			}

			// Check if the backing field is transient
			Field field = ReflectJvmMapping.getJavaField(property);

			int fieldModifier = 0;
			if (field != null) {
				fieldModifier = field.getModifiers();
			}

			if (Modifier.isTransient(fieldModifier)) {
				// Transient properties need a default value
				if (parameter != null && !parameter.isOptional()) {
					String message = (StringLookup.resolveString(21392) + parameter).toString();
					throw new IllegalArgumentException(message);
				}
			} else {
				// Ignored properties need a default value
				if (jsonAnnotation != null && jsonAnnotation.ignore()) {
					if (parameter != null && !parameter.isOptional()) {
						String message = (StringLookup.resolveString(21393) + parameter).toString();
						throw new IllegalArgumentException(message);
					}
				} else {
					// Check parameter type for match with property type
					if (parameter != null && !Intrinsics.areEqual(parameter.getType(), property.getReturnType())) {
						String propertyName = property.getName();
						String text = StringLookup.resolveString(21394);
						Intrinsics.checkNotNull(parameter);
						String message = ("'" + propertyName + text + parameter.getType() + StringLookup.resolveString(21395) + property.getReturnType() + ".").toString();
						throw new IllegalArgumentException(message);
					}

					// Skip read-only properties that are not constructor parameters
					if (!(property instanceof KMutableProperty) && parameter == null) {
						continue;
					}

					// Use the annotated name unless it is missing or the "\u0000" placeholder
					String jsonName;
					if (jsonAnnotation != null) {
						jsonName = jsonAnnotation.name();
						if (jsonName != null) {
							if (Intrinsics.areEqual(jsonName, "\u0000")) {
								jsonName = null;
							}
							if (jsonName == null) {
								jsonName = property.getName();
							}
						} else {
							jsonName = property.getName();
						}
					} else {
						jsonName = property.getName();
					}

					// Resolve the Java type of the property
					Type resolved;
					KClassifier classifier = property.getReturnType().getClassifier();
					if (classifier instanceof KClass) {
						KClass classifierClass = (KClass) classifier;
						if (classifierClass.isValue()) {
							resolved = JvmClassMappingKt.getJavaClass(classifierClass);

							// Parameterize it with the type arguments, if there are any
							if (!property.getReturnType().getArguments().isEmpty()) {
								Iterable typeArguments = property.getReturnType().getArguments();
								Collection argumentTypes = new ArrayList();

								for (Object element : typeArguments) {
									KTypeProjection projection = (KTypeProjection) element;
									Type argumentType;
									KType projectedType = projection.getType();
									if (projectedType != null) {
										argumentType = ReflectJvmMapping.getJavaType(projectedType);
									} else {
										argumentType = null;
									}
									if (argumentType != null) {
										argumentTypes.add(argumentType);
									}
								}

								Type[] types = (Type[]) argumentTypes.toArray(new Type[0]);
								resolved = Types.newParameterizedType(resolved, Arrays.copyOf(types, types.length));
							}
						} else {
							resolved = ReflectJvmMapping.getJavaType(property.getReturnType());
						}
					} else {
						// Otherwise the classifier must be a type parameter
						if (!(classifier instanceof KTypeParameter)) {
							String text = StringLookup.resolveString(21398);
							throw new IllegalStateException(text);
						}
						resolved = ReflectJvmMapping.getJavaType(property.getReturnType());
					}

					// Create adapter and bindings
					JsonAdapter jsonAdapter = moshi.adapter(AdapterUtil.resolve(type, rawType, resolved), AdapterUtil.jsonAnnotations((Annotation[]) allAnnotations.toArray(new Annotation[0])), property.getName());

					String propertyName = property.getName();
					Intrinsics.checkNotNullExpressionValue(jsonAdapter, StringLookup.resolveString(21396));
					Intrinsics.checkNotNull(property, StringLookup.resolveString(21397));

					int parameterIndex;
					if (parameter != null) {
						parameterIndex = parameter.getIndex();
					} else {
						parameterIndex = -1;
					}

					bindings.put(propertyName, new ClassJsonAdapter.Binding(jsonName, jsonAdapter, property, parameter, parameterIndex));
				}
			}
		}

		// Order the bindings by constructor parameter, then append the remaining properties
		ArrayList constructorBindings = new ArrayList();
		for (KParameter parameter : (List<KParameter>) primaryConstructor.getParameters()) {
			String parameterName = parameter.getName();
			ClassJsonAdapter.Binding binding = (ClassJsonAdapter.Binding) TypeIntrinsics.asMutableMap(bindings).remove(parameterName);

			if (binding == null && !parameter.isOptional()) {
				String message = (StringLookup.resolveString(21399) + parameter).toString();
				throw new IllegalArgumentException(message);
			}

			constructorBindings.add(binding);
		}
		int index = constructorBindings.size();

		for (Object element : bindings.entrySet()) {
			ClassJsonAdapter.Binding value = (ClassJsonAdapter.Binding) ((Map.Entry) element).getValue();
			constructorBindings.add(ClassJsonAdapter.Binding.copy$default(value, null, null, null, null, index, 15, null));
			index++;
		}
		List allBindings = CollectionsKt.filterNotNull(constructorBindings);

		// Construct and associate options of adapter bindings
		Collection jsonNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(allBindings, 10));
		for (Object item : allBindings) {
			jsonNames.add(((ClassJsonAdapter.Binding) item).getJsonName());
		}
		JsonReader.Options options = JsonReader.Options.of((String[]) jsonNames.toArray(new String[0]));

		Intrinsics.checkNotNullExpressionValue(options, StringLookup.resolveString(21400));
		return (new ClassJsonAdapter(primaryConstructor, constructorBindings, allBindings, options)).f();
	}
}
