/*
 * Runs MainActivity under Robolectric against a ChannelServer serving a three-channel catalogue.
 * Each test's server listens on a free port whose address goes into the property HTTPClient reads,
 * so the activity's request reaches it. launch then pumps the main looper until the progress view
 * stops showing. Every total asserted below is a base of 130 plus the mrp of each ticked channel:
 * 19, 50 and 25.
 */
package com.priridex.d2hpricing

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channelserver.ChannelServer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sun.net.httpserver.HttpServer
import com.vtoqa.app.network.coroutine.HTTPClient
import kr.privetor.smartad.internal.SmartAdAlertDialog
import kr.privetor.smartad.internal.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity

    @Before
    fun startServer() {
        // The HD channel's type is lowercase "hd", so the grid test can check that the row shows
        // it upper-cased.
        val data = File.createTempFile("channels", ".json")
        data.deleteOnExit()
        data.writeText(
            """{"payChannels": [
              {"channelNumber": "101", "id": "1", "logo": "", "mrp": "19", "name": "Star Plus", "network": "Star India", "type": "SD"},
              {"channelNumber": "102", "id": "2", "logo": "", "mrp": "50", "name": "Star PLUS HD", "network": "Star India", "type": "hd"},
              {"channelNumber": "201", "id": "3", "logo": "", "mrp": "25", "name": "Colors", "network": "Viacom18", "type": "SD"}
            ], "freeChannels": []}"""
        )
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = ChannelServer.start(data.toPath(), 0)
        System.setProperty(HTTPClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() = server.stop(0)

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The response arrives off the main thread, so this polls in real time for up to 10 s.
        // Each pass sleeps, then runs what the main looper has queued, until progress leaves
        // VISIBLE.
        val progress = view<View>(R.id.progress)
        val deadline = System.currentTimeMillis() + 10_000
        while (progress.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
        settle()
    }

    /**
     * Advances the paused main looper's clock by 100 ms and runs what falls due, so delayed posts
     * and layout complete.
     */
    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun row(position: Int): View {
        // Settling first lets the RecyclerView lay out its rows. A view holder exists only for a
        // bound position, hence the !!.
        settle()
        return view<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tick(position: Int) = row(position).findViewById<CheckBox>(R.id.checkBox).performClick()

    private fun text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun loadsThePayChannelsIntoTheGrid() {
        launch()
        val rv = view<RecyclerView>(R.id.rv)
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.VISIBLE, view<View>(R.id.linearLayout).visibility)
        // With nothing ticked, the total is only the 130 base.
        assertEquals("₹ 130.0", text(R.id.total_amount))

        val sd = row(0)
        assertEquals("Star Plus", sd.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("Star India", sd.findViewById<TextView>(R.id.textView2).text.toString())
        assertEquals("₹ 19.0", sd.findViewById<TextView>(R.id.price).text.toString())
        assertEquals("SD", sd.findViewById<TextView>(R.id.type).text.toString())
        assertEquals(activity.getColor(R.color.sdblue), sd.findViewById<TextView>(R.id.type).currentTextColor)
        val hd = row(1).findViewById<TextView>(R.id.type)
        // The catalogue's "hd" is shown as "HD" in red, while "SD" above is shown in blue.
        assertEquals("HD", hd.text.toString())
        assertEquals(activity.getColor(R.color.hdred), hd.currentTextColor)
    }

    @Test
    fun showsTheFailureStateWhenTheServerIsDown() {
        // Stopping the server before launch makes the request fail. launch still ends, because
        // progress is hidden on failure.
        server.stop(0)
        launch()
        assertEquals(View.GONE, view<View>(R.id.progress).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.no_text).visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Try again :"))
    }

    @Test
    fun tickingAndUntickingChangesTheTotalAndCount() {
        launch()
        tick(0)
        tick(1)
        // 130 + 19 + 50 = 199. Unticking row 0 takes 19 off, leaving 180.
        assertEquals("₹ 199.0", text(R.id.total_amount))
        assertEquals("2 Selected", text(R.id.checked_count))
        tick(0)
        assertEquals("₹ 180.0", text(R.id.total_amount))
        assertEquals("1 Selected", text(R.id.checked_count))
    }

    @Test
    fun selectAllTicksEveryChannelOnceAndUntickingLeavesTheBaseFee() {
        launch()
        // Row 1 is ticked first to show that select-all counts it once: 130 + 19 + 50 + 25 = 224,
        // not 274.
        tick(1)
        val selectAll = view<CheckBox>(R.id.select_all)
        selectAll.performClick()
        assertEquals("₹ 224.0", text(R.id.total_amount))
        assertEquals("3 Selected", text(R.id.checked_count))
        assertTrue((0..2).all { row(it).findViewById<CheckBox>(R.id.checkBox).isChecked })
        selectAll.performClick()
        // Unticking all leaves the 130 base. A later tick of row 0 adds 19, giving 149.
        assertEquals("₹ 130.0", text(R.id.total_amount))
        assertEquals("0 Selected", text(R.id.checked_count))
        assertFalse(row(0).findViewById<CheckBox>(R.id.checkBox).isChecked)
        tick(0)
        assertEquals("₹ 149.0", text(R.id.total_amount))
    }

    @Test
    fun searchFiltersByNameIgnoringCaseAndClearRestoresTheList() {
        launch()
        val rv = view<RecyclerView>(R.id.rv)
        // The filter applies at once on setText and ignores case: "pLuS" matches both Star Plus
        // and Star PLUS HD.
        view<EditText>(R.id.search).setText("pLuS")
        assertEquals(2, rv.adapter!!.itemCount)
        view<EditText>(R.id.search).setText("colors")
        // Filtered to "colors", position 0 is Colors, so the tick gives 130 + 25 = 155.
        tick(0)
        assertEquals("₹ 155.0", text(R.id.total_amount))
        view<View>(R.id.clear).performClick()
        assertEquals("", text(R.id.search))
        assertEquals(3, rv.adapter!!.itemCount)
    }

    @Test
    fun theBottomBarSlidesOutWhileScrollingDownAndBackWhileScrollingUp() {
        launch()
        val rv = view<RecyclerView>(R.id.rv)
        val bar = view<View>(R.id.linearLayout)
        // The bar must already be laid out, since with a height of 0 both clamps below would give
        // 0.
        assertTrue(bar.height > 0)
        rv.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
        // A 1000 px pre-scroll is clamped to the bar's height, and the -1000 that follows is
        // clamped back to 0.
        rv.dispatchNestedPreScroll(0, 1000, IntArray(2), null, ViewCompat.TYPE_TOUCH)
        assertEquals(bar.height.toFloat(), bar.translationY)
        rv.dispatchNestedPreScroll(0, -1000, IntArray(2), null, ViewCompat.TYPE_TOUCH)
        assertEquals(0f, bar.translationY)
    }

    /**
     * Clicks the opener, lets the dialog show, and returns the sheet container found by Material's
     * design_bottom_sheet id.
     */
    private fun openSheet(opener: Int): View {
        view<View>(opener).performClick()
        settle()
        return (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
    }

    @Test
    fun theBillSheetShowsTheAmountsSharesAndCloses() {
        launch()
        tick(0)
        tick(1)
        val sheet = openSheet(R.id.view_details)
        fun amount(id: Int) = sheet.findViewById<TextView>(id).text.toString()
        assertEquals("₹ 199.0 (2)", amount(R.id.textView9))
        assertEquals("₹ 199.0", amount(R.id.total_cost))
        // GST is 18% of 199, which is 35.82, so the gross is 199 + 35.82 = 234.82. "(2)" above is
        // the ticked count.
        assertEquals("₹ 35.82", amount(R.id.gst))
        assertEquals("₹ 234.82", amount(R.id.gross_total))

        sheet.findViewById<View>(R.id.textView).performClick()
        // nextStartedActivity returns the latest intent that Robolectric recorded from
        // startActivity.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)

        sheet.findViewById<View>(R.id.close_imageview).performClick()
        settle()
        // Closing must remove the BottomNavigationDrawerFragment, not merely hide its view.
        assertTrue(activity.supportFragmentManager.fragments.none { it is BottomNavigationDrawerFragment })

        // Reopening from the other button must show the same selection.
        val again = openSheet(R.id.more)
        assertEquals("₹ 199.0 (2)", again.findViewById<TextView>(R.id.textView9).text.toString())
        // Hiding by behavior state, as a swipe down would, must also remove the fragment.
        BottomSheetBehavior.from(again as FrameLayout).state = BottomSheetBehavior.STATE_HIDDEN
        settle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is BottomNavigationDrawerFragment })
    }

    @Test
    fun backAsksToConfirmAndOkFinishes() {
        launch()
        // The first back press shows a one-button confirm dialog. Pressing back in that dialog
        // only dismisses it, and the activity keeps running.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as SmartAdAlertDialog
        assertEquals("Confirm ?", dialog.findViewById<TextView>(ViewIds.txtTitle).text.toString())
        assertEquals(activity.getString(android.R.string.ok), dialog.findViewById<TextView>(ViewIds.btnAction1).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(ViewIds.btnAction2).visibility)
        dialog.onBackPressed()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // A second press shows a new dialog, and its OK button finishes the activity.
        activity.onBackPressed()
        settle()
        (ShadowDialog.getLatestDialog() as SmartAdAlertDialog).findViewById<View>(ViewIds.btnAction1).performClick()
        assertTrue(activity.isFinishing)
    }
}
