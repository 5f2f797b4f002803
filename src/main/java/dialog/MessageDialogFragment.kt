/*
 * Shows a configurable message dialog built with Compose inside a DialogFragment. The companion's
 * newInstance packs optional texts, string resource ids and drawable ids into the arguments
 * Bundle. onCreate reads them back into fields, preferring a literal string over its resource id.
 * onCreateView hands those fields to MessageDialogContent. That composable shows only the parts
 * that have content, and reports button clicks through the listener before calling dismissDialog.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.DialogFragment
import com.sydarix.tvaplus.R
import org.koin.android.ext.android.inject
import theme.AppTheme
import app.typography.ThemeHost
import util.dismissDialog

/**
 * onCreate must run before onCreateView, since the composable reads the fields that onCreate fills
 * from the arguments.
 */
class MessageDialogFragment : DialogFragment() {

    /**
     * Koin resolves this lazily on first access, which happens in onCreateView; its ProvideContent
     * wraps the whole dialog content.
     */
    private val viewModel: ThemeHost by inject()

    /**
     * Holds the resolved title text, or "" when neither a string nor a string resource was given.
     */
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var positiveButtonText: String
    /**
     * Despite the name, this holds a drawable resource id read from
     * EXTRA_POSITIVE_BUTTON_DRAWABLE_RES, drawn as an icon before the positive button text; 0
     * means no icon.
     */
    private var positiveTextRes: Int = 0
    private lateinit var negativeButtonText: String

    /**
     * Receives onPositiveClick or onNegativeClick from the buttons; with no listener set, a click
     * only calls dismissDialog.
     */
    var listener: MessageDialogListener? = null
    /**
     * Drawable shown above the title; 0 means no image.
     */
    private var imageRes: Int = 0

    // Falls back to the string resource stored under resKey when the plain string is empty.
    private fun Bundle.readStringArg(key: String, resKey: String, default: String): String {
        // Bundle.getString returns the default when the key is missing or maps to null, so a null
        // text passed to newInstance becomes "". An empty text then falls through to the resource
        // id, and a literal text wins over a resource id when both are given.
        return getString(key, default).takeIf { str ->
            str.isNotEmpty()
        } ?: run {
            // Example: title = null and titleRes set to a string resource gives "" here, so the
            // resource is loaded; with titleRes = 0 the result stays "" and the title is not
            // shown.
            val resId = getInt(resKey, 0)
            if (resId != 0) {
                requireContext().getString(resId)
            } else {
                ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, because DialogFragment applies it when it builds
        // the dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.PopupDialog)

        // Without arguments the method returns early and none of the text fields are assigned.
        val args = arguments
        if (args == null) {
            return
        }
        
        // Each text is resolved once here, so a later change to the arguments does not reach the
        // shown dialog.
        title = args.readStringArg(EXTRA_TITLE, EXTRA_TITLE_RES, "")
        message = args.readStringArg(EXTRA_MESSAGE, EXTRA_MESSAGE_RES, "")
        positiveButtonText = args.readStringArg(EXTRA_POSITIVE_BUTTON_TEXT, EXTRA_POSITIVE_BUTTON_TEXT_RES, "")
        // Drawable ids are read directly with a default of 0, and they have no string fallback.
        positiveTextRes = args.getInt(EXTRA_POSITIVE_BUTTON_DRAWABLE_RES, 0)
        negativeButtonText = args.readStringArg(EXTRA_NEGATIVE_BUTTON_TEXT, EXTRA_NEGATIVE_BUTTON_TEXT_RES, "")
        imageRes = args.getInt(EXTRA_IMAGE_RES, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView made in code replaces an inflated layout, so the inflater and container
        // are not used.
        return ComposeView(requireContext()).apply {
            setContent {
                // isCancelable comes from DialogFragment and was set in newInstance; it decides
                // whether the close icon is shown.
                viewModel.ProvideContent {
                    MessageDialogContent(
                        title = title,
                        message = message,
                        positiveButtonText = positiveButtonText,
                        positiveTextRes = positiveTextRes,
                        negativeButtonText = negativeButtonText,
                        imageRes = imageRes,
                        isCancelable = isCancelable
                    )
                }
            }
        }
    }

    /**
     * The layout is driven only by its parameters: each optional part is shown only when its text
     * is not blank or its id is not 0. The positive and negative buttons call the listener first
     * and then dismissDialog.
     */
    @Composable
    fun MessageDialogContent(
        title: String,
        message: String,
        positiveButtonText: String,
        positiveTextRes: Int,
        negativeButtonText: String,
        imageRes: Int,
        isCancelable: Boolean
    ) {
        Surface(
            shape = RoundedCornerShape(dimensionResource(R.dimen.small_spacing)),
            color = Color.White
        ) {
            // A Box lets the close icon overlay the top-end corner while the Column below keeps
            // the content centred.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing))
            ) {
                // The close icon is shown only for a cancelable dialog; tapping it calls
                // dismissDialog without notifying the listener.
                if (isCancelable) {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(dimensionResource(R.dimen.close_button_size))
                            .clickable {
                                dismissDialog()
                            }
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            top = dimensionResource(R.dimen.spacing),
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // painterResource is called only for a non-zero id, since 0 is the "no image"
                    // marker.
                    if (imageRes != 0) {
                        Image(
                            painter = painterResource(imageRes),
                            contentDescription = null
                        )
                    }
                    // isNotBlank hides a title made only of whitespace, as well as an empty one.
                    if (title.isNotBlank()) {
                        // The title gets top spacing only when something sits above or beside it.
                        // With no image and no close icon it starts flush; if either is present it
                        // uses medium_spacing, which keeps it clear of the overlaid close icon.
                        val titleTopSpacing = if (imageRes == 0 && !isCancelable) {
                            R.dimen.no_spacing
                        } else {
                            R.dimen.medium_spacing
                        }
                        Text(
                            text = title,
                            modifier = Modifier.padding(top = dimensionResource(titleTopSpacing)),
                            color = colorResource(R.color.dialog_text_color),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.title
                        )
                    }
                    if (message.isNotBlank()) {
                        Text(
                            text = message,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.small_spacing)),
                            color = colorResource(R.color.dialog_text_color),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body
                        )
                    }
                    // The positive button exists only when its resolved text is not blank; an icon
                    // id without text shows nothing.
                    if (positiveButtonText.isNotBlank()) {
                        Button(
                            onClick = {
                                listener?.onPositiveClick()
                                dismissDialog()
                            },
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.medium_spacing))
                                .height(dimensionResource(R.dimen.dialog_button_height))
                                .widthIn(min = dimensionResource(R.dimen.dialog_button_width)),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.primary)
                            ),
                            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.large_spacing))
                        ) {
                            // The icon goes before the text inside the button, with a small gap at
                            // its end.
                            if (positiveTextRes != 0) {
                                Image(
                                    painter = painterResource(positiveTextRes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = dimensionResource(R.dimen.small_spacing))
                                        .size(dimensionResource(R.dimen.twenty_dp_spacing))
                                )
                            }
                            Text(
                                text = positiveButtonText,
                                color = colorResource(R.color.dialog_positive_button_text_color),
                                style = AppTheme.typography.button
                            )
                        }
                    }
                    // The negative button uses a transparent container and small top spacing. It
                    // also has no minimum width, unlike the positive button.
                    if (negativeButtonText.isNotBlank()) {
                        Button(
                            onClick = {
                                listener?.onNegativeClick()
                                dismissDialog()
                            },
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.small_spacing))
                                .height(dimensionResource(R.dimen.dialog_button_height)),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.transparent)
                            ),
                            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.large_spacing))
                        ) {
                            Text(
                                text = negativeButtonText,
                                color = colorResource(R.color.dialog_negative_button_text_color),
                                style = AppTheme.typography.button
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * These keys link newInstance with onCreate; each string key has a matching _RES key for its
     * resource fallback.
     */
    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_TITLE_RES = "EXTRA_TITLE_RES"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_MESSAGE_RES = "EXTRA_MESSAGE_RES"
        private const val EXTRA_POSITIVE_BUTTON_TEXT = "EXTRA_POSITIVE_BUTTON_TEXT"
        private const val EXTRA_POSITIVE_BUTTON_TEXT_RES = "EXTRA_POSITIVE_BUTTON_TEXT_RES"
        private const val EXTRA_POSITIVE_BUTTON_DRAWABLE_RES = "EXTRA_POSITIVE_BUTTON_DRAWABLE_RES"
        private const val EXTRA_NEGATIVE_BUTTON_TEXT = "EXTRA_NEGATIVE_BUTTON_TEXT"
        private const val EXTRA_NEGATIVE_BUTTON_TEXT_RES = "EXTRA_NEGATIVE_BUTTON_TEXT_RES"
        private const val EXTRA_IMAGE_RES = "EXTRA_IMAGE_RES"

        /**
         * All parameters are optional: null strings and 0 ids mean absent. For each text, a
         * non-empty string wins over its resource id when both are set.
         */
        fun newInstance(
            title: String? = null,
            @StringRes titleRes: Int = 0,
            message: String? = null,
            @StringRes messageRes: Int = 0,
            positiveButtonText: String? = null,
            @StringRes positiveButtonTextRes: Int = 0,
            @DrawableRes positiveButtonDrawableRes: Int = 0,
            negativeButtonText: String? = null,
            @StringRes negativeButtonTextRes: Int = 0,
            @DrawableRes imageRes: Int = 0,
            isCancelable: Boolean = true
        ): MessageDialogFragment {
            // isCancelable is set on the fragment itself rather than stored in the Bundle.
            val fragment = MessageDialogFragment().apply {
                this.isCancelable = isCancelable
            }
            // Every key is written, even for null or 0 values; readStringArg and getInt treat
            // these exactly like missing keys.
            fragment.arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putInt(EXTRA_TITLE_RES, titleRes)
                putString(EXTRA_MESSAGE, message)
                putInt(EXTRA_MESSAGE_RES, messageRes)
                putString(EXTRA_POSITIVE_BUTTON_TEXT, positiveButtonText)
                putInt(EXTRA_POSITIVE_BUTTON_TEXT_RES, positiveButtonTextRes)
                putInt(EXTRA_POSITIVE_BUTTON_DRAWABLE_RES, positiveButtonDrawableRes)
                putString(EXTRA_NEGATIVE_BUTTON_TEXT, negativeButtonText)
                putInt(EXTRA_NEGATIVE_BUTTON_TEXT_RES, negativeButtonTextRes)
                putInt(EXTRA_IMAGE_RES, imageRes)
            }
            return fragment
        }
    }
}
