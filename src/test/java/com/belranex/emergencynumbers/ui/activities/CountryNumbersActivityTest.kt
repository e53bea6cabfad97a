/*
 * Drives CountryNumbersActivity in Robolectric, with a country passed as Gson JSON in the intent,
 * and checks its rows, the Up button, the call-permission path and the chooser for several
 * numbers. Rows are read through McRecyclerView.row, which scrolls to them and lays them out
 * first. Calls are checked on the intents the activity started: a permission request comes first,
 * then an ACTION_CALL with a tel: URI. Events are drained with takeLoggedEvents before any step
 * whose event is asserted.
 */
package com.belranex.emergencynumbers.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.database.Country
import com.belranex.emergencynumbers.database.EmergencyNumberHolder
import com.belranex.emergencynumbers.helpers.NumberType
import com.belranex.emergencynumbers.helpers.WorldCountryData
import com.belranex.emergencynumbers.idle
import com.belranex.emergencynumbers.launch
import com.belranex.emergencynumbers.row
import com.belranex.emergencynumbers.tapUp
import com.belranex.emergencynumbers.takeLoggedEvents
import com.belranex.emergencynumbers.texts
import com.belranex.emergencynumbers.ui.customViews.McRecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CountryNumbersActivityTest {

    /**
     * The entry with code "de" in the built-in data; first throws if there is no such entry.
     */
    private val germany = WorldCountryData.worldContinents.flatMap { it.countries }.first { it.countryCode == "de" }

    /**
     * A null country leaves the COUNTRY extra out entirely, and the screen answers that by
     * finishing.
     */
    private fun open(country: Country?): CountryNumbersActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CountryNumbersActivity::class.java)
        country?.let { intent.putExtra(CountryNumbersActivity.COUNTRY, Gson().toJson(it)) }
        return launch(CountryNumbersActivity::class.java, intent)
    }

    private fun CountryNumbersActivity.tapNumber(position: Int) =
        findViewById<McRecyclerView>(R.id.recyclerEmergencyNumbers).row(position).performClick()

    /**
     * Expects the pending start to be Robolectric's permission request for CALL_PHONE alone, then
     * answers it by hand. On a grant, the permission is also given to the application, so a later
     * check in the activity sees it. The result then reaches onRequestPermissionsResult with the
     * request's own code.
     */
    private fun CountryNumbersActivity.answerPermission(result: Int) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(this).nextStartedActivity.action)
        val request = shadowOf(this).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE)
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /**
     * Null when nothing was started. Otherwise the start must be ACTION_CALL, and the result is
     * its data, such as "tel:110".
     */
    private fun CountryNumbersActivity.dialled(): String? =
        shadowOf(this).nextStartedActivity?.also { assertEquals(Intent.ACTION_CALL, it.action) }?.dataString

    @Test
    fun showsEachNumberWithItsTypeAndUpCloses() {
        val screen = open(germany)
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        val rows = screen.findViewById<McRecyclerView>(R.id.recyclerEmergencyNumbers)

        assertEquals("Germany", toolbar.title)
        assertNotNull(screen.findViewById<ImageView>(R.id.imgCountryFlag).drawable)
        assertEquals(germany.emergencyNumbers.size, rows.adapter!!.itemCount)
        // Row texts come in layout order: a symbol, the type's name, an optional description, then
        // the number. Row 3 shows all four, and row 0 has no description.
        assertEquals(listOf("\ud83d\ude93", "Police", "110"), rows.row(0).texts())
        assertEquals(listOf("\u2139\ufe0f", "Non-Emergency Medical", "Doctor on call", "116117"), rows.row(3).texts())

        toolbar.tapUp()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachTypeShowsItsOwnNameAndAnUnknownTypeShowsTheFirst() {
        // A country built here with three numbers whose types are two known NumberType values and
        // one name that no NumberType has.
        val rows = open(Country("Testland", "tl", "", listOf(
                EmergencyNumberHolder("1", NumberType.CoastGuard.enumValue, ""),
                EmergencyNumberHolder("2", NumberType.AntiBullyingHotline.enumValue, ""),
                EmergencyNumberHolder("3", "NoSuchType", "")
        ))).findViewById<McRecyclerView>(R.id.recyclerEmergencyNumbers)

        assertEquals(listOf("\ud83d\udee5", "Coast Guard", "1"), rows.row(0).texts())
        assertEquals(listOf("\u2139\ufe0f", "Anti-Bullying Hotline", "2"), rows.row(1).texts())
        // The unknown type is shown as "Other", with the same symbol as the hotline row.
        assertEquals(listOf("\u2139\ufe0f", "Other", "3"), rows.row(2).texts())
    }

    @Test
    fun withoutACountryTheScreenCloses() {
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun dialsANumberOnceCallingIsAllowed() {
        val screen = open(germany)
        // Clears the events from opening the screen, so single() sees only the tap's event.
        takeLoggedEvents()

        screen.tapNumber(0)
        // The permission is not granted yet in this test, so the tap asks for CALL_PHONE before it
        // dials.
        screen.answerPermission(PackageManager.PERMISSION_GRANTED)

        assertEquals("tel:110", screen.dialled())
        val (name, params) = takeLoggedEvents().single()
        assertEquals("EmergencyNumber", name)
        // The event records the dialled number under the key "Name".
        assertEquals("110", params.getString("Name"))
    }

    @Test
    fun aRefusedPermissionDialsNothing() {
        val screen = open(germany)

        screen.tapNumber(0)
        screen.answerPermission(PackageManager.PERMISSION_DENIED)

        assertNull(screen.dialled())
        assertEquals("You did not give us the permission to make phone calls", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun severalNumbersAreOfferedInAChooser() {
        val screen = open(germany)
        // Granted ahead of time, so the tap goes to the chooser with no permission request.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CALL_PHONE)

        // Row 4 in the German data holds two numbers, so the tap opens a MaterialDialog list
        // instead of dialling.
        screen.tapNumber(4)
        val chooser = ShadowDialog.getLatestDialog() as MaterialDialog
        // The dialog's list builds its rows on the main looper, so idle runs that work before the
        // rows are read.
        idle()
        assertEquals(listOf("08001110111", "08001110222"), (0..1).map { chooser.getRecyclerView().row(it).texts().single() })
        // Picking the second entry dials that entry's number.
        chooser.getRecyclerView().row(1).performClick()

        assertEquals("tel:08001110222", screen.dialled())
    }

    @Test
    fun aNumberWithAStarIsOutOfService() {
        // The number starts with a star. With the permission granted, the tap shows a toast
        // instead of starting a call.
        val screen = open(Country("Testland", "tl", "", listOf(EmergencyNumberHolder("*112", NumberType.Police.enumValue, ""))))
        shadowOf(screen.application).grantPermissions(Manifest.permission.CALL_PHONE)

        screen.tapNumber(0)

        assertNull(screen.dialled())
        assertEquals("This emergency number is out of service", ShadowToast.getTextOfLatestToast())
    }
}
