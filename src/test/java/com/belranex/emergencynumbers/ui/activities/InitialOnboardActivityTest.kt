/*
 * Walks the onboarding screen. Its agreement text carries two clickable spans, and each opens its
 * page as an ACTION_VIEW intent with the Custom Tabs session extra. Continue starts MainActivity,
 * finishes the screen and logs one event. A SplashScreen launched afterwards starts
 * CountryNumbersActivity, so finishing onboarding is remembered beyond this activity.
 */
package com.belranex.emergencynumbers.ui.activities

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.launch
import com.belranex.emergencynumbers.takeLoggedEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitialOnboardActivityTest {

    @Test
    fun theAgreementLinksOpenTheirPagesAndContinueEndsOnboarding() {
        val onboarding = launch(InitialOnboardActivity::class.java)
        val agreement = onboarding.findViewById<TextView>(R.id.txtPrivacyAndTermsLink)
        val text = agreement.text as Spanned

        assertEquals("By continuing you confirm that you agree to the Privacy Policy and Terms of Use.", text.toString())
        // The spans are compared to titles and pages by position, so their order in the text is
        // part of what is checked.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("Privacy Policy", "Terms of Use"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        val pages = links.map {
            // Calling onClick directly fires the span as a tap would. The tab it opens is taken at
            // once, before the next span fires.
            it.onClick(agreement)
            val tab = shadowOf(onboarding).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, tab.action)
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
            tab.dataString
        }
        assertEquals(listOf("https://vendor.example/privacy-policy/", "https://vendor.example/terms-of-use/"), pages)

        // Drains the events from launching, leaving only the Continue event to check.
        takeLoggedEvents()
        onboarding.findViewById<Button>(R.id.btnContinue).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
        assertEquals(listOf("Onboarding_Finished"), takeLoggedEvents().map { it.first })
        // The next start skips onboarding and opens the device country's numbers.
        val splash = launch(SplashScreen::class.java)
        assertEquals(CountryNumbersActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
