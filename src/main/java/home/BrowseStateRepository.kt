package home

import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import browse.BrowseStateCache
import preferences.PreferencesStore
import clock.Clock

/**
 * Implementación del repositorio que maneja el estado de acceso a las páginas,
 * incluyendo persistencia en el almacenamiento local y emisión de cambios de estado.
 *
 * @property propertiesService Servicio para leer y escribir propiedades persistentes
 * @property clock Proveedor de tiempo para obtener marcas de tiempo actuales
 */
class BrowseStateRepository(
    private val propertiesService: PreferencesStore,
    private val clock: Clock
) : BrowseStateCache {

    /**
     * SharedFlow que emite los cambios en los estados de navegación.
     */
    private val browseStates = MutableSharedFlow<BrowseState>()

    private fun currentTimeMillis() = clock.currentTimeMillis()

    /**
     * Builds the property key used to store the access timestamp for a [FamilyTypeEnum].
     *
     * @param familyTypeEnum Family type enum whose value is used in the key
     * @return Generated property key
     */
    private fun familyTimeKey(familyTypeEnum: FamilyTypeEnum) = "${familyTypeEnum.value}$TIME"

    /**
     * Builds the property key used to store the last access timestamp of a content slug.
     * @param slug Identifier of the content item
     * @return Generated property key (e.g. `slug_TIME`)
     */
    private fun slugTimeKey(slug: String) = "$slug$TIME"

    /**
     * Emits the state event for a [FamilyTypeEnum].
     *
     * @param familyType Family type enum whose timestamp is emitted
     * @param time Optional preset timestamp; when null uses persisted or current time
     */
    private suspend fun saveFamilyTime(familyType: FamilyTypeEnum, time: Long? = null) {
        // Without a preset time this reads the stored value, falling back to now.
        val finalTime: Long = time ?: getFamilyTime(familyType)
        saveBrowseState(familyType.value, finalTime)
    }

    /**
     * Emits the state event for a given slug.
     *
     * @param slug Identifier of the content item
     * @param time Optional preset timestamp; when null uses persisted or current time
     */
    private suspend fun saveSlugTime(slug: String, time: Long? = null) {
        val finalTime = time ?: getTime(slug)
        saveBrowseState(slug, finalTime)
    }

    /**
     * A key never written returns the current time, so an unseen slug or family reads as just
     * accessed; the elvis also covers a null read.
     */
    private fun readTimestamp(key: String): Long {
        val now = currentTimeMillis()
        return propertiesService.getLong(key, defaultValue = now) ?: now
    }

    /**
     * Emits a browse state event for the provided key.
     * @param browseKey Identifier (slug or family name)
     * @param time Timestamp value to assign
     */
    private suspend fun saveBrowseState(browseKey: String, time: Long) {
        val state = BrowseState(browseKey = browseKey, lastSavedTime = time)
        // Default MutableSharedFlow has no replay or buffer: emit suspends until every current
        // collector takes the state, and with no collectors the state is dropped.
        browseStates.emit(state)
    }

    override fun observeStates() = browseStates.asSharedFlow()

    /**
     * Records provided slug access by persisting its timestamp and emitting event.
     * @param slug Slug whose access must be tracked
     */
    override suspend fun recordSlugAccess(slug: String) {
        val key = slugTimeKey(slug)
        val ts = currentTimeMillis()
        // Persist before emitting, and reuse the same ts, so collectors get the exact stored value
        // and getTime then returns it.
        propertiesService.putLong(key, ts)
        saveSlugTime(slug, ts)
    }

    /**
     * Records provided family access by persisting its timestamp and emitting event.
     * @param familyType Family type enum whose access must be tracked
     */
    override suspend fun recordFamilyAccess(familyType: FamilyTypeEnum) {
        val key = familyTimeKey(familyType)
        // One timestamp serves both the stored value and the emitted event.
        val ts = currentTimeMillis()
        propertiesService.putLong(key, ts)
        saveFamilyTime(familyType, ts)
    }

    override fun getFamilyTime(familyTypeEnum: FamilyTypeEnum): Long =
        readTimestamp(familyTimeKey(familyTypeEnum))

    /**
     * Slug and family keys share the _TIME suffix: a slug equal to a family value uses the same
     * stored entry.
     */
    override fun getTime(slug: String): Long =
        readTimestamp(slugTimeKey(slug))

    companion object {
        /** Suffix appended to keys that store access timestamps. */
        private const val TIME = "_TIME"
    }
}
