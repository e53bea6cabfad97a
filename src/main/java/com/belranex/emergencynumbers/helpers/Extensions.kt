/*
 * Kotlin extension helpers used across the app for number rounding and parsing, string tweaks,
 * view fade animations, action bar and text colours, HTML titles and Java object serialization.
 * Each function stands alone, with no shared state between them. The fade helpers change
 * visibility only at an animation boundary, so the visible state follows the animation. Currency
 * formatting reads `App.currentLocale` each time it is called without an explicit locale. The byte
 * helpers are meant as a pair: bytes from `convertToBytes` can be read back with
 * `convertFromBytesToObject`.
 */
package com.belranex.emergencynumbers.helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.application.App

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.NumberFormat
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Scales by 10^decimals, rounds to an integer, then scales back: 3.14159 with 2 decimals gives
 * 314.159, then 314, then 3.14. A NaN input is returned unchanged.
 */
fun Double.roundDecimals(decimals: Int = 2): Double {
    var multiplier = 1.0
    repeat(times = decimals) { multiplier *= 10 }
    val rounded = this * multiplier
    if (!rounded.isNaN()) {
        Log.d("rounded" , "isNan")
        return rounded.roundToInt() / multiplier
    }
    return this
}

/**
 * Only the plain space character is replaced, so "a b c" becomes "a_b_c" and tabs are left alone.
 */
fun String.removeSpaceCharacters(): String {
    return this.replace(
        oldValue = " ",
        newValue = "_",
        ignoreCase = false
    )
}

fun Activity.getApp(): App {
    return application as App
}

fun AndroidViewModel.getContext(): Context {
    return this.getApplication<Application>().applicationContext
}

fun ActionBar.setWhiteBackButton() {
    setHomeAsUpIndicator(R.drawable.ic_arrow_back)
}

fun ActionBar.setBlackBackButton() {
    setHomeAsUpIndicator(R.drawable.ic_arrow_back)
}

/**
 * Visibility is set to VISIBLE when the animation starts, so a view that was GONE or INVISIBLE is
 * shown while it fades in from fully transparent.
 */
fun View.showWithAnimation(duration: Long = 500) {
    val anim = AlphaAnimation(0.0f, 1.0f)
    anim.interpolator = DecelerateInterpolator()
    anim.duration = duration
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            this@showWithAnimation.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    })
    this.startAnimation(anim)
}

/**
 * Returns at once if the view's alpha is already 0. Otherwise the view fades out and becomes GONE
 * only at the end, so it stays visible during the fade.
 */
fun View.hideGoneWithAnimation(duration: Long = 350) {
    if (this.alpha == 0f) return
    val anim = AlphaAnimation(1.0f, 0.0f)
    anim.interpolator = DecelerateInterpolator()
    anim.duration = duration
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            this@hideGoneWithAnimation.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    this.startAnimation(anim)
}

/**
 * Same as the GONE variant, except the view ends INVISIBLE and keeps its place in the layout.
 */
fun View.hideInvisibleWithAnimation(duration: Long = 350) {
    if (this.alpha == 0f) return
    val anim = AlphaAnimation(1.0f, 0.0f)
    anim.interpolator = DecelerateInterpolator()
    anim.duration = duration
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            this@hideInvisibleWithAnimation.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    this.startAnimation(anim)
}

fun MenuItem.setTitleColor(color: Int) {
    // `toHexString` of an opaque ARGB colour gives eight digits, and dropping the first two
    // removes the alpha: 0xFFFF0000 gives "FFFF0000", then "FF0000".
    val hexColor = Integer.toHexString(color).uppercase().substring(2)
    val html = "<font color='#" + hexColor + "'>" + title + "</font>"
    this.title = html.parseAsHtml()
}

/** extension to easily make String values compatible as html formatted for displaying
 */
fun String.parseAsHtml(): Spanned {
    // `FROM_HTML_MODE_LEGACY` exists only from API 24; older devices use the deprecated
    // single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun EditText.addOnDoneKeyTapped(onDoneTapped: (Boolean) -> Unit) {
    // On Enter or Done the callback gets true; every other editor action gets false. Returning
    // false leaves the event unconsumed.
    this.setOnEditorActionListener { _, actionId, event ->
        if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            onDoneTapped(true)
        } else {
            onDoneTapped(false)
        }
        return@setOnEditorActionListener false
    }
}

fun String?.removeAlphaNumericFromStringAndConvertToDouble(): Double {
    // After uppercasing, this removes everything except digits and dots. An empty result gives 0.0.
    val regex = Regex("[^0-9.]")
    val amount = this?.uppercase()?.replace(regex, "") ?: ""
    return if (amount.isEmpty()) 0.0 else amount.toDouble()
}

fun Double.formatAsCurrency(locale: Locale = App.currentLocale): String {
    // A new formatter is made on each call, so a change to the default locale applies to the next
    // call.
    val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(locale)
    return numberFormatter.format(this)
}

fun Any.convertToBytes(): ByteArray {
    return try {
        ByteArrayOutputStream().use { bos ->
            ObjectOutputStream(bos).use { out ->
                out.writeObject(this)
                // The bytes are taken inside both `use` blocks, after `writeObject` has run. Any
                // exception, such as a non-serializable object, gives an empty array.
                return bos.toByteArray()
            }
        }
    } catch (e: Exception) {
        byteArrayOf()
    }
}

/**
 * The cast to T is unchecked, so a mismatched type fails only where the result is used. Empty or
 * malformed input throws from `ObjectInputStream`.
 */
fun <T> ByteArray.convertFromBytesToObject(): T {
    ByteArrayInputStream(this).use { bis ->
        ObjectInputStream(bis).use { objects ->
            @Suppress("UNCHECKED_CAST")
            return objects.readObject() as T
        }
    }
}

fun TextView.setTextColorFromResources(
    @ColorRes textColor: Int = R.color.colorWhite
) {
    // Resolves the colour resource against the view's own context, so theme-dependent colours
    // follow that context.
    this.setTextColor(ContextCompat.getColor(this.context, textColor))
}
