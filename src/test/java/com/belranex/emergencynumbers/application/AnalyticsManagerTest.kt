/*
 * Checks how AnalyticsManager's logEventBundle turns an event name and an attribute map into one
 * analytics event. It goes through a private subclass that calls logEventBundle with the
 * Robolectric application as context. The event is then read back with takeLoggedEvents.
 */
package com.belranex.emergencynumbers.application

import com.belranex.emergencynumbers.takeLoggedEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    /**
     * A subclass object exists only so the test can reach logEventBundle.
     */
    private object Events : AnalyticsManager() {
        fun log(name: String, attributes: HashMap<String, Any>) = logEventBundle(RuntimeEnvironment.getApplication(), name, attributes)
    }

    @Test
    fun eventsReachAnalyticsWithUnderscoresAndTypedValues() {
        // Drains events left from startup, so single() below sees only this call.
        takeLoggedEvents()
        // Holds one value of each type the test expects to be handled: Int, Double, Float, two
        // Booleans, Long and String. Every key has a space in it.
        Events.log("Screen Seen", hashMapOf("Row Count" to 3, "Share" to 0.5, "Ratio" to 1.5f, "Is New" to true, "Was Old" to false, "Size" to 7L, "Name" to "de at"))

        val (name, params) = takeLoggedEvents().single()
        // Spaces in the event name and in every key become underscores, while the String value "de
        // at" keeps its space.
        assertEquals("Screen_Seen", name)
        assertEquals(setOf("Row_Count", "Share", "Ratio", "Is_New", "Was_Old", "Size", "Name"), params.keySet())
        assertEquals(3, params.get("Row_Count"))
        assertEquals(0.5, params.get("Share"))
        assertEquals(1.5f, params.get("Ratio"))
        // Booleans arrive as 1 and 0, and the Long 7L below arrives as the string "7", not as
        // their own types.
        assertEquals(1, params.get("Is_New"))
        assertEquals(0, params.get("Was_Old"))
        assertEquals("7", params.get("Size"))
        assertEquals("de at", params.get("Name"))
    }
}
