package config

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * What the app declares about itself and the device it runs on: its family and content owner, the
 * screen orientation it starts in and the kind of device.
 */
interface AppConfiguration {
    val familyType: FamilyTypeEnum
    val owner: ContentOwnerEnum
    var defaultScreenOrientation: Int?
    val deviceTypeEnum: DeviceTypeEnum
}
