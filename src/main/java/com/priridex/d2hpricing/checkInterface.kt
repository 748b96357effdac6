/*
 * Each checkbox change is reported with its new state, the channel and its position.
 */
package com.priridex.d2hpricing

import com.priridex.d2hpricing.Network.PayChannel

/**
 * Implemented by the activity that hosts channelssingle_rvAdapter: told of every tick and untick.
 */
interface checkInterface {
    fun checkUncheckInterface(ischecked: Boolean, data: PayChannel, position: Int)
}
