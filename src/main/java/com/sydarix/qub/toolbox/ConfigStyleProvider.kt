package com.sydarix.qub.toolbox

import annotations.Keep2
import app.config2.AppConfigSource
import com.sydarix.qub.common.media.dto.StyleDto
import ui.style.StyleProvider

/**
 * A thin pass-through that reads the config and style sources on every call and caches nothing.
 */
@Keep2
abstract class ConfigStyleProvider(
    private val configService: AppConfigSource,
    private val contentStyleService: StyleProvider
) {

    fun getSectionSlugs(): List<String> {
        return configService.appConfig.specialSlugs
    }

    fun getConfigValue(): String {
        return configService.accessConfig.baseUrl
    }

    /**
     * Passes a null page slug or source through unchanged.
     */
    fun resolveStyle(pageSlug: String?, source: String?, isFirstCard: Boolean): StyleDto? {
        return contentStyleService.resolveStyle(pageSlug, source, isFirstCard)
    }
}
