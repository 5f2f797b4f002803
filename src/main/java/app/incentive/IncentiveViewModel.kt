/*
 * Wraps an IncentiveConnectionService and a UserPropertyTracker in a ViewModel with no members
 * beyond those two constructor properties.
 */
package app.incentive

import androidx.lifecycle.ViewModel
import app.tracking.UserPropertyTracker

class IncentiveViewModel(
    private val incentiveConnectionService: IncentiveConnectionService,
    private val analyticsService: UserPropertyTracker,
) : ViewModel()
