/*
 * A single entry point for building reflection objects. It forwards every call to one factory,
 * chosen once when the object is first initialized. Initialization tries to create
 * FullReflectionFactory reflectively and cast it to ReflectionFactoryImpl. If instantiation or the
 * cast fails, the exception is swallowed and a plain ReflectionFactoryImpl is used instead. Since
 * the choice is fixed, every later call goes to the same factory.
 */
package kotlin.reflect.internal

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import reflection.impl.FullReflectionFactory
import belnora.StringLookup

object ReflectionHelper {
    private val emptyClasses: Array<KClass<out Any?>> = arrayOf()
    /**
     * Assigned exactly once in init and never replaced afterwards.
     */
    private val factory: ReflectionFactoryImpl

    init {
        var impl: ReflectionFactoryImpl? =
            null
        try {
            if (false) {
                throw ClassNotFoundException()
            } else {
                // Class.newInstance needs a no-argument constructor it can reach. Any of the four
                // caught exceptions leaves impl null.
                impl =
                    FullReflectionFactory::class.java.newInstance() as ReflectionFactoryImpl
            }
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }

        // Falls back to the base factory whenever the reflective creation produced nothing.
        factory = if (impl != null) impl else ReflectionFactoryImpl()
    }

    fun functionOf(reference: FunctionReference): KFunction<*> {
        return factory.functionOf(reference)
    }

    fun classOf(c: Class<*>): KClass<*> {
        return factory.classOf(c)
    }


    fun packageOf(c: Class<*>): KDeclarationContainer {
        // Passes a fixed looked-up string as the second argument. packageOfNamed lets the caller
        // supply it instead.
        return factory.packageOf(c, StringLookup.resolveString(5036))
    }

    fun packageOfNamed(c: Class<*>, s: String): KDeclarationContainer {
        return factory.packageOf(c, s)
    }

    fun mutableProperty1Of(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        return factory.mutableProperty1Of(reference)
    }

    fun property0Of(reference: PropertyReference0): KProperty0<*> {
        return factory.property0Of(reference)
    }

    fun property1Of(reference: PropertyReference1): KProperty1<*, *> {
        return factory.property1Of(reference)
    }

    fun renderInterfaceName(function: FunctionBase<*>): String {
        return factory.renderInterfaceName(function)
    }

    fun renderLambdaName(lambda: Lambda<*>): String {
        return factory.renderLambdaName(lambda)
    }
}
