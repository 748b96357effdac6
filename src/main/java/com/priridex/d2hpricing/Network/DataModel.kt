/*
 * Gson target for a response's two channel arrays; either list may be null.
 */
package com.priridex.d2hpricing.Network

import com.google.gson.annotations.SerializedName

data class DataModel(
    @SerializedName("freeChannels")
    var freeChannels: List<FreeChannel>? = ArrayList(),
    @SerializedName("payChannels")
    var payChannels: List<PayChannel>? = ArrayList()
)
