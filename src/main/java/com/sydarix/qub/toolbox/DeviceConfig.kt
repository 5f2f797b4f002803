/*
 * Holds a device's family type, content owner, optional default screen orientation and device type
 * as an AppConfiguration; the device type defaults to MOBILE.
 */
package com.sydarix.qub.toolbox

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import config.AppConfiguration

class DeviceConfig(
    override val familyType: FamilyTypeEnum,
    override val owner: ContentOwnerEnum,
    override var defaultScreenOrientation: Int? = null,
    override val deviceTypeEnum: DeviceTypeEnum = DeviceTypeEnum.MOBILE
) : AppConfiguration
