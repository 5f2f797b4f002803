/*
 * Binds a hand-built standalone card ten state, which carries one step, through
 * CardTenStandaloneViewHolder into a frame laid out at 1280×720. It then taps the card and checks
 * that the listener got that exact step, once. The theme host just runs its content, so no theme
 * wraps the card.
 */
package app.multicontent

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.browse.exactly
import app.browse.tap
import app.cardstate.ItemUiState.CardTenStandaloneItemUiState
import app.content.ExternalStepData
import app.content.StepData
import app.typography.ThemeHost
import app.ui.binding2.ComposeFrameBinding
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.tvaplus.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A standalone card ten on the home screen: a tap on the card hands its step to the screen's
 * multi-content click listener, which navigates to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardTenStandaloneClickTest {

    @Test
    fun tapOnTheCardSendsItsStep() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val clicked = mutableListOf<StepData>()
        val binding = ComposeFrameBinding.inflate(activity.layoutInflater, parent, true)
        val holder = CardTenStandaloneViewHolder(
            binding,
            onMultiContentClickListener = { clicked += it },
            themeProvider = object : ThemeHost {
                @Composable
                override fun ProvideContent(content: @Composable () -> Unit) = content()
            },
        )
        // A fresh instance, so assertSame can only pass if this state's own step is delivered.
        val step = ExternalStepData()
        // Only stepData matters to the assertion; the other fields just fill out the state.
        holder.bindState(
            CardTenStandaloneItemUiState(
                "card-10", "Primary", "Secondary", "", "", R.drawable.ic_permission,
                hasPermission = true, isReserved = false, isLive = false,
                stepData = step, contentListTypeEnum = ContentListTypeEnum.LIST,
            )
        )
        // Idling before and after layout lets the composition run and then take its size, so the
        // tap finds the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        parent.measure(exactly(1280), exactly(720))
        parent.layout(0, 0, 1280, 720)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = binding.root
        // A quarter of the way down the root's laid-out height.
        tap(root, y = root.height / 4f)

        // The message reports the root's size, so a failure shows whether the card was laid out at
        // all.
        assertSame("size ${root.width}x${root.height}", step, clicked.singleOrNull())
    }
}
