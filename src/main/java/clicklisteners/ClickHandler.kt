package clicklisteners

import androidx.lifecycle.ViewModel
import app.config2.AppConfigSource

/**
 * The click handler KoinModules registers per screen (through the viewModel DSL, hence a
 * ViewModel); it keeps the configuration it is built with.
 */
class ClickHandler(
    private val appConfigSource: AppConfigSource,
) : ViewModel()
