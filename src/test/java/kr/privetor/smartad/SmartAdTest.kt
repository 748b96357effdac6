/*
 * Exercises SmartAdAlertDialog and SmartAdBanner under Robolectric. The ad views here post their
 * result to the main looper and fail when their id is null or empty, so steps idle the looper
 * before asserting. results collects the codes the dialog reports. load() builds a bare banner and
 * returns its listener reports as strings.
 */
package kr.privetor.smartad

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import kr.privetor.smartad.internal.SmartAdAlertDialog
import kr.privetor.smartad.internal.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartAdTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity and an empty results
     * list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val results = mutableListOf<Int>()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as SmartAdAlertDialog

    /**
     * The dialog counts as loading while the progress bar shows and the first button is disabled.
     */
    private fun SmartAdAlertDialog.loading() =
        findViewById<View>(ViewIds.pbLoading).visibility == View.VISIBLE && !findViewById<View>(ViewIds.btnAction1).isEnabled

    @Test
    fun theDialogReportsWhichButtonOrBackClosedIt() {
        SmartAdAlertDialog.show(activity, 1, "publisher", "placement", "Title", "Yes", "No") { results += it }
        shadowOf(getMainLooper()).idle()
        latestDialog().findViewById<View>(ViewIds.btnAction2).performClick()
        assertFalse(latestDialog().isShowing)

        SmartAdAlertDialog.show(activity, 1, "publisher", "placement", "Title", "Yes", "No") { results += it }
        latestDialog().findViewById<View>(ViewIds.btnAction1).performClick()
        SmartAdAlertDialog.show(activity, 1, "publisher", "placement", "Title") { results += it }
        latestDialog().onBackPressed()
        // The codes are 2 for the second button, 1 for the first button and 3 for back, in the
        // order the three dialogs were closed.
        assertEquals(listOf(2, 1, 3), results)

        // Variant 0 leaves the choice to the dialog, which must settle on 1 or 2. With a null
        // callback, the button must still close the dialog.
        SmartAdAlertDialog.show(activity, 0, "publisher", "placement", "Title", null)
        assertTrue(latestDialog().variant in 1..2)
        latestDialog().findViewById<View>(ViewIds.btnAction1).performClick()
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun loadingEndsWhenTheBannerReportsOrAfterTheDelay() {
        SmartAdAlertDialog.show(activity, 1, "publisher", "placement", "Title", null)
        assertTrue(latestDialog().loading())
        // The banner reports only once the looper runs, so loading holds until this idle.
        shadowOf(getMainLooper()).idle()
        assertFalse(latestDialog().loading())

        val silent = SmartAdAlertDialog(activity, 1, "publisher", "placement", "Title", "OK", null, null)
        silent.delayMillis = 500
        silent.show()
        // With the banner's listener removed, its report reaches no one, so only the 500 ms delay
        // ends loading: the dialog is still loading at 400 ms and done at 500 ms.
        silent.findViewById<SmartAdBanner>(ViewIds.smartAdBanner).setOnSmartAdBannerListener(null)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(silent.loading())
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(silent.loading())
    }

    @Test
    fun dismissingTheDialogDestroysTheBanner() {
        SmartAdAlertDialog.show(activity, 1, "publisher", "placement", "Title", null)
        shadowOf(getMainLooper()).idle()
        val banner = latestDialog().findViewById<SmartAdBanner>(ViewIds.smartAdBanner)
        assertNotNull(SmartAdBanner.getAdView(banner))
        // Dismissing must destroy the banner, which nulls adView and removes its children.
        latestDialog().dismiss()
        shadowOf(getMainLooper()).idle()
        assertNull(SmartAdBanner.getAdView(banner))
        assertEquals(0, banner.childCount)
    }

    private fun load(variant: Int, publisherId: String?, placementId: String?): List<String> {
        val reports = mutableListOf<String>()
        SmartAdBanner(activity).apply {
            setOnSmartAdBannerListener(object : SmartAdBanner.OnSmartAdBannerListener {
                override fun onBannerLoaded(type: Int) {
                    reports += "loaded $type"
                }

                override fun onBannerFailed(type: Int) {
                    reports += "failed $type"
                }
            })
            loadAd(3, variant, publisherId, placementId)
        }
        shadowOf(getMainLooper()).idle()
        return reports
    }

    @Test
    fun theBannerFallsBackToTheOtherNetworkAndReportsWhichOne() {
        // Variant 1 with both ids loads Google. Without a publisher id, Google fails and Facebook
        // loads. Variant 2 without a placement id falls back to Google. With neither id both
        // networks fail, and the report names the fallback network: 1 after Facebook went first, 2
        // after Google went first.
        assertEquals(listOf("loaded 1"), load(1, "publisher", "placement"))
        assertEquals(listOf("loaded 2"), load(1, null, "placement"))
        assertEquals(listOf("loaded 1"), load(2, "publisher", null))
        assertEquals(listOf("failed 1"), load(2, null, null))
        assertEquals(listOf("failed 2"), load(1, null, null))
    }
}
