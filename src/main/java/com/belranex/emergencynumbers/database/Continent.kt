/*
 * Serializable data holder that groups countries under a continent with a default emergency
 * number.
 */
package com.belranex.emergencynumbers.database

import java.io.Serializable

class Continent : Serializable {
    var name: String = ""
    var flag: String = ""
    var defaultEmergencyNumber: String = ""
    var countries: List<Country> = ArrayList()

    /**
     * Leaves every field at its empty default.
     */
    constructor()

    constructor(name: String, flag: String, defaultEmergencyNumber: String, countries: List<Country>) {
        this.name = name
        this.flag = flag
        this.defaultEmergencyNumber = defaultEmergencyNumber
        this.countries = countries
    }
}
