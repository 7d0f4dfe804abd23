/*
 * Collects connection details for the wlan0 interface and the current Wi-Fi signal strength.
 * getNetworkDetailInfo matches wlan0 against the interface name or display name, ignoring case. It
 * fills a ConnectNetworkInfo from the first match and returns an empty ConnectNetworkInfo when
 * there is none.
 */
package com.common.foundation.utils.device

import android.content.Context
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

object NetworkInfo {
    @Throws(SocketException::class)
    fun getNetworkDetailInfo(): ConnectNetworkInfo {
        return NetworkInterface.getNetworkInterfaces().asSequence()
            .filter { "wlan0".equals(it.name, true) || "wlan0".equals(it.displayName, true) }
            .map {
                val info = ConnectNetworkInfo()
                info.name = if (it.displayName.isNullOrEmpty()) it.name else it.displayName
                // If the interface has several addresses of one family, the last one listed
                // overwrites the earlier ones.
                it.inetAddresses.asSequence().forEach { address: InetAddress? ->
                    val addressString = address?.hostAddress ?: ""
                    when (address) {
                        is Inet4Address -> info.ipv4 = addressString
                        is Inet6Address -> info.ipv6 = addressString
                    }
                }
                // Each byte becomes two uppercase hex digits plus a colon, so bytes 0A,1B give
                // 0A:1B: before the trailing colon is removed below; no hardware address gives an
                // empty string.
                val mac = (it?.hardwareAddress ?: ByteArray(0)).asSequence().map { String.format("%02X:", it) }
                val builder = StringBuilder()
                mac.forEach { builder.append(it) }
                if (builder.isNotEmpty()) {
                    builder.deleteCharAt(builder.length - 1)
                }
                info.mac = builder.toString()
                info
            }.firstOrNull()
            ?: ConnectNetworkInfo()
    }

    fun getWifiSignalLevel(context: Context): Int {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                as WifiManager
        val wi = wm.connectionInfo
        // This is the raw RSSI of the current connection in dBm, not a bucketed level.
        return wi.rssi
    }
}
