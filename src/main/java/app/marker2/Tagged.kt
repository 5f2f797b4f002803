/*
 * Declares an experimental interface that nests one empty TagHolder interface.
 */
package app.marker2

import annotation.experimental.ExperimentalApi

@ExperimentalApi
interface Tagged {
    interface TagHolder
}
