/*
 * Declares one suspending operation that synchronizes content.
 */
package app.sync

interface ContentSyncer {
	suspend fun sync()
}
