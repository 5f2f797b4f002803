/*
 * Binds a real estate custom page card: a title, an icon, a progress bar shown only when more info
 * is needed, and a nested list of transactions. Callers can call showShimmer to swap the content
 * for a loading animation. The typed bind always calls hideShimmer first, so binding data ends the
 * loading state. Clicks on a row, on the action button or on the whole card each forward the same
 * stepData to the callback.
 */
package app.multicontent.custompage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cardstate.ItemUiState
import app.content.StepDataCallback
import app.ui.binding2.CustomPageBinding
import app.viewstyle.ViewStyler
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.tvaplus.R

class CustomPageViewHolder(
    private val binding: CustomPageBinding,
    private val onMultiContentClickListener: StepDataCallback
) : BaseViewHolder(binding.root) {

    companion object

    private val transactionListAdapter = TransactionListAdapter()

    /**
     * The list sits inside this card, so nested scrolling is off to leave scroll gestures to the
     * outer list. Fixed size tells it that content changes do not change its own size.
     */
    init {
        with (binding.customPageRecyclerView) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = transactionListAdapter
        }
    }

    /**
     * The untyped bind from the base class does nothing; data arrives only through the typed
     * overload below.
     */
    override fun bind(data: Any?, position: Int) {
        // do nothing
    }

    fun bind(data: ItemUiState.CustomPageRealEstateItemUiState) {
        hideShimmer()
        binding.customPageTitleTextView.text = data.title
        loadImageWithDefaults(binding.customPageIconImageView, null, data.iconUrl)
        binding.customPageProgressBar.visibility =
            if (data.isCompleteInfoNeeded) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Each bind hands the adapter a new list and listener, so every row reports the stepData
        // of the item bound most recently.
        transactionListAdapter.setTransactions(data.transactions) { view -> onClickOne(data, view) }
        binding.customPageActionButton.setOnClickListener { view -> onClickTwo(data, view) }
        itemView.setOnClickListener { view -> onClickThree(data, view) }
    }

    private fun onClickOne(data: ItemUiState.CustomPageRealEstateItemUiState, view: View) {
        onMultiContentClickListener.accept(data.stepData)
    }

    private fun onClickTwo(data: ItemUiState.CustomPageRealEstateItemUiState, view: View) {
        onMultiContentClickListener.accept(data.stepData)
    }

    private fun onClickThree(data: ItemUiState.CustomPageRealEstateItemUiState, view: View) {
        onMultiContentClickListener.accept(data.stepData)
    }

    fun showShimmer() {
        // INVISIBLE, unlike GONE, keeps the content container's space in the layout while the
        // animation container is shown.
        binding.customPageContentContainer.visibility = View.INVISIBLE
        binding.customPageLottieAnimationContainer.visibility = View.VISIBLE
        binding.customPageLottieAnimationView.setAnimation("shimmer_card13.json")

        binding.customPageLottieAnimationContainer.apply {
            val bgColor = ViewStyler.resolveBackgroundColor(
                this,
                R.color.white,
                null
            )
            ViewStyler.setRoundedBackground(
                container = this,
                color = bgColor,
                radius = resources.getDimension(R.dimen.radius_double)
            )
        }
    }

    fun hideShimmer() {
        binding.customPageContentContainer.visibility = View.VISIBLE
        binding.customPageLottieAnimationContainer.visibility = View.GONE
    }
}
