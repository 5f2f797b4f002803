@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.module

import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import kotlin.reflect.KClass

// Registers clazz as an additional type of the definition and maps it in the module.
fun Pair<Module, InstanceFactory<*>>.bindClass(
    clazz: KClass<*>
) = apply {
    // The definition can now also be resolved as clazz.
    this.second.beanDefinition.secondaryTypes =
        this.second.beanDefinition.secondaryTypes + clazz

    val key = indexKey(
        clazz,
        second.beanDefinition.qualifier,
        this.second.beanDefinition.scopeQualifier
    )

    // A plain put replaces an existing mapping for the same key instead of failing.
    first.mappings[key] = this.second
}

/**
 * Same as bindClass, applied to each class in turn.
 */
fun Pair<Module, InstanceFactory<*>>.bindClasses(
    classes: Array<KClass<*>>
) = apply {
    this.second.beanDefinition.secondaryTypes =
        this.second.beanDefinition.secondaryTypes + classes

    for (clazz in classes) {
        val key = indexKey(
            clazz,
            this.second.beanDefinition.qualifier,
            this.second.beanDefinition.scopeQualifier
        )

        first.mappings[key] = this.second
    }

}
