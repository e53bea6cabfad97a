/*
 * Shows one country's emergency numbers and places a phone call to the entry the user taps.
 * onCreate decodes the country from a JSON intent extra, then initialize sets up the toolbar, the
 * flag image and the list. Tapping an entry splits its dial string on commas and either asks the
 * user to pick a number or takes the single one. The chosen number is kept in
 * selectedNumberToDial, which checkSystemAndMakeCall and onRequestPermissionsResult both read, so
 * it must be set before either runs. Every call ends in phoneCall, which checks CALL_PHONE again
 * and only shows a toast for numbers containing an asterisk.
 */
package com.belranex.emergencynumbers.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.application.AnalyticsManager
import com.belranex.emergencynumbers.database.Country
import com.belranex.emergencynumbers.helpers.Utilities
import com.belranex.emergencynumbers.ui.adapters.AdapterEmergencyNumbers
import com.belranex.emergencynumbers.ui.customViews.McRecyclerView

class CountryNumbersActivity : AppCompatActivity() {

    private lateinit var selectedCountry: Country
    private lateinit var adapterEmergencyNumbers: AdapterEmergencyNumbers
    /**
     * Set by the tap handler and read later by the permission callback; it stays empty until an
     * entry with a non-empty number is tapped.
     */
    var selectedNumberToDial: String = ""

    companion object {
        /**
         * Intent extra key; its value must be a Country serialized to JSON with Gson.
         */
        const val COUNTRY = "COUNTRY"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_numbers)
        // A missing extra closes the screen at once; selectedCountry is lateinit, so initialize
        // must only run after it has been assigned here.
        intent.getStringExtra(COUNTRY)?.let {
            selectedCountry = Gson().fromJson(it, Country::class.java)
            initialize()
        } ?: run {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just finishes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initialize() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.title = selectedCountry.name
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        // The generic flag shows while the country's flag loads and stays if loading fails.
        Glide.with(this)
            .load(selectedCountry.flag)
            .placeholder(R.drawable.ic_generic_flag)
            .into(findViewById<ImageView>(R.id.imgCountryFlag))

        initializeRecyclerView()
    }


    private fun initializeRecyclerView() {
        adapterEmergencyNumbers = AdapterEmergencyNumbers(this) {
            // A holder may carry several comma-separated numbers
            val numberList = it.dialNumber.split(",")

            if (numberList.size > 1) {
                MaterialDialog(this).show {
                    title(R.string.choose_number_to_call)
                    // The dialog lists the same strings in the same order, so index maps straight
                    // back into numberList.
                    listItems(items = numberList) { _, index, _ ->
                        selectedNumberToDial = numberList[index]
                        checkSystemAndMakeCall()
                    }
                }
            } else if (numberList.first().isNotEmpty()) {
                selectedNumberToDial = numberList.first()
                checkSystemAndMakeCall()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.this_emergency_service_call_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }


        }


        val recyclerEmergencyNumbers = findViewById<McRecyclerView>(R.id.recyclerEmergencyNumbers)
        recyclerEmergencyNumbers.layoutManager = LinearLayoutManager(this)
        recyclerEmergencyNumbers.adapter = adapterEmergencyNumbers
        // Data is handed over after the adapter is attached to the list.
        adapterEmergencyNumbers.setData(selectedCountry.emergencyNumbers)
    }


    /**
     * If the permission has to be requested, the call happens later in onRequestPermissionsResult,
     * using the number stored before the request.
     */
    internal fun checkSystemAndMakeCall() {
        // Below API 23 there are no runtime permissions to ask for, so it dials straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            phoneCall(selectedNumberToDial)
            return
        }

        val permissionCheck = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.CALL_PHONE
        )

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            phoneCall(selectedNumberToDial)
        } else {
            // The request code must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CALL_PHONE),
                Utilities.GeneralAppPermissions.CALL_REQUEST_CODE
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        var permissionGranted = false
        // Only CALL_REQUEST_CODE can mark the permission as granted. grantResults may be empty if the
        // request was interrupted, and that counts as denied.
        if (requestCode == Utilities.GeneralAppPermissions.CALL_REQUEST_CODE) {
            permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        }

        if (permissionGranted) {
            // Dials the number stored before the request; nothing happens if none was stored.
            if (selectedNumberToDial.isNotEmpty()) {
                phoneCall(selectedNumberToDial)
            }
        } else {
            // A result with any other request code also reaches this branch and shows the denial
            // toast.
            Toast.makeText(
                this,
                getString(R.string.you_did_not_give_us_the_permissions),
                Toast.LENGTH_SHORT
            ).show()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun phoneCall(phoneNumber: String) {
        // Checked again here because phoneCall is also reached from the pre-M branch and from the
        // permission callback, not only after a fresh check.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // An asterisk in a number marks it as out of service: for example "11*" shows a toast
            // and is never dialed.
            if (phoneNumber.contains("*")) {
                Toast.makeText(
                    this,
                    getString(R.string.this_emergency_number_is_out_of_service),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The dial is logged before the call intent starts.
                AnalyticsManager.EmergencyNumber.logEmergencyNumberDial(this, phoneNumber)
                val callIntent = Intent(Intent.ACTION_CALL)
                // ACTION_CALL with a tel: URI places the call directly instead of opening the
                // dialer, which is why CALL_PHONE is required.
                callIntent.data = Uri.parse("tel:$phoneNumber")
                startActivity(callIntent)
            }

        } else {
            Toast.makeText(
                this,
                getString(R.string.you_did_not_give_us_the_permissions),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
