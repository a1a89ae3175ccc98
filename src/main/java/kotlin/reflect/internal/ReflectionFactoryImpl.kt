/*
 * The default reflection factory. The methods that take references return them unchanged, because
 * those reference classes already implement the matching Kotlin reflection interfaces. classOf and
 * packageOf wrap the Class in a new ClassReference or PackageReference. Every method is open, so a
 * subclass can replace any of them.
 */
package kotlin.reflect.internal

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import belnora.StringLookup

open class ReflectionFactoryImpl {
    open fun functionOf(reference: FunctionReference): KFunction<*> {
        return reference
    }

    open fun classOf(c: Class<*>): KClass<*> {
        return ClassReference(c)
    }

    open fun packageOf(c: Class<*>, s: String): KDeclarationContainer {
        return PackageReference(c, s)
    }


    open fun mutableProperty1Of(reference: MutablePropertyReference1): KMutableProperty1<*, *> {
        return reference
    }

    open fun property0Of(reference: PropertyReference0): KProperty0<*> {
        return reference
    }

    open fun property1Of(reference: PropertyReference1): KProperty1<*, *> {
        return reference
    }

    open fun renderInterfaceName(function: FunctionBase<*>): String {
        // Renders the first generic interface of the function's class. If that text starts with
        // the looked-up prefix, the first 21 characters are cut off; otherwise it is returned
        // whole. A class without generic interfaces makes [0] throw
        // ArrayIndexOutOfBoundsException.
        val instance = function.javaClass.genericInterfaces[0].toString()
        return if (instance.startsWith(StringLookup.resolveString(4675))) instance.substring(21) else instance
    }

    open fun renderLambdaName(lambda: Lambda<*>): String {
        // Lambdas are rendered exactly like other function objects.
        return renderInterfaceName(lambda)
    }
}
