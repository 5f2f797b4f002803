/*
 * Abstract base holding the fields shared by every content item, each stored in a private, mostly
 * nullable backing field behind a public accessor, with several text accessors turning a null
 * field into "". toMap writes these fields into a map under fixed string keys, and fromMap reads
 * the same keys back through the setters, falling back to empty or default values when a key is
 * missing or has the wrong type. withBase copies the same set of fields straight from another
 * instance's getters into this one's backing fields. Derived getters such as contentId, adUnit,
 * isSharable and activationDateTime compute their values from the stored fields and from open
 * members that subclasses can override.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.InterestsDto
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto

import app.download.DownloadSource
import app.content.model.ExtraData
import app.content.model.MapSerializable

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Represents a base content item.
 * This abstract class defines the common properties shared across
 * the different content types.
 *
 * */
@Keep
abstract class ContentDto : MapSerializable {
    /**
     * Read by the default getAbsoluteUrlWithChildInfo, so it decides isSharable unless a subclass
     * overrides that method.
     */
    private var _absoluteUrl: String? = null

    /**
     * Base absolute URL of the content.
     *
     * If a child has been selected, use [getAbsoluteUrlWithChildInfo] instead.
     * */
    var absoluteUrl: String?
        get() = _absoluteUrl
        set(value) {
            _absoluteUrl = value
        }

    private var _activationDate: String? = null

    var activationDate: String?
        get() = _activationDate
        set(value) {
            _activationDate = value
        }

    /**
     * Starts as an empty map, not null; setAdContext can still store null, and then adUnit falls
     * back to "" and licenser to null.
     */
    private var _adContext: Map<String, String>? = emptyMap()

    open val adContext: Map<String, String>?
        get() = _adContext

    /**
     * A plain setter is used because adContext is an open val; it always writes the base field,
     * even when a subclass overrides the getter that adUnit, licenser and toMap read.
     */
    fun setAdContext(adContext: Map<String, String>?) {
        _adContext = adContext
    }

    private var _associatedEntities: List<ContentListDto> = emptyList()

    var associatedEntities: List<ContentListDto>
        get() = _associatedEntities
        set(value) {
            _associatedEntities = value
        }

    /**
     * Open flags with fixed defaults; only a subclass override can change them, as nothing in this
     * class assigns them.
     */
    open val canPlayTrackSample: Boolean = false

    open val createdLocalAt: Date? = null

    /**
     * Nullable backing field whose getter never returns null: the setter accepts null, and readers
     * get "". label, secondaryLabel, tertiaryLabel, slug and containerSlug also read a null field as
     * "", but their setters take no null.
     */
    private var _description: String? = ""

    var description: String?
        get() = _description ?: ""
        set(description) {
            _description = description
        }

    private var _displayableTag: String? = null

    var displayableTag: String?
        get() = _displayableTag
        set(value) {
            _displayableTag = value
        }

    private var _expirationDate: String? = null

    var expirationDate: String?
        get() = _expirationDate
        set(value) {
            _expirationDate = value
        }

    /**
     * Null unless overridden, in which case contentId falls back to pfuId.
     */
    open val externalId: String?
        get() = null

    open val followable: Boolean = false

    /**
     * Defaults to "", and fromMap also stores "" when the key is missing, so id is never null;
     * pfuId returns it unless overridden.
     */
    private var _id: String = ""

    var id: String
        get() = _id
        set(value) {
            _id = value
        }

    private var _secondaryId: String = ""

    var secondaryId: String
        get() = _secondaryId
        set(value) {
            _secondaryId = value
        }

    private var _interests: InterestsDto? = null

    open var interests: InterestsDto?
        get() = _interests
        set(interests) {
            _interests = interests
        }

    /**
     * Starts as "" while the other label fields start as null; the getter returns "" in both
     * cases.
     */
    private var _label: String? = ""

    var label: String
        get() = _label ?: ""
        set(label) {
            _label = label
        }

    private var _mainImages: List<RatioImageDto>? = null

    var mainImages: List<RatioImageDto>?
        get() = _mainImages
        set(value) {
            _mainImages = value
        }

    private var _next: String? = null

    var next: String?
        get() = _next
        set(value) {
            _next = value
        }

    private var _owner: ContentOwnerEnum? = null

    var owner: ContentOwnerEnum?
        get() = _owner
        set(value) {
            _owner = value
        }

    /**
     * Written by toMap and read by fromMap, but withBase does not copy it; the same holds for
     * displayableTag and teaserMode.
     */
    open var parentAlias: String? = null

    open val parentalWarning: Boolean = false

    private var _permissionGroups: List<String> = emptyList()

    var permissionGroups: List<String>
        get() = _permissionGroups
        set(value) {
            _permissionGroups = value
        }

    private var _permissionId: String? = null

    var permissionId: String?
        get() = _permissionId
        set(value) {
            _permissionId = value
        }

    private var _permissionInformationMap: Map<String, Map<String, PermissionDetailsDto>>? = emptyMap()

    var permissionInformationMap: Map<String, Map<String, PermissionDetailsDto>>?
        get() = _permissionInformationMap
        set(value) {
            _permissionInformationMap = value
        }

    /**
     * fromMap fills it by turning any value into text and then into a Double, so an Int 3 becomes
     * 3.0, while non-numeric text throws NumberFormatException.
     */
    private var _progress: Double? = null

    var progress: Double?
        get() = _progress
        set(value) {
            _progress = value
        }

    private var _secondaryLabel: String? = null

    var secondaryLabel: String
        get() = _secondaryLabel ?: ""
        set(secondaryLabel) {
            _secondaryLabel = secondaryLabel
        }

    private var _secondarySlug: String? = null

    var secondarySlug: String?
        get() = _secondarySlug
        set(value) {
            _secondarySlug = value
        }

    private var _slug: String? = null

    open var slug: String
        get() = _slug ?: ""
        set(slug) {
            _slug = slug
        }

    private var _source: String = ""

    open var source: String
        get() = _source
        set(source) {
            _source = source
        }

    private var _sourceReference: SourceReferenceDto? = null

    open var sourceReference: SourceReferenceDto?
        get() = _sourceReference
        set(sourceReference) {
            _sourceReference = sourceReference
        }

    private var _sponsors: List<ExternalLinkPresentationDto>? = null

    var sponsors: List<ExternalLinkPresentationDto>?
        get() = _sponsors
        set(value) {
            _sponsors = value
        }

    private var _subImages: List<RatioImageDto>? = null

    var subImages: List<RatioImageDto>?
        get() = _subImages
        set(value) {
            _subImages = value
        }

    private var _teaserMode: Boolean = false

    var teaserMode: Boolean
        get() = _teaserMode
        set(value) {
            _teaserMode = value
        }

    private var _tertiaryLabel: String? = null

    var tertiaryLabel: String
        get() = _tertiaryLabel ?: ""
        set(tertiaryLabel) {
            _tertiaryLabel = tertiaryLabel
        }

    /**
     * Defaults to UNKNOWN, and fromMap falls back to UNKNOWN whenever the stored name is missing
     * or matches no constant.
     */
    private var _typology: TypologyEnum = TypologyEnum.UNKNOWN

    open val typology: TypologyEnum
        get() = _typology

    fun setTypology(typology: TypologyEnum) {
        _typology = typology
    }

    private var _videoPreviewHorizontal: VideoDto? = null

    var videoPreviewHorizontal: VideoDto?
        get() = _videoPreviewHorizontal
        set(value) {
            _videoPreviewHorizontal = value
        }

    private var _videoPreviewVertical: VideoDto? = null

    var videoPreviewVertical: VideoDto?
        get() = _videoPreviewVertical
        set(value) {
            _videoPreviewVertical = value
        }

    open val isMultiColumn: Boolean = false

    /**
     * Nullable, but the public getter turns null into false.
     */
    private var _isContinuousListeningEnabled: Boolean? = false

    fun setIsContinuousListeningEnabled(enabled: Boolean?) {
        _isContinuousListeningEnabled = enabled
    }


    /**
     * Overridden by downloadable content types; null by default.
     * */
    open val listOfDownloadable: List<DownloadSource>?
        get() = null

    open val mediaType: MediaTypeEnum?
        get() = null

    open var extraData: ExtraData? = null

    /**
     * Current permission details based on user device.
     *
     * [deviceTypeEnum] Type of the device
     * @return The current permission details
     * */
    fun currentPermissionDetails(deviceTypeEnum: DeviceTypeEnum): PermissionDetailsDto? {
        // Two lookups, first by permissionId and then by the device's value; if permissionId is
        // "p1", the result is permissionInformationMap["p1"][deviceTypeEnum.value], and a missing
        // map, id or device entry gives null.
        return permissionInformationMap?.get(permissionId)?.get(deviceTypeEnum.value)
    }

    /**
     * Parsed again on every read; a null date gives null, and text that ISO_DATE_TIME rejects,
     * such as a date with no time part, throws DateTimeParseException. A zone or offset in the
     * text is parsed and then dropped, not applied.
     */
    val activationDateTime: LocalDateTime?
        get() = activationDate?.let {
            LocalDateTime.parse(
                it,
                DateTimeFormatter.ISO_DATE_TIME
            )
        }

    /**
     * Returns "" when adContext is null or has no ad unit key.
     */
    val adUnit: String
        get() = adContext?.get(AD_CONTEXT_ATTRIBUTE_AD_UNIT_MOBILE) ?: ""

    /**
     * Prefers externalId unless it is null or blank; for example, with externalId "  " the result
     * is pfuId, which is id by default.
     */
    val contentId: String
        get() = externalId?.takeUnless { it.isBlank() } ?: pfuId.orEmpty()

    /**
     * Open so subclasses can return something other than slug; the base version returns "" when no
     * slug is set.
     */
    open val contentSlug: String
        get() = slug

    val images: List<RatioImageDto>?
        get() = mainImages

    val licenser: String?
        get() = adContext?.get(AD_CONTEXT_ATTRIBUTE_LICENSER)

    val listOfContentList: List<ContentListDto>
        get() = associatedEntities

    /**
     * PFU's id, defaults to [id].
     * */
    open val pfuId: String
        get() = id

    /**
     * Open; by default null whenever sourceReference or its code is null.
     */
    open val sourceCode: String?
        get() = sourceReference?.code

    val title: String
        get() = label

    val isContinuousListeningEnabled: Boolean
        get() = _isContinuousListeningEnabled ?: false

    /**
     * Calls the overridable method, so a subclass that adds child info changes the result; null
     * and "" both give false.
     */
    val isSharable: Boolean
        get() = !getAbsoluteUrlWithChildInfo().isNullOrEmpty()

    /**
     * Url of the content, including the selected child's info where a subclass supports it.
     * */
    open fun getAbsoluteUrlWithChildInfo(): String? = absoluteUrl


    /**
     * Values are read through the getters, so null label, slug and secondaryLabel, tertiaryLabel
     * and description fields are written as ""; owner and typology are written as their value
     * property, and nested objects and lists are stored as they are.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        map["absoluteUrl"] = absoluteUrl
        map["activationDate"] = activationDate
        map["adContext"] = adContext
        map["associatedEntities"] = associatedEntities
        map["description"] = description
        map["expirationDate"] = expirationDate
        map["id"] = id
        map["secondaryId"] = secondaryId
        map["interests"] = interests
        map["label"] = label
        map["mainImages"] = mainImages
        map["next"] = next
        map["owner"] = owner?.value
        map["permissionGroups"] = permissionGroups
        map["permissionInformationMap"] = permissionInformationMap
        map["progress"] = progress
        map["secondaryLabel"] = secondaryLabel
        map["secondarySlug"] = secondarySlug
        map["slug"] = slug
        map["source"] = source
        map["sourceReference"] = sourceReference
        map["sponsors"] = sponsors
        map["subImages"] = subImages
        map["tertiaryLabel"] = tertiaryLabel
        map["typology"] = typology.value
        map["videoPreviewHorizontal"] = videoPreviewHorizontal
        map["videoPreviewVertical"] = videoPreviewVertical
        map["parentAlias"] = parentAlias
        map["displayableTag"] = displayableTag
        map["teaserMode"] = teaserMode
        map["isContinuousListeningEnabled"] = isContinuousListeningEnabled
        // Writes the raw field, so this key can hold null, unlike the containerSlug getter.
        map["containerSlug"] = _containerSlug
    }

    /**
     * Copies the common properties of [base] into this instance and returns it.
     * */
    fun <T : ContentDto> withBase(base: ContentDto): T {
        // Writes backing fields directly, so overridden setters in subclasses do not run. Values
        // are taken from base's getters, so null text arrives as "" and base's overrides (such as
        // typology or interests) decide what is copied. Lists and maps are shared by reference.
        _absoluteUrl = base.absoluteUrl
        _activationDate = base.activationDate
        _adContext = base.adContext
        _associatedEntities = base.associatedEntities
        _description = base.description
        _expirationDate = base.expirationDate
        _id = base.id
        _secondaryId = base.secondaryId
        _interests = base.interests
        _label = base.label
        _mainImages = base.mainImages
        _next = base.next
        _owner = base.owner
        _permissionGroups = base.permissionGroups
        _permissionInformationMap = base.permissionInformationMap
        _progress = base.progress
        _secondaryLabel = base.secondaryLabel
        _secondarySlug = base.secondarySlug
        _slug = base.slug
        _source = base.source
        _sourceReference = base.sourceReference
        _sponsors = base.sponsors
        _subImages = base.subImages
        _tertiaryLabel = base.tertiaryLabel
        _typology = base.typology
        _videoPreviewHorizontal = base.videoPreviewHorizontal
        _videoPreviewVertical = base.videoPreviewVertical
        _isContinuousListeningEnabled = base.isContinuousListeningEnabled
        _containerSlug = base._containerSlug
        // The cast is unchecked because T is erased; a wrong T only fails later, at the caller,
        // with ClassCastException.
        return this as T
    }


    /**
     * Fills this instance from [map]; always returns null.
     * */
    override fun fromMap(map: Map<Any, Any?>): ContentDto? {
        // Unlike withBase, each field goes through its setter, so open setters overridden in a
        // subclass run here.
        this.absoluteUrl = map["absoluteUrl"]?.toString()
        this.activationDate = map["activationDate"]?.toString()
        // as? only checks that the value is a Map, not its key and value types, so entries of
        // other types get through until they are read.
        setAdContext(map["adContext"] as? Map<String, String>)
        this.associatedEntities = (map["associatedEntities"] as? List<ContentListDto>).orEmpty()
        description = map["description"]?.toString() ?: ""
        this.expirationDate = map["expirationDate"]?.toString()
        this.id = map["id"]?.toString().orEmpty()
        this.secondaryId = map["secondaryId"]?.toString().orEmpty()
        interests = map["interests"] as? InterestsDto
        label = map["label"]?.toString() ?: ""
        this.mainImages = map["mainImages"] as? List<RatioImageDto>
        this.next = map["next"]?.toString()
        // valueOf matches the constant's name; a missing key becomes "", which throws and leaves
        // owner null.
        this.owner = try {
            ContentOwnerEnum.valueOf(map["owner"]?.toString().orEmpty())
        } catch (e: IllegalArgumentException) {
            null
        }
        this.permissionGroups = (map["permissionGroups"] as? List<String>).orEmpty()
        this.permissionInformationMap =
            (map["permissionInformationMap"] as? Map<String, Map<String, PermissionDetailsDto>>).orEmpty()
        // A value that is present but non-numeric throws here; it is not caught.
        this.progress = map["progress"]?.toString()?.toDouble()
        secondaryLabel = map["secondaryLabel"]?.toString() ?: ""
        slug = map["slug"]?.toString() ?: ""
        source = map["source"]?.toString().orEmpty()
        sourceReference = map["sourceReference"] as? SourceReferenceDto
        this.sponsors = map["sponsors"] as? List<ExternalLinkPresentationDto>
        this.subImages = map["subImages"] as? List<RatioImageDto>
        tertiaryLabel = map["tertiaryLabel"]?.toString() ?: ""
        setTypology(
            try {
                TypologyEnum.valueOf(map["typology"]?.toString().orEmpty())
            } catch (e: IllegalArgumentException) {
                TypologyEnum.UNKNOWN
            }
        )
        this.videoPreviewHorizontal = map["videoPreviewHorizontal"] as? VideoDto
        this.videoPreviewVertical = map["videoPreviewVertical"] as? VideoDto
        this.displayableTag = map["displayableTag"]?.toString()
        // Only a real Boolean counts, so the text "true" becomes false.
        this.teaserMode = map["teaserMode"] as? Boolean ?: false
        this.parentAlias = map["parentAlias"]?.toString()
        // A hard cast: null or a missing key gives false, but a non-Boolean value such as "true"
        // throws ClassCastException instead of falling back.
        setIsContinuousListeningEnabled(map["isContinuousListeningEnabled"] as Boolean? ?: false)
        // Stores "" instead of null when the key is missing, so a later toMap writes "" for this
        // key.
        containerSlug = map["containerSlug"]?.toString() ?: ""
        return null
    }

    /**
     * Keys looked up in adContext by adUnit and licenser.
     */
    companion object {
        private const val AD_CONTEXT_ATTRIBUTE_AD_UNIT_MOBILE = "ad_unit_mobile"
        private const val AD_CONTEXT_ATTRIBUTE_LICENSER = "licenser"
    }

    /**
     * Optional - Current Container slug belongs to a Content
     * */
    private var _containerSlug: String? = null
    /**
     * Read by toMap and copied by withBase through the backing field, and set by fromMap through
     * this setter.
     */
    var containerSlug: String
        get() = _containerSlug ?: ""
        set(containerSlug) {
            _containerSlug = containerSlug
        }
}
