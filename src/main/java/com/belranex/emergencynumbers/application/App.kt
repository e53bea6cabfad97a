/*
 * Application subclass whose onCreate sets up Hawk storage, stores the device country in a
 * companion field and then starts Fabric with Crashlytics.
 */
package com.belranex.emergencynumbers.application

import android.app.Application
import com.crashlytics.android.Crashlytics
import com.belranex.emergencynumbers.helpers.Utilities
import com.orhanobut.hawk.Hawk
import io.fabric.sdk.android.Fabric
import java.util.Locale

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    private fun initialize() {
        Hawk.init(applicationContext).build()
        deviceCountry = Utilities.HelperFunctions.getUserCountry(applicationContext)

        Fabric.with(this, Crashlytics())
    }

    companion object {
        var currentLocale: Locale = Locale.getDefault()
        /**
         * Stays empty until initialize() runs. After App.onCreate it holds the result of
         * getUserCountry.
         */
        var deviceCountry: String = ""
    }
}
