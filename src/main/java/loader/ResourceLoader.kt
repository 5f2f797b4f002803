package loader

/**
 * Base of the loaders that hand out a resource of type [T].
 */
abstract class ResourceLoader<T>
