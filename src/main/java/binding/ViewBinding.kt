package binding

/**
 * Marks a generated view binding: a class that holds the views of one layout, found by id.
 */
interface ViewBinding
