/*
 * Shows a channel's carousel list under its title, both driven by the slug and title navigation
 * arguments. RecyclerFragment receives the view model, adapter and RecyclerView through the
 * overrides, and loadItems hands the slug and both flags to ChannelDetailsViewModel.load.
 */
package ade.tv.main.ui.main.channel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.Keep2
import app.binding2.ChannelDetailsBaseBinding
import app.carousel2.CarouselAdapter2
import channeldetails.ChannelDetailsViewModel
import app.ui.RecyclerFragment
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep2
class ChannelDetailsFragment : RecyclerFragment<ChannelDetailsBaseBinding, ChannelDetailsViewModel>() {
    private val channelDetailsViewModel by viewModel<ChannelDetailsViewModel>()

    /**
     * Built on first read and then reused; it wraps whatever getItems() returns at that moment.
     */
    private val adapter2 by lazy {
        CarouselAdapter2(context, viewModel.getItems(), true, this, clickListener)
    }

    /**
     * Parsed again on each read; with no arguments it is an empty string, but a bundle lacking
     * slug or title makes fromBundle throw.
     */
    private val slugArgument get() = arguments?.let { ChannelDetailsFragmentArgs.fromBundle(it).slug }.orEmpty()

    private val titleArgument get() = arguments?.let { ChannelDetailsFragmentArgs.fromBundle(it).title }.orEmpty()

    override fun getLayoutRes() = R.layout.fragment_channel_details

    override val viewModel: ChannelDetailsViewModel get() = channelDetailsViewModel

    override val adapter get() = adapter2

    override val recyclerView: RecyclerView get() = requireBinding().channelsRv

    override fun loadItems(isRefresh: Boolean, showLoading: Boolean) {
        viewModel.load(slugArgument, isRefresh, showLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().titleText.text = titleArgument
    }

}
