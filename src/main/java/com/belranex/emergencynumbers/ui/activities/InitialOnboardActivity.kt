/*
 * First-run screen that records onboarding as done and hands off to MainActivity. Pressing
 * continue stores a true flag under KEY_INITIAL_ONBOARD_RUN with Hawk, logs the event, starts
 * MainActivity and finishes itself. The consent sentence is built from a format string filled with
 * the privacy policy and terms of use labels. The same label strings are then paired with
 * clickable spans that pass fixed URLs to openWebPageInChromeTab.
 */
package com.belranex.emergencynumbers.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.application.AnalyticsManager
import com.belranex.emergencynumbers.helpers.SharedPreferencesKeys
import com.belranex.emergencynumbers.helpers.SpannableTextModel
import com.belranex.emergencynumbers.helpers.Utilities
import com.orhanobut.hawk.Hawk

class InitialOnboardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_initial_onboard)
        initialize()
    }


    @SuppressLint("SetTextI18n")
    private fun initialize() {

        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            // The flag is written before MainActivity starts; finish() then removes this screen,
            // so pressing back does not return to it.
            Hawk.put(SharedPreferencesKeys.KEY_INITIAL_ONBOARD_RUN, true)
            AnalyticsManager.OnBoarding.logOnboardingFinished(this)
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            startActivity(mainActivityIntent)
            finish()
        }


        val txtPrivacyAndTermsLink = findViewById<TextView>(R.id.txtPrivacyAndTermsLink)
        // The format string takes two arguments, filled in order with the privacy policy label and
        // the terms of use label.
        txtPrivacyAndTermsLink.text = String.format(
            getString(R.string.by_continuing_you_confirm_that_you_agree_to_the_privacy_policy_and_terms_of_use),
            getString(R.string.privacy_policy), getString(R.string.terms_of_use)
        )
        // Sets the color used by the link spans added below.
        txtPrivacyAndTermsLink.setLinkTextColor(ContextCompat.getColor(this, R.color.colorLink))

        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utilities.HelperFunctions.openWebPageInChromeTab(this@InitialOnboardActivity, "https://vendor.example/privacy-policy/")
            }
        }

        val termsOfUse = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utilities.HelperFunctions.openWebPageInChromeTab(this@InitialOnboardActivity, "https://vendor.example/terms-of-use/")
            }
        }

        // Each model pairs a label that the format call already put into the text with the span
        // that should handle taps on it.
        Utilities.HelperFunctions.makeLinksInsideTextView(
            txtPrivacyAndTermsLink,
            arrayListOf(
                SpannableTextModel(getString(R.string.privacy_policy), privacyPolicy),
                SpannableTextModel(getString(R.string.terms_of_use), termsOfUse)
            )

        )


    }


}
