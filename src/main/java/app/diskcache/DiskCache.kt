/*
 * Stores entries in a DiskLruCache where each entry has two files, index 0 for metadata and index
 * 1 for data, exposed through the Cache, CacheEditor and CacheSnapshot types. Every key is hashed
 * before lookup. The get operator opens an editor on the entry and edit opens a read snapshot; an
 * editor can yield a snapshot and a snapshot an editor, each result wrapped again, and a null from
 * DiskLruCache stays null.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {
    /**
     * valueCount 2 matches the two file indexes, metadata and data, that the wrappers read.
     */
    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2,
    )

    private fun hashKey(key: String): String {
        // SHA-256 hex gives a fixed 64-character lowercase name for keys of any length or content.
        return key.encodeUtf8().sha256().hex()
    }

    /* Edit an Entry, overriding the cache */
    override operator fun get(key: String): CacheEditor? {
        return cache.edit(hashKey(key))?.let { DiskCacheEditor(it) }
    }

    /* read a cache Entry */
    override fun edit(key: String): CacheSnapshot? {
        return cache.get(hashKey(key))?.let { DiskCacheSnapshot(it) }
    }

    class DiskCacheEditor(
        private val editor: DiskLruCache.Editor,
    ) : CacheEditor {
        override val metadata: Path
            get() = editor.file(0)
        override val data: Path
            get() = editor.file(1)

        override fun abort() {
            return editor.abort()
        }

        override fun snapshot(): DiskCacheSnapshot? {
            return editor.snapshot()?.let { DiskCacheSnapshot(it) }
        }
    }

    class DiskCacheSnapshot(
        private val snapshot: DiskLruCache.Snapshot,
    ) : CacheSnapshot {
        override fun edit(): DiskCacheEditor? {
            return snapshot.edit()?.let { DiskCacheEditor(it) }
        }

        override val metadata: Path
            get() = snapshot.file(0)
        override val data: Path
            get() = snapshot.file(1)

        override fun close() {
            snapshot.close()
        }
    }

    companion object
}
