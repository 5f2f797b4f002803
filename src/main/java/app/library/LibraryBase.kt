/*
 * Declares an abstract library view model that adds nothing to its paging base.
 */
package app.library

import app.paging.ContentPagingViewModel
import annotations.Keep2

@Keep2
abstract class LibraryBase : ContentPagingViewModel()
