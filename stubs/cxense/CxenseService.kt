package cxense

import app.callback2.ContentCallback
import navigation.QubNavigationService

/**
 * Stand-in for the Cxense (Piano) service, which is not served here: built as CxenseDefinition
 * builds it, it sends nothing.
 */
class CxenseService(
    cxenseConfig: CxenseConfig?,
    contentCallback: ContentCallback,
    qubNavigationService: QubNavigationService,
)
