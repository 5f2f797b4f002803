/*
 * Shows one page in the shared multi-content screen, keyed by a slug from the fragment's
 * navigation arguments. onViewCreated copies the arguments into fields before calling super, and
 * onLoadRequested passes the slug to PageViewModel.loadPage. Each page that arrives on
 * pageLiveData goes through applyPageDto, which sets the header title, shows the action bar and
 * hands the page to the header adapter. A content item emitted by the view model is logged
 * together with the current slug.
 */
package com.sydarix.qub.toolbox.page

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.browse.PageViewModel
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeOnce
import app.home.content.BaseContentAdapter
import app.multicontent2.BaseMultiContentFragment as MultiContentFragment
import app.navigation3.ItemClickHandler
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pageheader.PageHeaderAdapter

class PageFragment : MultiContentFragment() {

    /**
     * Stays null when the arguments lack a slug; then onLoadRequested never asks for a page.
     */
    private var pageSlug: String? = null
    private var pageTitle: String? = null
    private var linkType: String? = null
    private var appBarLayoutVisible = true
    private var pageBackground: Int? = null
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Returned unchanged by getMultiContentType, so it defaults to the page-details type.
     */
    private var contentType: String? = MultiContentTypeEnum.PAGE_DETAILS.value

    override val viewModel: PageViewModel by viewModel()

    // Updates the header, the action bar and the adapter whenever a page arrives
    private val pageObserver = Observer<PageDto?> { dto -> applyPageDto(this, dto) }

    override fun onLoadRequested(forceReload: Boolean, keepScroll: Boolean) {
        // Both flags go straight to the view model; with no slug the request is silently dropped.
        pageSlug?.let { viewModel.loadPage(it, forceReload, keepScroll) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeEvents()
        viewModel.pageLiveData.observe(viewLifecycleOwner, pageObserver)
        observeRefreshState()
    }

    private fun observeEvents() {
        viewModel.contentLiveData.observeOnce(viewLifecycleOwner, Observer<ContentDto?> { dto -> handleContentSelected(this, dto) })
    }

    override fun createNavigator() = ItemClickHandler(
        context,
        findNavController(),
        sharingService,
        TrackingSourceType.SOURCE_TYPE_CONTENT,
        get(),
        viewModel.configService
    )

    override fun createHeaderAdapter(): BaseContentAdapter {
        return PageHeaderAdapter(get(), navigator)
    }

    override fun getMultiContentType(): String? {
        return contentType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each line parses the bundle again; a missing key or missing arguments leaves the field
        // null.
        pageSlug = arguments?.let { PageFragmentArgs.fromBundle(it).slug }
        pageTitle = arguments?.let { PageFragmentArgs.fromBundle(it).title }
        linkType = arguments?.let { PageFragmentArgs.fromBundle(it).linkType }
        imageUrl = arguments?.let { PageFragmentArgs.fromBundle(it).imageUrl }
        // Defaults to true both when the key is absent and when there are no arguments at all.
        appBarLayoutVisible = arguments?.getBoolean("appBarLayoutVisible", true) ?: true
        pageBackground?.also { view.setBackgroundResource(it) }
        viewModel.startListening()
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private fun handleContentSelected(fragment: PageFragment, dto: ContentDto?) {
            // The slug may be null here if the arguments had none.
            fragment.viewModel.logContentEvent(fragment.pageSlug, dto)
        }

        private fun applyPageDto(pageFragment: PageFragment, dto: PageDto?) {
            // Takes the first non-empty value of the page's headerTitle, the page's title and the
            // title from the arguments, otherwise "". Example: headerTitle "" and title "News"
            // give "News"; a null page falls back to the argument title.
            val pageTitle = dto?.headerTitle.orEmpty().ifEmpty { dto?.title.orEmpty().ifEmpty { pageFragment.pageTitle.orEmpty() } }
            pageFragment.setHeader(dto?.header, pageTitle)
            pageFragment.getSupportActionBar()?.show()
            (pageFragment.multiContentHeaderAdapter as? PageHeaderAdapter)?.setContent(dto)
        }
    }
}
