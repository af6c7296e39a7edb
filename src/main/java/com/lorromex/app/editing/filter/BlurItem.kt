/*
 * Mutable data holder for one blur element; the data class derives equality, hashing and copy from
 * all eight properties.
 */
package com.lorromex.app.editing.filter

import android.util.Size
import com.lorromex.app.model.Extreme

data class  BlurItem(
    var fadInt:Boolean,
    var fadOut:Boolean,
    var pathImage:String,
    var radius:Int,
    var size:Size,
    var x:Float,
    var y:Float,
    var pair: Extreme,

    )
