/*
 * Runs once at launch, chooses the next screen and finishes itself so it does not stay in the back
 * stack. A first run logs an install event and goes to onboarding. Later runs look up the device
 * country and open its details above the main list, or the main list alone.
 */
package com.belranex.emergencynumbers.ui.activities

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.application.AnalyticsManager
import com.belranex.emergencynumbers.application.App
import com.belranex.emergencynumbers.helpers.SharedPreferencesKeys
import com.belranex.emergencynumbers.helpers.WorldCountryData
import com.orhanobut.hawk.Hawk

/*
 * Decides to show InitialOnboardActivity or MainActivity by checking `KEY_INITIAL_ONBOARD_RUN`(saved Hawk boolean value)
 * Opens the device country's Emergency numbers directly when that country is found
 */

class SplashScreen: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // Defaults to false, so a missing key counts as a first run.
        if (Hawk.get(SharedPreferencesKeys.KEY_INITIAL_ONBOARD_RUN, false)) {

            // The first country whose code equals App.deviceCountry, ignoring case; null when none
            // matches.
            val country = WorldCountryData.worldContinents
                    .flatMap { it.countries }
                    .firstOrNull { it.countryCode.equals(App.deviceCountry, ignoreCase = true) }

            if (country != null) {

                val upIntent = Intent(this, MainActivity::class.java)

                val detailIntent = Intent(this, CountryNumbersActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(CountryNumbersActivity.COUNTRY, Gson().toJson(country))
                }

                // The stack puts MainActivity under the detail screen, so back from the details
                // lands on the country list. The splash's own intent is passed as fill-in when the
                // pending intent is sent.
                TaskStackBuilder.create(this)
                        .addNextIntent(upIntent)
                        .addNextIntent(detailIntent)
                        .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT).send(this@SplashScreen, 0, intent)

                // Logged with the Automatic source, unlike the FromSearch source used for taps in
                // MainActivity.
                AnalyticsManager.Country.logCountryCategory(this, App.deviceCountry, AnalyticsManager.Country.CountryEntrySource.Automatic.entryName)
            }
            else {
                startActivity(Intent(this, MainActivity::class.java))
            }

            this.finish()
        }
        else {
            AnalyticsManager.OnBoarding.logEventInstalledApp(this)
            startActivity(Intent(this, InitialOnboardActivity::class.java))
            this.finish()
        }
    }

}
