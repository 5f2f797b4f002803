/*
 * Drives the visibility, text, progress, alpha and list contents of plain views from card UI state
 * through data-binding adapters. As in the image adapters, typed adapters that share an attribute
 * such as progressState or uiState are reached through a CardItemUiState adapter that dispatches
 * on the runtime subtype. Missing text or non-positive progress usually gives GONE. An unmatched
 * state type gives INVISIBLE, so the view keeps its space.
 */
package binding

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.CardItemUiState
import app.cardstate.CardItemUiState.Card2x3ItemUiState
import app.cardstate.CardItemUiState.CardHeroWideItemUiState
import app.cardstate.CardItemUiState.CardOneItemUiState
import app.list.ItemListSink
import app.widget.TagTextView
import com.google.android.flexbox.FlexboxLayout
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("android:text")
    fun setTextResource(textView: TextView, @StringRes textRes: Int?) {
        // A null or zero id clears the text instead of calling setText with an invalid resource.
        if (textRes != null && textRes != 0) textView.setText(textRes) else textView.text = null
    }

    @JvmStatic
    @BindingAdapter("android:visible")
    fun setVisibleIfTrue(view: View, isVisible: Boolean?) {
        // Null counts as false, and hiding uses INVISIBLE, so layout space is kept.
        view.visibility = if (isVisible == true) VISIBLE else INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("app:visible")
    fun animateAlpha(view: View, visible: Boolean?) {
        // Only alpha is animated, over 500 ms from its current value; visibility is not touched,
        // so a faded view still takes part in layout.
        view.animate().alpha(if (visible == true) 1.0F else 0.0F).setDuration(500).start()
    }

    @JvmStatic
    @BindingAdapter("uiState")
    fun setVisibleForContent(view: View, uiState: CardItemUiState?) {
        view.visibility = if (uiState is CardOneItemUiState) VISIBLE else INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("progressState")
    fun setSourceProgress(progressBar: ProgressBar, uiState: Card2x3ItemUiState?) {
        progressBar.progress = uiState?.progress ?: 0
    }

    @JvmStatic
    @BindingAdapter("progressState")
    fun setVideoProgress(progressBar: ProgressBar, uiState: CardHeroWideItemUiState?) {
        progressBar.progress = uiState?.progress ?: 0
    }

    @JvmStatic
    @BindingAdapter("progressState")
    fun setHeroProgress(progressBar: ProgressBar, uiState: CardOneItemUiState?) {
        progressBar.progress = uiState?.progress ?: 0
    }

    @JvmStatic
    @BindingAdapter("progressState")
    fun setProgressState(progressBar: ProgressBar, state: CardItemUiState?) {
        // Null and unmatched types make the bar INVISIBLE. The typed branches only set progress
        // and never restore visibility.
        when (state) {
            is CardOneItemUiState -> setHeroProgress(progressBar, state)
            is Card2x3ItemUiState -> setSourceProgress(progressBar, state)
            is CardHeroWideItemUiState -> setVideoProgress(progressBar, state)
            else -> progressBar.visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("genreTags")
    fun setGenreTags(genreLayout: FlexboxLayout, genres: List<String>?) {
        // Clearing first keeps a rebind from adding the same tags again.
        genreLayout.removeAllViews()

        if (!genres.isNullOrEmpty()) {
            genres.forEach { genre ->
                val tagView = TagTextView(genreLayout.context, R.style.TagTextView)

                tagView.text = genre
                // The tag is added before its layout params are read, because addView supplies
                // default params to a child that has none.
                genreLayout.addView(tagView)

                val layoutParams = tagView.layoutParams as? ViewGroup.MarginLayoutParams

                layoutParams?.let {
                    // Left and top margins are kept; right and bottom become small_spacing,
                    // truncated to whole pixels.
                    it.setMargins(it.leftMargin, it.topMargin, genreLayout.context.resources.getDimension(R.dimen.small_spacing).toInt(), genreLayout.context.resources.getDimension(R.dimen.small_spacing).toInt())
                }
            }

            genreLayout.visibility = VISIBLE
        } else {
            // A null or empty list hides the whole layout after it has been emptied.
            genreLayout.visibility = GONE
        }
    }

    @JvmStatic
    @BindingAdapter("videoSubtitle")
    fun setVideoSubtitle(textView: TextView, state: CardHeroWideItemUiState?) {
        textView.text = state?.subtitleText

        // A blank subtitle hides the view here and, through setVideoTitle, lets the title run to
        // three lines.
        if (state?.subtitleText.isNullOrBlank()) textView.visibility = GONE else textView.visibility = VISIBLE
    }

    @JvmStatic
    @BindingAdapter("videoTitle")
    fun setVideoTitle(textView: TextView, state: CardHeroWideItemUiState?) {
        textView.text = state?.titleText

        // Example: a subtitle of "" gives 3 lines, while a non-blank subtitle, a null subtitle or
        // a null state gives 1.
        if (state?.titleText.isNullOrBlank()) textView.visibility = GONE else textView.visibility = VISIBLE
        // Three lines only when a subtitle is set but blank
        textView.maxLines = if (state?.subtitleText?.isBlank() == true) 3 else 1
    }

    @JvmStatic
    @BindingAdapter("uiState")
    fun setVisibleIfFlagged(view: View, state: CardHeroWideItemUiState?) {
        // Checks only isLive; setVisibilityByText also requires live text.
        view.visibility = if (state?.isLive == true) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("heroState")
    fun setHeroDescription(textView: TextView, state: CardOneItemUiState?) {
        textView.text = state?.secondaryInfo
        if (state?.secondaryInfo.isNullOrBlank()) textView.visibility = GONE else textView.visibility = VISIBLE
    }

    @JvmStatic
    @BindingAdapter("heroState")
    fun setDescriptionState(textView: TextView, state: CardItemUiState?) {
        setHeroDescription(textView, state as? CardOneItemUiState)
    }

    @JvmStatic
    @BindingAdapter("heroState")
    fun setHeroLabel(textView: TextView, state: CardOneItemUiState?) {
        textView.text = state?.primaryInfo
        if (state?.primaryInfo.isNullOrBlank()) textView.visibility = GONE else textView.visibility = VISIBLE
    }

    @JvmStatic
    @BindingAdapter("heroState")
    fun setLabelState(textView: TextView, state: CardItemUiState?) {
        setHeroLabel(textView, state as? CardOneItemUiState)
    }

    @JvmStatic
    @BindingAdapter("liveText")
    fun setVisibilityByText(view: View, state: CardHeroWideItemUiState?) {
        // isLive being true implies a non-null state, which allows the smart cast on liveText; a
        // live card with blank text stays GONE.
        view.visibility = if (state?.isLive == true && !state.liveText.isNullOrBlank()) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("heroState")
    fun setVisibleIfPlayable(view: View, state: CardItemUiState?) {
        // Shown only for a CardOne state whose hasPermission is false; every other case, null
        // included, gives GONE.
        view.visibility = if (state is CardOneItemUiState && !state.hasPermission) VISIBLE else GONE
    }

    /**
     * The adapter, when present, must be an ItemListSink of Char for the cast. With no adapter
     * nothing happens, and a null array submits an empty list.
     */
    @JvmStatic
    @BindingAdapter("chipItems")
    fun setChipCharacters(rv: RecyclerView, chars: CharArray?) {
        (rv.adapter as ItemListSink<Char>?)?.let { adapter ->
            val list = chars?.toList() ?: emptyList()
            adapter.submitItems(list)
        }
    }

    @JvmStatic
    @BindingAdapter("uiState")
    fun setVisibleIfSourcePositive(view: View, state: Card2x3ItemUiState?) {
        // Zero or negative progress hides the view, as does a null state.
        view.visibility = if (state != null && state.progress > 0) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("uiState")
    fun setVisibleIfVideoPositive(view: View, state: CardHeroWideItemUiState?) {
        view.visibility = if (state != null && state.progress > 0) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("uiState")
    fun setVisibleIfHeroPositive(view: View, state: CardOneItemUiState?) {
        view.visibility = if (state != null && state.progress > 0) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("positiveState")
    fun setVisibleIfPositiveState(view: View, state: CardItemUiState?) {
        // A null or unmatched state gives INVISIBLE rather than GONE.
        when (state) {
            is CardOneItemUiState -> setVisibleIfHeroPositive(view, state)
            is Card2x3ItemUiState -> setVisibleIfSourcePositive(view, state)
            is CardHeroWideItemUiState -> setVisibleIfVideoPositive(view, state)
            else -> view.visibility = INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("seeAll")
    fun setVisibleIfSourceFlag(view: View, state: Card2x3ItemUiState?) {
        view.visibility = if (state?.isSeeAll == true) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("seeAll")
    fun setVisibleIfHeroFlag(view: View, state: CardOneItemUiState?) {
        view.visibility = if (state?.isSeeAll == true) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("seeAll")
    fun setVisibleIfFlagState(view: View, state: CardItemUiState?) {
        // CardHeroWide and null states leave visibility as it was.
        when (state) {
            is CardOneItemUiState -> setVisibleIfHeroFlag(view, state)
            is Card2x3ItemUiState -> setVisibleIfSourceFlag(view, state)
            else -> {}
        }
    }

    @JvmStatic
    @BindingAdapter("hasTitle")
    fun setVisibleIfHasTitle(view: View, state: CardItemUiState?) {
        // TextUtils.isEmpty treats only null and "" as empty, so a whitespace-only tag still shows
        // the view, unlike the isNullOrBlank checks elsewhere.
        view.visibility = if (state is CardOneItemUiState && !TextUtils.isEmpty(state.tag)) VISIBLE else GONE
    }

    @JvmStatic
    @BindingAdapter("titleState")
    fun setTitleFromState(textView: TextView, state: CardItemUiState?) {
        // Non-CardOne states clear the text, and visibility is not changed here.
        textView.text = (state as? CardOneItemUiState)?.tag
    }
}
