/*
 * ConfigStyleProvider subclass that passes its AppConfigSource and StyleProvider straight to the
 * superclass constructor and adds nothing.
 */
package app.toolbox

import annotations.Keep2
import com.sydarix.qub.toolbox.ConfigStyleProvider
import app.config2.AppConfigSource
import ui.style.StyleProvider

@Keep2
class ConfiguredToolbox(configService: AppConfigSource, contentStyleService: StyleProvider) :
    ConfigStyleProvider(configService, contentStyleService)
