/*
 * Shows every country from WorldCountryData in a two-column grid sorted by name, with a search box
 * whose text goes to the adapter's filter. Typing turns item animation off and dragging the list
 * turns it back on, so filter updates and scrolling behave differently. Tapping a country logs it
 * and opens CountryNumbersActivity with the country as JSON. The text watcher and onBackPressed
 * share isSearchBoxHidden, so back first clears a search and only then leaves.
 */
package com.belranex.emergencynumbers.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.application.AnalyticsManager
import com.belranex.emergencynumbers.helpers.WorldCountryData
import com.belranex.emergencynumbers.ui.adapters.AdapterCountries
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity: AppCompatActivity() {

    // Starts false, so on a fresh screen the first back press clears the empty box instead of
    // leaving. It becomes true after that clear and false again when non-empty text is typed.
    private var isSearchBoxHidden: Boolean = false
    // Created in initializeRecyclerView, which initialize calls before it registers the listeners
    // that use it.
    private lateinit var adapterCountryList: AdapterCountries

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initialize()
    }

    private fun initialize() {

        initializeRecyclerView()

        // Losing focus empties the box. That runs afterTextChanged with empty text, so the filter
        // gets an empty query, and isSearchBoxHidden is left unchanged.
        editTextSearch.setOnFocusChangeListener { _, hasFocus ->

            if (!hasFocus) {

                editTextSearch.setText("")
                editTextSearch.clearFocus()
                editTextSearch.isCursorVisible = false
            }
        }

        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A new search is cleared again by the next back press.
                if (!s.isNullOrEmpty()) isSearchBoxHidden = false
                // Turned off while typing so filter results don't animate; the scroll listener
                // below turns it on again when the user drags.
                adapterCountryList.animateViews = false
                adapterCountryList.filter.filter(s)
            }
        })

        imgSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

    }

    private fun initializeRecyclerView() {

        // The tap logs the tapped country with the FromSearch source.
        adapterCountryList = AdapterCountries(this) { country ->

            AnalyticsManager.Country.logCountryCategory(this@MainActivity, country.countryCode, AnalyticsManager.Country.CountryEntrySource.FromSearch.entryName)

            val intent = Intent(this@MainActivity, CountryNumbersActivity::class.java)
            // The country travels as JSON under COUNTRY, the same key SplashScreen uses when it
            // opens the detail screen.
            intent.putExtra(CountryNumbersActivity.COUNTRY, Gson().toJson(country))
            startActivity(intent)
        }

        recyclerCountries.layoutManager = GridLayoutManager(this, 2)
        // layoutNoData is handed to the list as its empty-state view; its image and text are
        // filled in at the end of this method.
        recyclerCountries.emptyStateView = layoutNoData
        recyclerCountries.adapter = adapterCountryList

        recyclerCountries.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapterCountryList.animateViews = true
                }
            }

        })

        // Flattens every continent's countries into one list; setData then receives a new copy
        // ordered by name.
        val countries = WorldCountryData.worldContinents.flatMap { continent -> continent.countries }.toMutableList()

        adapterCountryList.setData(countries.sortedBy { it.name })

        Glide.with(this).load(R.drawable.sleepy).into(imgNoData)

        txtNoData.text = getString(R.string.no_country_found)

    }

    override fun onBackPressed() {
        // The first back press after a search clears it; the next one leaves the screen.
        if (isSearchBoxHidden) {
            super.onBackPressed()
        }
        else {
            //hide SearchBox
            isSearchBoxHidden = true
            editTextSearch.setText("")
            editTextSearch.clearFocus()
            editTextSearch.isCursorVisible = false
        }
    }

}
