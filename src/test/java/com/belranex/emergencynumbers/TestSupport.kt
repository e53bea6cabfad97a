package com.belranex.emergencynumbers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Events that reached FirebaseAnalytics since the last call, as (name, parameters). */
fun takeLoggedEvents(): List<Pair<String, Bundle>> {
    val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
    return events.toList().also { events.clear() }
}

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().get().also { idle() }

/** Every activity start the activity asked for and no test has taken yet, oldest first. */
fun Activity.startedInOrder(): List<Intent> =
    // nextStartedActivity hands the most recent start first
    generateSequence { shadowOf(this).nextStartedActivity }.toList().reversed()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds, for work that a background thread posts back. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(5)
        idle()
    }
}

/** The row at the position, scrolled into view and laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle()
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the toolbar's Up button. */
fun Toolbar.tapUp() = (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }.performClick()

/** Texts of the visible text views under the view, in layout order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
