/*
 * Holds one paid channel with the same fields as FreeChannel, and channelssingle_rvAdapter turns
 * each instance into a list row.
 */
package com.priridex.d2hpricing.Network

import com.google.gson.annotations.SerializedName

/**
 * For binding, mrp must parse as a float and type must be non-null; checked drives the row's
 * checkbox.
 */
data class PayChannel(
    @SerializedName("channelNumber")
    var channelNumber: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("mrp")
    var mrp: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("network")
    var network: String? = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("checked")
    var checked: Boolean = false
)
