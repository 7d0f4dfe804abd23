/*
 * Mutable holder of a network's name and address strings, all defaulting to empty.
 */
package com.common.foundation.utils.device

class ConnectNetworkInfo {
    var name: String = ""
    var ipv4: String = ""
    var ipv6: String = ""
    var mac: String = ""

    override fun toString(): String {
        return "ConnectNetworkInfo(name='$name', ipv4='$ipv4', ipv6='$ipv6', mac='$mac')"
    }
}
