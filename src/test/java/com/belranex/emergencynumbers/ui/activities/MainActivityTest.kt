/*
 * Tests the country list screen: all countries sorted by name, a search box that filters them,
 * Back clearing a search first, and taps that open a country's numbers. The activity is launched
 * in a field initializer, and JUnit makes a new instance for each test. Each search step waits
 * with idleUntil until the adapter shows the expected row count, and fails after five seconds.
 */
package com.belranex.emergencynumbers.ui.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.database.Country
import com.belranex.emergencynumbers.helpers.WorldCountryData
import com.belranex.emergencynumbers.idleUntil
import com.belranex.emergencynumbers.launch
import com.belranex.emergencynumbers.row
import com.belranex.emergencynumbers.takeLoggedEvents
import com.belranex.emergencynumbers.ui.customViews.McRecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val main = launch(MainActivity::class.java)
    private val list = main.findViewById<McRecyclerView>(R.id.recyclerCountries)
    private val search = main.findViewById<EditText>(R.id.editTextSearch)

    /**
     * Reads every row's country name, laying each row out through row so that positions off screen
     * also get a view holder.
     */
    private fun shownNames() = (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.txtCountryName).text.toString() }

    /**
     * rows is the count the filter should leave. A wrong count shows up as a timeout, not as a
     * mismatch.
     */
    private fun type(query: String, rows: Int) {
        search.setText(query)
        idleUntil { list.adapter!!.itemCount == rows }
    }

    @Test
    fun listsEveryCountrySortedWithItsFlagAndOpensSettings() {
        val all = WorldCountryData.worldContinents.flatMap { it.countries }.map { it.name }

        assertEquals(all.sorted(), shownNames())
        // Spot checks that the built-in data covers countries across several continents.
        assertTrue(all.containsAll(listOf("Germany", "Japan", "Brazil", "Australia", "Kenya", "Cuba", "Canada", "Panama")))
        assertNotNull(list.row(0).findViewById<ImageView>(R.id.imgCountryFlag).drawable)

        main.findViewById<View>(R.id.imgSettings).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchFiltersByAnyPartOfTheNameIgnoringCase() {
        val all = list.adapter!!.itemCount

        // Matching ignores case and works anywhere in the name: "GER" hits "Germany" at the start
        // and "Nigeria" in the middle.
        type("GER", 2)
        assertEquals(listOf("Germany", "Nigeria"), shownNames())

        // An empty result hides the list and shows the no-data layout with its image and message.
        type("atlantis", 0)
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutNoData).visibility)
        assertNotNull(main.findViewById<ImageView>(R.id.imgNoData).drawable)
        assertEquals("No country found", main.findViewById<TextView>(R.id.txtNoData).text.toString())

        // An empty query brings back every country, and the list and the no-data layout swap back.
        type("", all)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutNoData).visibility)
    }

    @Test
    fun backClearsEachSearchBeforeItLeaves() {
        val all = list.adapter!!.itemCount
        // Runs twice, so a second search is shown to clear the same way as the first.
        for (query in listOf("japan", "peru")) {
            type(query, 1)
            // Back with a search active only clears the text and restores the full list; the
            // activity stays open.
            main.onBackPressed()
            idleUntil { list.adapter!!.itemCount == all }
            assertEquals("", search.text.toString())
            assertFalse(main.isFinishing)
        }
        // With no search left, Back finishes the screen.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tappingACountryOpensItsNumbersAndLogsIt() {
        // Not the device country, which is "de" here
        type("japan", 1)
        takeLoggedEvents()

        // The Country event gets the code "jp" as Name and "from_search" as Type, where the splash
        // screen logs "automatic".
        list.row(0).performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(CountryNumbersActivity::class.java.name, opened.component!!.className)
        assertEquals("Japan", Gson().fromJson(opened.getStringExtra(CountryNumbersActivity.COUNTRY), Country::class.java).name)
        val (name, params) = takeLoggedEvents().single()
        assertEquals("Country", name)
        assertEquals("jp", params.getString("Name"))
        assertEquals("from_search", params.getString("Type"))
    }
}
