/*
 * Builds a settings screen as a vertical list of SettingsModel rows and routes each tap by its
 * menuIdentifier. getSettingsItems supplies the rows once, in display order, to AdapterSettings.
 * The click listener passed to the adapter opens a web page, the acknowledgements screen, the
 * rating dialog or a support mail, depending on the identifier. The toolbar serves as the action
 * bar, and its up arrow finishes the activity.
 */
package com.belranex.emergencynumbers.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.helpers.SettingsModel
import com.belranex.emergencynumbers.helpers.Utilities
import com.belranex.emergencynumbers.helpers.Utilities.ListItemType
import com.belranex.emergencynumbers.helpers.Utilities.SettingsItemIdentifiers
import com.belranex.emergencynumbers.ui.adapters.AdapterSettings
import com.belranex.emergencynumbers.ui.interfaces.McAdapterInterface
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity: AppCompatActivity() {

    private lateinit var adapterSettings: AdapterSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        initialize()
    }

    // The home (up) item finishes this activity, but the method still returns super's result
    // rather than true.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initialize() {
        //sets action bar to our toolbar
        setSupportActionBar(toolbar)
        // Shows the up arrow in the toolbar with a custom icon; its tap arrives in
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // The version label is a literal set here.
        txtVersion.text = "version 1.2.0-3"

        adapterSettings = AdapterSettings(this, object : McAdapterInterface.OnItemClickListener() {
            override fun onItemClick(obj: Any) {
                // Cast with as, so any click object that is not a SettingsModel throws
                // ClassCastException.
                val setting = obj as SettingsModel

                // This when is a statement, so identifiers with no branch, such as the SOCIAL and
                // LEGAL headers, fall through and do nothing.
                when (setting.menuIdentifier) {
                    // Each website item passes a fixed address to the shared helper, with this
                    // activity as context.
                    SettingsItemIdentifiers.IMPRINT -> Utilities.HelperFunctions.openWebPageInChromeTab(this@SettingsActivity, "https://studio.example/imprint/")
                    SettingsItemIdentifiers.IMPERIUM_APPS_WEBSITE -> Utilities.HelperFunctions.openWebPageInChromeTab(this@SettingsActivity, "https://studio.example")
                    SettingsItemIdentifiers.INSTAGRAM -> Utilities.HelperFunctions.openWebPageInChromeTab(this@SettingsActivity, "https://www.instagram.com/example_studio/")
                    SettingsItemIdentifiers.PRIVACY_POLICY -> Utilities.HelperFunctions.openWebPageInChromeTab(this@SettingsActivity, "https://studio.example/privacy-policy/")
                    SettingsItemIdentifiers.TERMS_OF_USE -> Utilities.HelperFunctions.openWebPageInChromeTab(this@SettingsActivity, "https://studio.example/terms-of-use/")
                    SettingsItemIdentifiers.MONEY_COACH_WEBSITE -> Utilities.HelperFunctions.openWebPageInChromeTab(this@SettingsActivity, "https://studio.example/")
                    // Opens the library's own acknowledgements activity with a light theme and
                    // dark toolbar. It shows the app icon and version, plus a description and
                    // title taken from string resources.
                    SettingsItemIdentifiers.ACKNOWLEDGEMENTS -> LibsBuilder()
                            .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                            .withAboutIconShown(true)
                            .withAboutVersionShown(true)
                            .withAboutDescription(getString(R.string.we_love_open_source_software))
                            .apply { activityTitle = getString(R.string.acknowledgements) }
                            .start(this@SettingsActivity)
                    // Rating is handled entirely by the helper's dialog.
                    SettingsItemIdentifiers.RATE_THE_APP -> Utilities.HelperFunctions.rateThisAppDialog(this@SettingsActivity)
                    SettingsItemIdentifiers.SUPPORT -> {
                        // ACTION_VIEW with a mailto URI lets a mail app handle it. If no app
                        // handles it, a toast says so.
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // The subject is set as an extra; the recipient comes only from the
                            // mailto URI in data.
                            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject_travel_safe_support))
                            data = Uri.parse("mailto:support@studio.example")
                        }

                        // startActivity throws ActivityNotFoundException when no installed app can
                        // handle the intent; catching it keeps the tap from crashing the screen.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this@SettingsActivity, R.string.no_app_to_open_this, Toast.LENGTH_SHORT).show()
                        }
                    }

                }
            }
        })

        // Vertical and not reversed, so rows appear top to bottom in the order getSettingsItems
        // returns.
        recyclerViewAboutUs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerViewAboutUs.adapter = adapterSettings

        // Rows are loaded once, during setup; this screen gives the adapter no other data.
        adapterSettings.setData(getSettingsItems())

    }

    private fun getSettingsItems(): List<SettingsModel> {

        // List order is display order. SOCIAL and LEGAL are headers, every other entry is a normal
        // item, and the headers have no click handling.
        return arrayListOf(

                SettingsModel(SettingsItemIdentifiers.IMPERIUM_APPS_WEBSITE, getString(R.string.imperium_apps_website), ListItemType.NORMAL_ITEM),

                SettingsModel(SettingsItemIdentifiers.SOCIAL, getString(R.string.social), ListItemType.HEADER_ITEM),
                SettingsModel(SettingsItemIdentifiers.INSTAGRAM, getString(R.string.instagram), ListItemType.NORMAL_ITEM),

                SettingsModel(SettingsItemIdentifiers.LEGAL, getString(R.string.legal), ListItemType.HEADER_ITEM),
                SettingsModel(SettingsItemIdentifiers.ACKNOWLEDGEMENTS, getString(R.string.acknowledgements), ListItemType.NORMAL_ITEM),
                SettingsModel(SettingsItemIdentifiers.IMPRINT, getString(R.string.imprint), ListItemType.NORMAL_ITEM),
                SettingsModel(SettingsItemIdentifiers.PRIVACY_POLICY, getString(R.string.privacy_policy), ListItemType.NORMAL_ITEM),
                SettingsModel(SettingsItemIdentifiers.TERMS_OF_USE, getString(R.string.terms_of_use), ListItemType.NORMAL_ITEM),

                SettingsModel(SettingsItemIdentifiers.RATE_THE_APP, getString(R.string.rate_this_app), ListItemType.NORMAL_ITEM),
                SettingsModel(SettingsItemIdentifiers.SUPPORT, getString(R.string.support_email), ListItemType.NORMAL_ITEM)
        )
    }
}
