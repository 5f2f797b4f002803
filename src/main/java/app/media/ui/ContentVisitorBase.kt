package app.media.ui

import annotations.Keep2

/**
 * Base class for the [ContentVisitor] implementations.
 */
@Keep2
abstract class ContentVisitorBase : ContentVisitor
