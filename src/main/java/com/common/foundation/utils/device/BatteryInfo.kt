/*
 * Reads battery state from the sticky battery-changed broadcast, the platform's internal power
 * profile and power-supply files. Each public reader fetches the broadcast intent afresh through
 * getBatteryIntent, so values from separate calls can come from different moments. currBatteryInfo
 * reads one intent for all intent-based fields, then adds capacity from getBatteryCapacity and
 * cycle count from getBatteryCycleCount. Missing data gives fallback values: -1 for level and
 * scale, 0 for capacity and cycle count, and null for the whole snapshot.
 */
package com.common.foundation.utils.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.BatteryManager.BATTERY_HEALTH_UNKNOWN
import android.os.BatteryManager.BATTERY_STATUS_UNKNOWN

object BatteryInfo {
    /**
     * A null receiver registers nothing and just returns the current sticky ACTION_BATTERY_CHANGED
     * intent, or null; any exception also becomes null.
     */
    private fun getBatteryIntent(context: Context): Intent? {
        return try {
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
            null
        }
    }

    fun getMaxBattery(context: Context): Int {
        // EXTRA_SCALE is the value a full EXTRA_LEVEL reaches; -1 when the intent or the extra is
        // missing.
        return getBatteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
    }

    fun getLevelBattery(context: Context): Int {
        return getBatteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
    }

    /**
     * 通过 PowerProfile 的 "battery.capacity" 读取电池容量，失败时返回 0
     */
    fun getBatteryCapacity(context: Context): Int {
        var powerProfileClass: Class<*>? = null

        var instance: Any? = null
        try {
            // If the class lookup fails the method returns 0, while a failed constructor leaves
            // instance null so the invoke below throws and also yields 0.
            powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
            instance = powerProfileClass.getConstructor(Context::class.java).newInstance(context)
        } catch (_: Exception) {

        }
        if (powerProfileClass == null) {
            return 0
        }

        var capacity = 0.0
        try {
            // A result that is not a Double fails the cast and returns 0.
            capacity = powerProfileClass.getMethod("getAveragePower", String::class.java)
                .invoke(instance, "battery.capacity") as Double
        } catch (_: Exception) {
            return 0
        }

        // Values of 10000 or more are scaled down by tens until below 10000, e.g. 45000.0 becomes
        // 4500.0 and returns 4500.
        while (capacity >= 10000) {
            capacity *= 0.1
        }
        return capacity.toInt()
    }

    fun currBatteryInfo(context: Context): CurrBatteryInfo? {
        // Without the broadcast intent no snapshot is built, so capacity and cycle count are not
        // read.
        val intent = getBatteryIntent(context) ?: return null

        val capacity = getBatteryCapacity(context)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        var temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius; values above 100 are divided by ten,
        // truncating, until at most 100, e.g. 325 becomes 32, while 100 or below is kept.
        while (temperature > 100) {
            temperature = (temperature * 0.1F).toInt()
        }
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BATTERY_STATUS_UNKNOWN)
        val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BATTERY_HEALTH_UNKNOWN)
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        // Charging means any power source is attached, independent of status, so a full battery on
        // AC still counts as charging.
        val isCharging = plugged != 0

        return CurrBatteryInfo(
            capacity = capacity,
            remainLevel = level,
            maxLevel = scale,
            temperature = temperature,
            voltage = voltage,
            status = status,
            health = health,
            plugged = plugged,
            cycleCount = getBatteryCycleCount(),
            isCharging = isCharging,
        )
    }

    /**
     * 充电循环的次数
     */
    fun getBatteryCycleCount(): Int {
        val path1 = "/sys/class/power_supply/battery/battery_cycle"
        val path2 = "/sys/class/power_supply/bms/cycle_count"
        // The sequence is lazy: the second path is read only if the first gives no positive
        // number; read errors map to -1 and unparsable text to null, both rejected by the filter.
        val count = arrayOf(path1, path2).asSequence().map {
            try {
                FileUtil.readFileAsString(it).trim().toIntOrNull()
            } catch (ex: Exception) {
                -1
            }
        }.firstOrNull {
            it != null && it > 0
        } ?: 0
        if (count == 0) {
            // 回退到 uevent 中的 POWER_SUPPLY_CYCLE_COUNT
            val uevent1 = "/sys/class/power_supply/battery/uevent"
            val uevent2 = "/sys/class/power_supply/bms/uevent"
            // Same lazy first-positive search over the uevent files, passing the
            // POWER_SUPPLY_CYCLE_COUNT key and "=" separator to FileUtil; 0 if neither yields a
            // positive number.
            return arrayOf(uevent1, uevent2).asSequence().map {
                FileUtil.readFileAsString(it, "POWER_SUPPLY_CYCLE_COUNT", "=").trim().toIntOrNull()
            }.firstOrNull {
                it != null && it > 0
            } ?: 0
        }
        return count
    }
}
