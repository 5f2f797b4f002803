/*
 * Holds an application name and a publisher id as an immutable value.
 */
package app.comscore

data class ComscoreConfig(
    val applicationName: String,
    val publisherId: String
)
