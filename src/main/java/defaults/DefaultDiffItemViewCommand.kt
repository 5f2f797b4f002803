package defaults

/**
 * The screen adapter's default view command.
 */
class DefaultDiffItemViewCommand : ViewCommand
