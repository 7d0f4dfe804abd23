/*
 * Immutable snapshot of one battery reading that keeps the raw BatteryManager codes as Ints. The
 * three ToString helpers turn status, health and plugged into short labels, and toString prints
 * those labels instead of the numbers.
 */
package com.common.foundation.utils.device

import android.os.BatteryManager
import android.os.BatteryManager.BATTERY_HEALTH_COLD
import android.os.BatteryManager.BATTERY_HEALTH_DEAD
import android.os.BatteryManager.BATTERY_HEALTH_GOOD
import android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT
import android.os.BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE
import android.os.BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE
import android.os.BatteryManager.BATTERY_STATUS_CHARGING
import android.os.BatteryManager.BATTERY_STATUS_DISCHARGING
import android.os.BatteryManager.BATTERY_STATUS_FULL
import android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING

class CurrBatteryInfo(
    val capacity: Int,
    val remainLevel: Int, //剩余电量
    val maxLevel: Int, // 最大电量
    val temperature: Int, // 温度
    val voltage: Int, // 电压
    val status: Int, // 充电、放电、满电
    val health: Int, // 电池健康
    val plugged: Int, // 电源
    val cycleCount: Int, // 充电循环次数
    val isCharging: Boolean, // 是否在充电
) {
    /**
     * isCharging is not printed; every other field appears raw except status, health and plugged,
     * which use their labels.
     */
    override fun toString(): String {
        return "CurrBatteryInfo(" +
                "capacity=$capacity, " +
                "remainLevel=$remainLevel, " +
                "maxLevel=$maxLevel, " +
                "temperature=$temperature, " +
                "voltage=$voltage, " +
                "status=${statusToString()}, " +
                "health=${healthToString()}, " +
                "plugged=${pluggedToString()}, " +
                "cycleCount=$cycleCount" +
                ")"
    }

    fun statusToString(): String {
        // Any code outside the four listed, including BATTERY_STATUS_UNKNOWN, maps to "unknown".
        return when (status) {
            BATTERY_STATUS_CHARGING -> "charging"
            BATTERY_STATUS_DISCHARGING -> "discharging"
            BATTERY_STATUS_NOT_CHARGING -> "not_charging"
            BATTERY_STATUS_FULL -> "full"
            else -> "unknown"
        }
    }

    fun healthToString(): String {
        // Unlisted health codes, such as BATTERY_HEALTH_UNKNOWN, fall to "unknown".
        return when (health) {
            BATTERY_HEALTH_GOOD -> "good"
            BATTERY_HEALTH_OVERHEAT -> "overheat"
            BATTERY_HEALTH_DEAD -> "dead"
            BATTERY_HEALTH_OVER_VOLTAGE -> "over_voltage"
            BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "unspecified_failure"
            BATTERY_HEALTH_COLD -> "cold"
            else -> "unknown"
        }
    }

    fun pluggedToString(): String {
        // Only these three exact codes match, so 0 (no power source) and any other value read as
        // "battery", meaning the device runs on battery power.
        return when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> "ac"
            BatteryManager.BATTERY_PLUGGED_USB -> "usb"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "wireless"
            else -> "battery"
        }
    }
}
