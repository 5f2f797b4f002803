/*
 * Shows the schedule page inside the shared web view screen, picking the page from the family type
 * passed through navigation. On creation it logs that family choice through the view model.
 */
package com.sydarix.qub.toolbox.schedule

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.sydarix.qub.toolbox.webview.WebviewFragment
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.schedule2.ScheduleFragmentArgs
import app.schedule2.ScheduleViewModel

class ScheduleFragment : WebviewFragment() {

    private val scheduleViewModel: ScheduleViewModel by viewModel()
    private val args: ScheduleFragmentArgs by navArgs()
    /**
     * Resolved lazily, so the navigation arguments and view model are read only on first use,
     * after the fragment is attached.
     */
    private val url: String by lazy { scheduleViewModel.getUrlForFamily(args.familyType) }
    private val title: String by lazy { getString(R.string.schedule) }

    override val startUrl get() = title

    override fun loadDefaultUrl() = loadUrl(url)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduleViewModel.logFamilySelection(args.familyType)
    }

    companion object
}
