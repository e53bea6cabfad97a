/*
 * Serializable country record whose name, flag and countryCode getters return trimmed text. Stored
 * values keep any surrounding whitespace, but reads never see it.
 */
package com.belranex.emergencynumbers.database

import java.io.Serializable

class Country : Serializable {
    var name: String = ""
        get() = field.trim()
    var flag: String = ""
        get() = field.trim()
    var emergencyNumbers: List<EmergencyNumberHolder> = ArrayList()
    var countryCode: String = ""
        get() = field.trim()

    constructor()

    constructor(name: String, countryCode: String, flag: String, emergencyNumbers: List<EmergencyNumberHolder>) {
        this.name = name
        this.flag = flag
        this.emergencyNumbers = emergencyNumbers
        this.countryCode = countryCode
    }
}
