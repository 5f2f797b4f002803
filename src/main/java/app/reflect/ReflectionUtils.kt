/*
 * Reads member properties and the primary constructor of a KClass by casting it to the internal
 * KClassImpl and inspecting descriptors.
 */
package app.reflect

import fx.KCallableImpl
import fx.KFunctionImpl
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor

/**
 * Returns all member properties of this class (excluding extensions).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.memberProperties(): Collection<KProperty1<T, *>> =
    (this as KClassImpl<T>).data().g()
        .filter { it.isNotExtension && it is KProperty1<*, *> } as Collection<KProperty1<T, *>>

/**
 * Returns the first constructor whose ConstructorDescriptor is marked primary, or null when none
 * is.
 */
fun <T : Any> KClass<T>.primaryConstructor(): KFunction<T>? =
    (this as KClassImpl<T>).constructors.firstOrNull {
        ((it as KFunctionImpl).descriptor as ConstructorDescriptor).isPrimary
    }

/**
 * A callable counts as an extension when its descriptor has an extension receiver parameter;
 * memberProperties keeps the ones without.
 */
private val KCallableImpl<*>.isExtension get() = this.descriptor.extensionReceiverParameter != null
private val KCallableImpl<*>.isNotExtension get() = !isExtension
