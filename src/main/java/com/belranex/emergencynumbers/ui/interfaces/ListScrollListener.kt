/*
 * Two scroll callbacks whose empty defaults let implementers override just one.
 */
package com.belranex.emergencynumbers.ui.interfaces

interface ListScrollListener {

    fun onHide() {}
    fun onShow() {}

}
