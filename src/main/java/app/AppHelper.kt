package app

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

/**
 * What the player asks of the device the app runs on: its type, which picks a content's
 * permission details (the multi-device warning), and the content owner the searches ask for (ALL: every owner)
 * and the screen orientation the player opens in (null: the activity's own).
 */
class AppHelper(val deviceType: DeviceTypeEnum = DeviceTypeEnum.TV, val owner: ContentOwnerEnum = ContentOwnerEnum.ALL, val defaultScreenOrientation: Int? = null)
