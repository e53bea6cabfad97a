/*
 * Pairs a link's text with its ClickableSpan; equality compares both values.
 */
package com.belranex.emergencynumbers.helpers

import android.text.style.ClickableSpan

data class SpannableTextModel(
    val textLink: String,
    val clickableSpan: ClickableSpan
)
