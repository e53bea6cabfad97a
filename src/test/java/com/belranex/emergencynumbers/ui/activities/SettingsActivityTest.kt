/*
 * Covers the settings screen: its version label, a list of rows with section headers, and what
 * each row starts. tap finds a row by its only text, clicks it and returns the started intent, or
 * null. Rows open web pages as ACTION_VIEW intents, the licences in LibsActivity, a rating dialog
 * with a later button and a store button, and a mail to support. With checkActivities on, Support
 * and the store button start nothing and show toasts.
 */
package com.belranex.emergencynumbers.ui.activities

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.launch
import com.belranex.emergencynumbers.row
import com.belranex.emergencynumbers.tapUp
import com.belranex.emergencynumbers.texts
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val settings = launch(SettingsActivity::class.java)
    private val rows = settings.findViewById<RecyclerView>(R.id.recyclerViewAboutUs)

    /**
     * single fails if no row, or more than one row, has exactly this text as its whole content.
     */
    private fun tap(title: String): Intent? {
        val position = (0 until rows.adapter!!.itemCount).single { rows.row(it).texts() == listOf(title) }
        rows.row(position).performClick()
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun showsTheVersionAndOpensEachPageInACustomTab() {
        assertEquals("version 1.2.0-3", settings.findViewById<TextView>(R.id.txtVersion).text.toString())
        // Section headers such as SOCIAL and LEGAL are rows of their own in the same adapter,
        // placed between the rows they group.
        assertEquals(
                listOf("Our website", "SOCIAL", "Instagram", "LEGAL", "Acknowledgements", "Imprint", "Privacy Policy", "Terms of Use", "Rate this app", "Support"),
                (0 until rows.adapter!!.itemCount).flatMap { rows.row(it).texts() })

        val pages = listOf("Our website", "Instagram", "Imprint", "Privacy Policy", "Terms of Use").map {
            tap(it)!!.also { tab -> assertEquals(Intent.ACTION_VIEW, tab.action) }.dataString
        }
        assertEquals(listOf("https://studio.example", "https://www.instagram.com/example_studio/", "https://studio.example/imprint/",
                "https://studio.example/privacy-policy/", "https://studio.example/terms-of-use/"), pages)
        // A header row starts nothing when tapped.
        assertNull(tap("SOCIAL"))
    }

    @Test
    fun acknowledgementsOpenTheLicences() {
        val licences = tap("Acknowledgements")!!
        assertEquals(LibsActivity::class.java.name, licences.component!!.className)
        // Starting LibsActivity with that intent gives an action bar titled Acknowledgements.
        assertEquals("Acknowledgements", launch(LibsActivity::class.java, licences).supportActionBar!!.title)
    }

    @Test
    fun rateThisAppOffersTheStorePageOrLater() {
        // Rate this app starts nothing itself; it shows a MaterialDialog first.
        assertNull(tap("Rate this app"))
        val later = ShadowDialog.getLatestDialog() as MaterialDialog
        // The negative button closes the dialog without starting anything.
        later.getActionButton(WhichButton.NEGATIVE).performClick()
        assertFalse(later.isShowing)
        assertNull(shadowOf(settings).nextStartedActivity)

        tap("Rate this app")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The positive button starts a market: URI for the app's package.
        assertEquals("market://details?id=com.belranex.emergencynumbers.travel.safe.world.emergency.phone.numbers",
                shadowOf(settings).nextStartedActivity.dataString)
    }

    @Test
    fun supportWritesAMailAndUpCloses() {
        val mail = tap("Support")!!
        assertEquals("mailto:support@studio.example", mail.dataString)
        assertEquals("Emergency Numbers support", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        val toolbar = settings.findViewById<Toolbar>(R.id.toolbar)
        toolbar.tapUp()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun supportAndRateNowSaySoWhenNoAppCanOpenThem() {
        // With checkActivities on, Robolectric will not start an intent that no registered
        // activity resolves.
        shadowOf(settings.application).checkActivities(true)
        assertNull(tap("Support"))
        // Support reports the failed start with this toast instead of opening a mail app.
        assertEquals("No app on this device can open this", ShadowToast.getTextOfLatestToast())

        tap("Rate this app")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // There are two toasts in all, one from Support and one from the store button, which also
        // starts nothing.
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(shadowOf(settings).nextStartedActivity)
    }
}
