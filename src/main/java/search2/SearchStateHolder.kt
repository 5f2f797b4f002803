/*
 * View model that takes a ContentCallback at construction and keeps it private.
 */
package search2

import app.callback2.ContentCallback
import com.sydarix.qub.toolbox.BaseViewModel

class SearchStateHolder(
    private val searchStateService: ContentCallback
) : BaseViewModel()
