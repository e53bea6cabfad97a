/*
 * Shared Android helpers and constant tables for the app, grouped under one outer class.
 * HelperFunctions handles the keyboard, grid layouts, styled text spans, country detection,
 * connectivity checks, a rating dialog, random strings and opening pages in Custom Tabs. Every
 * Custom Tab opener builds its intent from the one private builder factory, so all tabs look
 * alike. DateTimeHelper formats calendars, and the remaining objects hold item-type codes, request
 * codes, settings identifiers and fixed link constants.
 */
package com.belranex.emergencynumbers.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.belranex.emergencynumbers.R

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Utilities {
    class HelperFunctions {
        companion object {

            /**
             * Turns a Unicode code point into a String; code points above 0xFFFF, such as 0x1F600,
             * become a two-char surrogate pair, and an invalid code point makes Character.toChars
             * throw IllegalArgumentException.
             */
            fun getEmoji(unicode: Int): String {
                return String(Character.toChars(unicode))
            }

            /**
             * Hides the soft keyboard through the window token of the given view; with
             * HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays open.
             */
            fun hideKeyboardFrom(view: View) {
                val imm = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            /**
             * Does nothing for a null view or when the view refuses focus, because an implicit
             * show request only acts on a focused input view.
             */
            fun showKeyboard(view: View? = null) {
                if (view != null && view.requestFocus()) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                }
            }

            /**
             * Lays items out in two fixed rows that scroll sideways, in normal (not reversed)
             * order.
             */
            fun horizontalGridLayoutManager(context: Context): GridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            /**
             * Column count comes from categoryViewColumns, so changing that value changes every
             * vertical grid built here.
             */
            fun verticalGridLayoutManager(context: Context): GridLayoutManager = GridLayoutManager(context, categoryViewColumns, GridLayoutManager.VERTICAL, false)

            /**
             * Makes only the first occurrence of each link text clickable, since indexOf finds
             * just the first match. A missing text gives -1, setSpan then throws, and the catch
             * logs it and skips that entry while the other links are still applied.
             */
            fun makeLinksInsideTextView(textView: TextView, listOfLinks: ArrayList<SpannableTextModel>) {
                // SpannableString copies any spans already on a Spanned text, so styling applied
                // earlier is kept.
                val spannableString = SpannableString(textView.text)
                for (linkObject in listOfLinks) {
                    try {
                        val startIndexOfLink = textView.text.toString().indexOf(linkObject.textLink)
                        spannableString.setSpan(linkObject.clickableSpan, startIndexOfLink, startIndexOfLink + linkObject.textLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    } catch (ex: Exception) {
                        Log.e("makeLinksInsideTextView", ex.message)
                    }
                }
                // The transparent highlight removes the coloured flash on tap, and
                // LinkMovementMethod is what passes touch events on to the ClickableSpan objects.
                textView.highlightColor = Color.TRANSPARENT
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setText(spannableString, TextView.BufferType.SPANNABLE)
            }

            /**
             * Bolds the first occurrence of each string, using the same search-and-catch scheme as
             * makeLinksInsideTextView. Setting LinkMovementMethod here as well keeps earlier link
             * spans clickable when both helpers run on one view.
             */
            fun makeBoldCharactersInsideTextView(textView: TextView, listOfTextToMakeBold: ArrayList<String>) {
                val spannableString = SpannableString(textView.text)
                for (boldText in listOfTextToMakeBold) {
                    try {
                        val startIndexOfBoldText = textView.text.toString().indexOf(boldText)
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexOfBoldText, startIndexOfBoldText + boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (ex: Exception) {
                        Log.e("makeBoldCharTXT", ex.message)
                    }
                }
                textView.highlightColor = Color.TRANSPARENT
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setText(spannableString, TextView.BufferType.SPANNABLE)
            }

            /**
             * Returns a lowercase two-letter country code. The SIM ISO code is used first when it
             * is not empty. If it is empty on a non-CDMA phone, the network ISO code is used, but
             * only when it has exactly two letters. A CDMA phone with no SIM code, a bad network
             * code or any exception falls through to "de".
             */
            fun getUserCountry(context: Context): String {
                try {
                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val simCountry = tm.simCountryIso
                    if (simCountry.length > 0) { // SIM country code is available
                        return simCountry.toLowerCase(Locale.GERMANY)
                    } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // device is not CDMA
                        val networkCountry = tm.networkCountryIso

                        if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                            return networkCountry.toLowerCase(Locale.GERMANY)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("getUserCountry", e.message)
                }

                return "de" //default to germany
            }

            /**
             * On Lollipop and later, returns true if any known network reports itself connected,
             * not just the active one. Older versions only check the active network, and a missing
             * network counts as offline.
             */
            fun isConnectedToInternet(context: Context): Boolean {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    for (mNetwork in connectivityManager.allNetworks) {
                        val networkInfo = connectivityManager.getNetworkInfo(mNetwork)
                        if (networkInfo?.isConnected == true) return true
                    }
                } else {
                    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                    if (activeNetwork != null) {
                        return activeNetwork.isConnected
                    }
                }

                return false
            }

            /**
             * Shows the rating dialog. Rate now opens the app's store page through a market: URI.
             * If no installed app handles that URI, a toast is shown instead of crashing. Later
             * simply dismisses the dialog.
             */
            fun rateThisAppDialog(context: Context, isAutomaticRequest: Boolean = true) {
                MaterialDialog(context).show {
                    title(R.string.rate_this_app)

                    message(R.string.would_you_please_take_a_moment_to_rate_our_app)

                    positiveButton(R.string.rate_now) {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.belranex.emergencynumbers.travel.safe.world.emergency.phone.numbers")))
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, R.string.no_app_to_open_this, Toast.LENGTH_SHORT).show()
                        }
                    }

                    negativeButton(R.string.later) { dialog ->
                        dialog.dismiss()
                    }
                }
            }

            /**
             * Checks only the active network, unlike isConnectedToInternet, so it can return false
             * while another network is up.
             */
            fun isOnline(context: Context): Boolean {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = connectivityManager.activeNetworkInfo
                if (netInfo != null && netInfo.isConnected) {
                    return true
                }
                return false
            }

            /**
             * Draws each character uniformly from 36 symbols: 26 letters, each in one fixed case,
             * plus 10 digits. SecureRandom is used for the draws, and the default count=12 yields
             * 12 characters; count 0 yields an empty string.
             */
            fun randomAlphaNumericPassword(count: Int = 12): String {
                val alphaNumericString = "AbCdEfGhIjKlMnOpQrStUvWxYz" + "0123456789"

                var n = count
                val random = SecureRandom()
                val builder = StringBuilder()
                // Post-decrement tests the old value, so the body runs exactly count times for a
                // positive count.
                while (n-- != 0) {
                    val index = random.nextInt(alphaNumericString.length)

                    builder.append(alphaNumericString[index])
                }
                return builder.toString()
            }

            /**
             * Opens the fixed feedback forum page in a Custom Tab that uses the shared toolbar and
             * animation settings.
             */
            fun launchUserVoiceForum(mContext: Context) {
                val builder = getChromeTabDialogProperties(mContext)
                val customTabsIntent = builder.build()
                val webUrlToLaunch = "https://feedback.acmesoft.example/forums/920476-android-feature-requests"
                customTabsIntent.launchUrl(mContext, Uri.parse(webUrlToLaunch))
            }


            fun openWebPageInChromeTab(mContext: Context, webUrlToLaunch: String) {
                val builder = getChromeTabDialogProperties(mContext)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(mContext, Uri.parse(webUrlToLaunch))
            }

            /**
             * Starts the tab intent for a result, so the outcome comes back to the activity's
             * onActivityResult under requestCode, which defaults to BANK_AUTHENITCATION_WEBFORM
             * (4). The URL has to be set as the intent's data because launchUrl is not used here.
             */
            fun openWebPageInChromeTabResultCode(activity: Activity, webUrlToLaunch: String, requestCode: Int = GeneralAppPermissions.BANK_AUTHENITCATION_WEBFORM) {
                val builder = getChromeTabDialogProperties(activity)
                val customTabsIntent = builder.build()
                customTabsIntent.intent.data = Uri.parse(webUrlToLaunch)
                ActivityCompat.startActivityForResult(activity, customTabsIntent.intent, requestCode, null)
            }

            /**
             * Returns the builder before it is built, so every caller can call build() itself. The
             * toolbar uses colorWhite, the page title is hidden, and leaving a tab plays fade
             * animations.
             */
            private fun getChromeTabDialogProperties(mContext: Context): CustomTabsIntent.Builder {
                val builder = CustomTabsIntent.Builder()

                builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                builder.setShowTitle(false)

                // set animations
                builder.setExitAnimations(mContext, android.R.anim.fade_in,
                        android.R.anim.fade_out)

                return builder
            }

        }
    }

    class DateTimeHelper {
        companion object {
            /**
             * A null calendar formats the current time. Otherwise its time is copied into a fresh
             * Calendar, so the caller's object is never changed. The pattern defaults to
             * enFormatDate, and SimpleDateFormat without a locale formats with the device's
             * default locale.
             */
            fun formatDateEn(calendar: Calendar?, pattern: String = enFormatDate): String {
                val date = Calendar.getInstance()
                calendar?.let {
                    date.time = it.time
                }

                val format = SimpleDateFormat(pattern)

                return format.format(date.time)
            }
        }
    }

    /**
     * Item-kind codes with distinct values from 1 to 19, so any two kinds can be told apart by
     * value alone.
     */
    object ListItemType {
        const val NORMAL_ITEM: Int = 1
        const val ADD_ITEM: Int = 2
        const val DELETE_ITEM: Int = 3
        const val EDIT_ITEM: Int = 4
        const val DATE_ITEM: Int = 5
        const val SPERATOR_ITEM: Int = 6

        const val EMPTY_ITEM: Int = 7
        const val HEADER_ITEM: Int = 8


        const val TOTAL_AMOUNT_ITEM = 9
        const val DETAIL_ITEM = 10
        const val PARENT = 11
        const val CHILD = 12
        const val REPORT_ITEM = 13
        const val DESCRIPTIVE_ITEM = 14
        const val DESCRIPTION_UNDER_ITEM = 15
        const val SWITCH_ITEM = 16
        const val INTERVAL_ITEM = 17
        const val CHIPS_ITEM = 18
        const val SEPERATOR = 19

    }

    /**
     * Request codes: AllPermissionsCode is 1001, and the others are distinct values from 1 to 9,
     * so results for different requests do not collide.
     */
    object GeneralAppPermissions {
        const val AllPermissionsCode = 1001
        const val PERMISSIONS_REQUEST_CAMERA = 1
        const val PERMISSIONS_REQUEST_READ_WRITE_EXTERNAL = 2
        const val GOOGLE_SIGN_IN = 3
        const val BANK_AUTHENITCATION_WEBFORM = 4
        const val READ_REQUEST_CODE_FRAGMENT = 5
        const val USER_BECOMES_PREMIUM = 6
        const val ENTER_NICK_NAME_FORM = 7
        const val READ_REQUEST_CODE = 8
        const val CALL_REQUEST_CODE = 9

    }

    /**
     * Each identifier's value is spelled exactly like its constant name.
     */
    object SettingsItemIdentifiers {
        const val MY_PROFILE = "MY_PROFILE"
        const val OVERVIEW = "OVERVIEW"
        const val SUPPORT = "SUPPORT"
        const val GET_SUPPORT = "GET_SUPPORT"
        const val REQUEST_NEW_FEATURES = "REQUEST_NEW_FEATURES"
        const val RATE_THE_APP = "RATE_THE_APP"
        const val BECOME_A_TESTER = "BECOME_A_TESTER"
        const val JOIN_US = "JOIN_US"
        const val IMPERIUM_APPS_WEBSITE = "IMPERIUM_APPS_WEBSITE"
        const val CATEGORIES = "CATEGORIES"
        const val SHOW_HIDE_ACCOUNTS = "SHOW_HIDE_ACCOUNTS"
        const val EMPTY = "EMPTY"
        const val MONEY_COACH_WEBSITE = "MONEY_COACH_WEBSITE"
        const val NOTIFICATIONS = "NOTIFICATIONS"
        const val IMPRINT = "IMPRINT"
        const val DEV_TRANSACTIONS_NUMBER = "DEV_TRANSACTIONS_NUMBER"
        const val IMPORT_EXPORT = "IMPORT_EXPORT"
        const val ACKNOWLEDGEMENTS = "ACKNOWLEDGEMENTS"
        const val LEGAL = "LEGAL"
        const val CREDITS = "CREDITS"
        const val CANCEL = "CANCEL"
        const val DATA = "DATA"
        const val LOGIN = "LOGIN"
        const val LOGOUT = "LOGOUT"
        const val CLEAR_ALL_DATA = "CLEAR_ALL_DATA"
        const val PRIVACY_POLICY = "PRIVACY_POLICY"
        const val TERMS_OF_USE = "TERMS_OF_USE"
        const val ABOUT_US = "ABOUT_US"
        const val GET_TUTORIALS_OFFERS = "GET_TUTORIALS_OFFERS"
        const val INSTAGRAM = "INSTAGRAM"
        const val MAIN_CURRENCY = "MAIN_CURRENCY"
        const val SOCIAL = "SOCIAL"
        const val EXPORT_CSV_FILE = "EXPORT_CSV_FILE"
        const val IMPORT_CSV_FILE = "IMPORT_CSV_FILE"
        const val TRANSFER = "TRANSFER"
        const val TRANSACTION = "TRANSACTION"

        const val NOTIFICATIONS_DAILY_REMINDER = "NOTIFICATIONS_DAILY_REMINDER"
        const val NOTIFICATIONS_WEEKLY_REMINDER = "NOTIFICATIONS_WEEKLY_REMINDER"
        const val NOTIFICATIONS_WEEKLY_REMINDER_DESCRIPTION = "NOTIFICATIONS_WEEKLY_REMINDER_DESCRIPTION"
        const val NOTIFICATIONS_SMART = "NOTIFICATIONS_SMART"
        const val NOTIFICATIONS_SMART_DESCRIPTION = "NOTIFICATIONS_SMART_DESCRIPTION"
    }

    /**
     * Fixed external links and the support address.
     */
    object McAppsDetails {
        const val instagram: String = "https://www.instagram.com/acmesoft/"
        const val travelSafeApp = "https://acmesoft.example/"

        const val supportEmail: String = "support@acmesoft.example"
        const val termsOfUse: String = "https://acmesoft.example/terms-of-use/"
        const val privacyUrl: String = "https://acmesoft.example/privacy-policy/"
        const val BelraNexURL: String = "https://acmesoft.example"
        const val tutorials: String = "https://acmesoft.example/getting-started-with-travelSafe"
        const val imprint: String = "https://acmesoft.example/imprint/"

        /**
         * Dots become dashes, so "1.2.0" becomes "1-2-0". That value is appended after
         * travelSafeApp and a fixed slug for the release notes page.
         */
        fun whatsNewInCurrentVersion(): String {
            var currentVersion = "1.2.0"
            currentVersion = currentVersion.replace(".", "-")
            return String.format("%swhats-new-travel-safe-android-%s", travelSafeApp, currentVersion)
        }
    }
}
