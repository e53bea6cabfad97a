/*
 * Sends named analytics events to Firebase Analytics and turns a map of attributes into a Bundle.
 * The nested singletons OnBoarding, EmergencyNumber and Country extend the class. They call the
 * protected logEventBundle with fixed event names, and the event name and every key pass through
 * removeSpaceCharacters before logging.
 */
package com.belranex.emergencynumbers.application

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.belranex.emergencynumbers.helpers.Utilities
import com.belranex.emergencynumbers.helpers.removeSpaceCharacters
import java.util.Calendar

open class AnalyticsManager {

    /**
     * Gets the Firebase instance from the given context on each call and logs one event with the
     * built bundle.
     */
    protected fun logEventBundle(context: Context, name: String, customAttributes: HashMap<String, Any>) {
        FirebaseAnalytics.getInstance(context).logEvent(name.removeSpaceCharacters(), createFirebaseAnalyticBundle(customAttributes))
    }

    /**
     * Int, Double and Float keep their own Bundle types. Any other value, such as a String, is
     * stored through toString().
     */
    private fun createFirebaseAnalyticBundle(customAttributes: HashMap<String, Any>): Bundle {
        val bundle = Bundle()

        for ((key, value) in customAttributes) {
            when {
                value is Int -> bundle.putInt(key.removeSpaceCharacters(), value)
                value is Double -> bundle.putDouble(key.removeSpaceCharacters(), value)
                value is Float -> bundle.putFloat(key.removeSpaceCharacters(), value)
                // Booleans are stored as ints, so true becomes 1 and false becomes 0.
                value is Boolean -> bundle.putInt(key.removeSpaceCharacters(), if (value) 1 else 0)
                else -> bundle.putString(key.removeSpaceCharacters(), value.toString())
            }
        }

        return bundle
    }

    object OnBoarding : AnalyticsManager() {
        fun logEventInstalledApp(context: Context) {
            // The install date is formatted with the current Calendar at call time and logged as a
            // string value.
            logEventBundle(context, "Installed App", hashMapOf("Installed On" to Utilities.DateTimeHelper.formatDateEn(Calendar.getInstance())))
        }

        fun logOnboardingFinished(context: Context) {
            logEventBundle(context, "Onboarding Finished", hashMapOf())
        }
    }

    object EmergencyNumber : AnalyticsManager() {
        fun logEmergencyNumberDial(context: Context, number: String) {
            logEventBundle(context, "EmergencyNumber", hashMapOf("Name" to number))
        }
    }

    object Country : AnalyticsManager() {
        fun logCountryCategory(context: Context, categoryName: String, usageType: String) {
            logEventBundle(context, "Country", hashMapOf("Name" to categoryName, "Type" to usageType))
        }

        /**
         * Each entry carries a lowercase string in entryName, which differs from the constant's
         * own name.
         */
        enum class CountryEntrySource(val entryName: String) {
            Automatic("automatic"),
            FromSearch("from_search")
        }
    }
}
