/*
 * Looks up a region by numeric code and falls back to MONTREAL for null or unmatched codes.
 */
package app.region2

import com.sydarix.qub.common.user.UserRegionEnum

fun fromRegionCode(regionCode: Int?): UserRegionEnum =
    UserRegionEnum.values().firstOrNull { it.regionCode == regionCode } ?: UserRegionEnum.MONTREAL
