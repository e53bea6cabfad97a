/*
 * Serializable emergency number entry whose getters clean stored text when it is read.
 */
package com.belranex.emergencynumbers.database

import java.io.Serializable

class EmergencyNumberHolder : Serializable {
    /**
     * Reading trims the value and strips every space, so " 1 12 " is returned as "112".
     */
    var dialNumber: String = ""
        get() = field.trim().replace(" ", "")
    var numberName: String = ""
        get() = field.trim()
    var numberDescription: String = ""
        get() = field.trim()
    var icon: String = ""

    constructor()

    constructor(dialNumber: String, numberName: String, numberDescription: String) {
        this.dialNumber = dialNumber
        this.numberName = numberName
        this.numberDescription = numberDescription
    }

    /**
     * Works like the three-argument constructor but also sets icon, which otherwise stays empty.
     */
    constructor(dialNumber: String, numberName: String, numberDescription: String, icon: String) {
        this.dialNumber = dialNumber
        this.numberName = numberName
        this.numberDescription = numberDescription
        this.icon = icon
    }
}
