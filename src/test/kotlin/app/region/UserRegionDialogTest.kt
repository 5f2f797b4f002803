/*
 * Checks the region picker dialog against a session held in a local variable. The list has one row
 * per UserRegionEnum in ordinal order and marks the saved region. A tapped region is saved into
 * the session and the listener is called once, and the new selection survives activity recreation.
 * A Proxy SessionStore reads and rewrites that variable, the remote saver fails the test if
 * called, and Koin builds a UserRegionAdapterViewModel over both.
 */
package app.region

import android.app.Application
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.session.SessionStore
import app.region2.UserRegionSaver
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.tvaplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import user.region.UpdateAndSaveUserRegionUseCase
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRegionDialogTest {

    @After
    fun stop() = stopKoin()

    /** The region list marks the session's region; picking another saves it in the session and tells the screen behind. */
    @Test
    fun listMarksTheSavedRegionAndPickingOneSavesIt() {
        var session = UserSession("access", "refresh", "id", uuid = "u1", userRegion = UserRegionEnum.ESTRIE.regionCode)
        // Only the three methods the flow needs are answered; any other call throws with the
        // method's name, so an unexpected use of the store fails the test.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, args ->
            when (m.name) {
                "loadUserSession" -> session
                "isLoggedIn" -> true
                "saveUserSession" -> { session = UserSession(args[0] as String?, args[1] as String?, args[2] as String?, args[4] as String?, args[3] as String?, args[5] as Int?); Unit }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as SessionStore
        // A logged-in user's region is kept in the session alone.
        val remote = object : UserRegionSaver {
            // Throwing AssertionError makes any call to the remote saver fail the test.
            override suspend fun saveRegion(userId: String, userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum> = throw AssertionError()
        }
        // factory rather than single, so the recreated dialog gets a new view model instance.
        startKoin { modules(module { factory { UserRegionAdapterViewModel(UpdateAndSaveUserRegionUseCase(remote, store), store) } }) }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var selections = 0
        val dialog = UserRegionDialogFragment.newInstance(activity)
        dialog.setListener(object : UserRegionSelectListener { override fun onRegionSelected() { selections++ } })
        dialog.show(activity.supportFragmentManager, "region")
        // Idling lets the dialog show and its list attach before its view is looked up.
        ShadowLooper.idleMainLooper()

        val list = dialog.dialog!!.requireViewById<RecyclerView>(R.id.moreMenuRecyclerView)
        // An AT_MOST height of 20000 lets every row lay out, so findViewHolderForAdapterPosition
        // finds a holder for any region.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(UserRegionEnum.values().size, list.adapter!!.itemCount)
        // Adapter position equals the enum ordinal, so the rows follow the enum's declaration
        // order.
        fun row(region: UserRegionEnum) = list.findViewHolderForAdapterPosition(region.ordinal)!!.itemView
        val saved = row(UserRegionEnum.ESTRIE)
        assertEquals("Estrie", saved.requireViewById<TextView>(R.id.itemRegionTextView).text)
        // The saved region's title is bold as well as checked, while other rows show no check
        // mark.
        assertEquals(Typeface.BOLD, saved.requireViewById<TextView>(R.id.itemRegionTextView).typeface.style)
        assertEquals(View.VISIBLE, saved.requireViewById<ImageView>(R.id.itemRegionImageView).visibility)
        assertEquals(View.GONE, row(UserRegionEnum.ABITIBI).requireViewById<ImageView>(R.id.itemRegionImageView).visibility)

        row(UserRegionEnum.ABITIBI).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(UserRegionEnum.ABITIBI.regionCode, session.userRegion)
        // The access token survives the rewrite, so saving the region keeps the session's other
        // fields.
        assertEquals("access", session.accessToken)
        // One tap calls onRegionSelected exactly once.
        assertEquals(1, selections)

        // A rotation brings the dialog back, its list marking the region just picked.
        val restored = controller.recreate().get().supportFragmentManager.findFragmentByTag("region") as UserRegionDialogFragment
        // Idling after recreate lets the restored dialog rebuild its list before it is read.
        ShadowLooper.idleMainLooper()
        // selectedPosition is the ordinal of the region just picked, not of the one saved at the
        // start.
        assertEquals(UserRegionEnum.ABITIBI.ordinal, (restored.dialog!!.requireViewById<RecyclerView>(R.id.moreMenuRecyclerView).adapter as UserRegionAdapter).selectedPosition)
    }
}
