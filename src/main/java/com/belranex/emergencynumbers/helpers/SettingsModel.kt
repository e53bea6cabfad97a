/*
 * Describes one settings list entry; only menuIdentifier and title lack defaults, and every field
 * stays mutable.
 */
package com.belranex.emergencynumbers.helpers

import com.belranex.emergencynumbers.R

/**
 * Colors default to R.color resource ids; equality covers every field, obj included.
 */
data class SettingsModel(
    var menuIdentifier: String,
    var title: String,
    var itemType: Int = Utilities.ListItemType.EMPTY_ITEM,
    var imageResource: Int? = null,
    var backgroundColor: Int = R.color.colorCardBackground,
    var textColor: Int = R.color.textColorPrimary,
    var description: String = "",
    var isEnabled: Boolean = true,
    var obj: Any? = null,
    var isFree: Boolean = false,
    var isPremium: Boolean = false,
    var iconEmoji: String = "",
    var isSelected: Boolean = false
)
