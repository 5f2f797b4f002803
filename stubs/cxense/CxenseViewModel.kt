package cxense

import androidx.lifecycle.ViewModel
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import dialog.ExclusiveContentDialogService
import reporting.CxenseTracker

/**
 * Stand-in for the view model of the Cxense (Piano) recommendations, which are not served here:
 * built as di4 builds it, it shows nothing.
 */
class CxenseViewModel(
    private val configSource: AppConfigSource,
    private val cxenseTracker: CxenseTracker,
    private val exclusiveContentDialogService: ExclusiveContentDialogService,
    private val sessionStore: SessionStore,
) : ViewModel()
