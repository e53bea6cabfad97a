// Stand-in for Firebase Analytics, which no registry here serves. It keeps every logged event with
// its parameters in memory and writes it to the log; nothing is sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /**
     * Every event logged since the process started, oldest first, as (name, parameters).
     */
    val loggedEvents = mutableListOf<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle?) {
        val bundle = params ?: Bundle()
        loggedEvents.add(name to bundle)
        Log.i("FirebaseAnalytics", "$name " + bundle.keySet().sorted().joinToString { "$it=${bundle.get(it)}" })
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
