/*
 * Serializable descriptor that pairs a type identifier with an emoji icon and a string resource id
 * for the type's name.
 */
package com.belranex.emergencynumbers.database

import com.belranex.emergencynumbers.R
import java.io.Serializable

class EmergencyNumberType : Serializable {
    var typeIdentifier: String = ""
    /**
     * If the stored icon is empty or only whitespace, the getter returns a fixed fallback emoji.
     * Otherwise it returns the value untrimmed.
     */
    var typeEmojiIcon: String = ""
        get() = if (field.trim().isEmpty()) "\u2139\ufe0f" else field
    var typeNameResource: Int = R.string.nan

    constructor(typeIdentifier: String, typeEmojiIcon: String, typeNameResource: Int) {
        this.typeIdentifier = typeIdentifier
        this.typeEmojiIcon = typeEmojiIcon
        this.typeNameResource = typeNameResource
    }
}
