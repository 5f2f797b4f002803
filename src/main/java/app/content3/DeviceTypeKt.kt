package app.content3

import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

// Lowercases the value and capitalizes its first letter.
fun DeviceTypeEnum.capitalizedValue(): String {
    // A value like "SMART_TV" becomes "Smart_tv"; underscores are kept.
    return value.lowercase().replaceFirstChar { it.uppercase() }
}
