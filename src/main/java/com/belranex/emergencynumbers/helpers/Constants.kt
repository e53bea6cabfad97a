/*
 * Shared constants: a grid column count, a date pattern and an icon name.
 */
package com.belranex.emergencynumbers.helpers

const val categoryViewColumns = 5
const val enFormatDate = "d MMMM yyyy"
const val GENERAL_ICON_NAME = ""
