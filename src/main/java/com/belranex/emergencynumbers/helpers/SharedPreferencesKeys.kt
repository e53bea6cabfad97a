package com.belranex.emergencynumbers.helpers

/**
 * Changing a key's string orphans preferences already saved under the old key.
 */
object SharedPreferencesKeys {

    /**
     * KEY_INITIAL_ONBOARD_RUN: Indicates if the app has run before
     */
    const val KEY_INITIAL_ONBOARD_RUN = "KEY_INITIAL_ONBOARD_RUN"
}
