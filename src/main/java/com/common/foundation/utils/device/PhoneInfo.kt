/*
 * Reads cellular signal strength and the Bluetooth name setting. getCellularSignalLevel walks the
 * cells from TelephonyManager and asks getSignalStrength for each cell's dBm, and both methods use
 * 1 as their failure value.
 */
package com.common.foundation.utils.device

import android.content.Context
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager

object PhoneInfo {
    /**
     * 获取蜂窝连接的信号强度
     *
     * @return 已注册小区（或最后一个小区）的 dBm，获取失败时为 1
     */
    fun getCellularSignalLevel(context: Context): Int {

        try {
            // A missing telephony service returns 1 at once; exceptions from the cell query, such
            // as a SecurityException without location permission, are caught below and also give
            // 1.
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 1

            val list = manager.allCellInfo
            var strength = 1
            if (!list.isNullOrEmpty()) {
                val size = list.size
                // Each cell overwrites strength, and the loop stops at the first registered cell,
                // so with no registered cell the last one wins, e.g. cells [-90 unregistered, -80
                // unregistered] give -80.
                for (index in 0 until size) {
                    val info = list[index]
                    strength = getSignalStrength(info)
                    if (info.isRegistered) {
                        break
                    }
                }
            }
            return strength
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }
    private fun getSignalStrength(cellInfo: CellInfo): Int {
        // Only GSM, CDMA, LTE and WCDMA cells are handled; any other CellInfo type returns 1.
        try {
            if (cellInfo is CellInfoGsm) {
                val strength = cellInfo.cellSignalStrength
                return strength.dbm
            }
            if (cellInfo is CellInfoCdma) {
                val strength = cellInfo.cellSignalStrength
                return strength.dbm
            }
            if (cellInfo is CellInfoLte) {
                val strength = cellInfo.cellSignalStrength
                return strength.dbm
            }
            if (cellInfo is CellInfoWcdma) {
                val strength = cellInfo.cellSignalStrength
                return strength.dbm
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }

    /**
     * 蓝牙名称
     */
    fun getBluetoothName(context: Context): String? {
        // Reads the secure setting by key, which returns null when the setting is absent.
        return Settings.Secure.getString(context.contentResolver, "bluetooth_name")
    }
}
