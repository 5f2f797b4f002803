/*
 * Gives HeroCarouselAdapter its own type to request from Koin, passing the config, style and
 * complete-info services straight to BaseContentAdapterViewModel.
 */
package app.carousel2

import app.adapter.BaseContentAdapterViewModel
import app.config2.AppConfigSource
import app.multicontent2.CompleteInfoService
import ui.style.StyleProvider

class HeroCarouselViewModel(
    configService: AppConfigSource,
    contentStyleService: StyleProvider,
    getCompleteInfoService: CompleteInfoService,
) : BaseContentAdapterViewModel(configService, contentStyleService, getCompleteInfoService)
