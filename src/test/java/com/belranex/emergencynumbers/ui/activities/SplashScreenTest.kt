/*
 * Tests where SplashScreen sends the user, with each launch finishing the splash at once. On first
 * run it opens onboarding. Once onboarding is done, it opens MainActivity with the device
 * country's CountryNumbersActivity on top. The onboarding flag is set through Hawk with
 * KEY_INITIAL_ONBOARD_RUN, and the device country through App.deviceCountry. The last test checks
 * Utilities.HelperFunctions.getUserCountry against a shadowed TelephonyManager.
 */
package com.belranex.emergencynumbers.ui.activities

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.belranex.emergencynumbers.application.App
import com.belranex.emergencynumbers.database.Country
import com.belranex.emergencynumbers.helpers.SharedPreferencesKeys
import com.belranex.emergencynumbers.helpers.Utilities
import com.belranex.emergencynumbers.launch
import com.belranex.emergencynumbers.startedInOrder
import com.belranex.emergencynumbers.takeLoggedEvents
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Before
    fun clearEvents() {
        // Drains events from App startup before each test, so each test's single() sees only the
        // splash screen's event.
        takeLoggedEvents()
    }

    /**
     * Requires the splash to finish, then returns its starts oldest first, so the list follows the
     * order of the starts.
     */
    private fun startedBySplash(): List<Intent> {
        val splash = launch(SplashScreen::class.java)
        assertTrue(splash.isFinishing)
        return splash.startedInOrder()
    }

    @Test
    fun firstRunOpensOnboardingAndLogsTheInstall() {
        val started = startedBySplash()

        assertEquals(listOf(InitialOnboardActivity::class.java.name), started.map { it.component!!.className })
        val (name, params) = takeLoggedEvents().single()
        assertEquals("Installed_App", name)
        // The install event carries a non-empty Installed_On value; its format is not checked.
        assertTrue(params.getString("Installed_On")!!.isNotEmpty())
    }

    @Test
    fun afterOnboardingTheDeviceCountryOpensAboveTheList() {
        // App.onCreate found no SIM or network code here, so the device country is the default.
        assertEquals("de", App.deviceCountry)
        // Marks onboarding as done, so the splash skips it.
        Hawk.put(SharedPreferencesKeys.KEY_INITIAL_ONBOARD_RUN, true)

        val started = startedBySplash()

        // MainActivity starts first and the country screen after it, so the country screen sits
        // above the list.
        assertEquals(listOf(MainActivity::class.java.name, CountryNumbersActivity::class.java.name), started.map { it.component!!.className })
        val country = Gson().fromJson(started[1].getStringExtra(CountryNumbersActivity.COUNTRY), Country::class.java)
        assertEquals("Germany", country.name)
        val (name, params) = takeLoggedEvents().single()
        assertEquals("Country", name)
        assertEquals("de", params.getString("Name"))
        assertEquals("automatic", params.getString("Type"))
    }

    @Test
    fun aDeviceCountryTheDataLacksOpensTheList() {
        Hawk.put(SharedPreferencesKeys.KEY_INITIAL_ONBOARD_RUN, true)
        // A code with no entry in the data: the splash opens only the list and logs nothing.
        App.deviceCountry = "zz"

        val started = startedBySplash()

        assertEquals(listOf(MainActivity::class.java.name), started.map { it.component!!.className })
        assertTrue(takeLoggedEvents().isEmpty())
    }

    @Test
    fun theDeviceCountryComesFromTheSimThenTheNetworkElseGermany() {
        val context = RuntimeEnvironment.getApplication()
        val telephony = shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

        // The SIM code wins over the network code and is lowered: "AT" gives "at".
        telephony.setSimCountryIso("AT")
        telephony.setNetworkCountryIso("FR")
        assertEquals("at", Utilities.HelperFunctions.getUserCountry(context))

        // An empty SIM code falls through to the network code.
        telephony.setSimCountryIso("")
        assertEquals("fr", Utilities.HelperFunctions.getUserCountry(context))

        // A three-letter network code is not used, and the result falls back to "de".
        telephony.setNetworkCountryIso("FRA")
        assertEquals("de", Utilities.HelperFunctions.getUserCountry(context))

        telephony.setNetworkCountryIso("FR")
        // With a CDMA phone type the network code is not used either, even though it is two
        // letters again.
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA)
        assertEquals("de", Utilities.HelperFunctions.getUserCountry(context))
    }
}
