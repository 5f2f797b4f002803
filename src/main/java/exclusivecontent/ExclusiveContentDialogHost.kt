package exclusivecontent

import dialog.ExclusiveContentDialogService

/** Holds the exclusive-content dialog service di4 builds it with; its callers only hand it on. */
class ExclusiveContentDialogHost(private val exclusiveContentDialogService: ExclusiveContentDialogService)
