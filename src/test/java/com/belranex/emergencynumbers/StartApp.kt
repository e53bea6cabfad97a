package com.belranex.emergencynumbers

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's start command: the app as a user starts it, in its host Robolectric, which builds App
 * from the manifest. It launches the launcher activity, then starts each activity that a screen
 * starts, as the system would, and prints each screen's class and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var toStart = listOf(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (toStart.isNotEmpty()) {
            toStart = toStart.flatMap { intent ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val screen = launch(type, intent)
                println("== ${type.name}")
                screen.window.decorView.texts().forEach { println("   $it") }
                screen.startedInOrder()
            }
        }
    }
}
