// Stand-in for Fabric, which no registry here serves: it only holds the kits it was started with.
package io.fabric.sdk.android

import android.content.Context

class Fabric private constructor(val kits: List<Any>) {

    companion object {
        @JvmStatic
        fun with(context: Context, vararg kits: Any): Fabric = Fabric(kits.toList())
    }
}
