/*
 * Reads device hardware facts: the CPU core count from the cpu sysfs directory, the CPU
 * temperature from kernel thermal files, and whether an NFC adapter exists. Temperature lookup
 * shares the file-level CPU_TEMP_FILE cache. cpuTemperature tries the cached path first, then
 * scans thermal_zone directories for a sensor whose type matches a CPU-like pattern, then falls
 * back to getCommonCpuTemperature, which walks a fixed list of paths. Whichever step finds a
 * positive reading stores its path, so later calls read one file. Readings are divided by ten
 * until below 100, so a value such as 45000 becomes 45.
 */
package com.common.foundation.utils.device

import android.content.Context
import android.nfc.NfcManager
import android.text.TextUtils
import java.io.File
import java.io.FilenameFilter
import java.util.Arrays
import java.util.regex.Pattern

/**
 * cpu 个数
 */
fun getCpuNum(): Int {
    // Any exception while listing gives 1, while a missing or unreadable directory makes listFiles
    // return null and so gives 0.
    return try {
        //获取CPU核心数
        File("/sys/devices/system/cpu/")
            .listFiles(CpuFilter())?.size ?: 0
    } catch (e: Exception) {
        1
    }
}

/**
 * Holds the path of the last file that gave a positive temperature; it stays null until one is
 * found and lets cpuTemperature skip the scans.
 */
private var CPU_TEMP_FILE: String? = null

/**
 * 常见的一些cpu温度文件路径
 */
private fun getCommonCpuTemperature(): Float {
    var value = 0F
    val paths = mutableListOf("/sys/class/thermal/thermal_zone9/temp",
        "/sys/devices/virtual/thermal/thermal_zone9/temp",
        "/sys/class/thermal/thermal_zone4/temp",
        "/sys/devices/virtual/thermal/thermal_zone4/temp",
        "/sys/class/hwmon/hwmon0/device/temp1_input",
        "/sys/class/hwmon/hwmonX/temp1_input",
        "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
        "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
        "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
        "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
        "/sys/devices/platform/tegra_tmon/temp1_input",
        "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
        "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/ext_temperature",
        "/sys/devices/platform/tegra-tsensor/tsensor_temperature",
        "/sys/kernel/debug/tegra_thermal/temp_tj",
        "/sys/devices/platform/s5p-tmu/temperature",
        "/sys/devices/platform/s5p-tmu/curr_temp",
        "/proc/cpu_temp",
        "/sys/htc/cpu_temp")

    // Stops at the first path whose content parses to a positive number; empty, unparsable, zero
    // or negative readings move on to the next path.
    for (path in paths) {
        val result = FileUtil.readFileAsString(path)
        val temp = if (!TextUtils.isEmpty(result)) {
            try {
                result?.toFloat() ?: 0.toFloat()
            } catch (e: Exception) {
                0.toFloat()
            }
        } else 0F
        //可以获取到温度就去掉后面不必要的文件检查避免费时
        if (temp > 0) {
            value = temp
            CPU_TEMP_FILE = path
            break
        }
    }
    while (value >= 100f)
        value *= .1f
    return value
}

/**
 * 获取CPU温度
 */
fun cpuTemperature(): Float {
    var value = 0F
    //有存储就不在遍历了
    if (!TextUtils.isEmpty(CPU_TEMP_FILE)) {
        val readFileAsString = FileUtil.readFileAsString(CPU_TEMP_FILE)
        if (!TextUtils.isEmpty(readFileAsString)) {
            try {
                value = readFileAsString?.toFloat() ?: 0.toFloat()
            } catch (e: Exception) {
            }
        }
        while (value >= 100f)
            value *= .1f
        if (value > 0) return value
    }

    //正则匹配文件目录
    val filter = FilenameFilter { dir: File?, filename: String ->
        filename?.run {
            Pattern.matches("thermal_zone[0-9]+", this)
        } ?: false
    }
    //获取cpu的东西，最容易获得的
    var cpuDir = File("/sys/class/thermal/")
    var files = if (cpuDir.isDirectory) cpuDir.listFiles(filter) else null
    // The virtual thermal directory is tried only when the class directory yields no matching
    // zones.
    if (files.isNullOrEmpty()) {
        cpuDir = File("/sys/devices/virtual/thermal/")
        if (cpuDir.isDirectory) files = cpuDir.listFiles(filter)
    }

    if (!files.isNullOrEmpty()) {
        //排序
        Arrays.sort(files) { first, second -> first?.name?.compareTo(second?.name ?: "") ?: 0 }

        //找到type文件来匹配
        val sensors = ArrayList<CpuTemperatureFile?>(files.size)
        files.forEach {
            it?.run {
                val typePath = absolutePath + File.separator + "type"
                val result = FileUtil.readFileAsString(typePath)
                sensors.add(CpuTemperatureFile(absolutePath, typePath, result!!))
            }
        }

        //根据传感器名称排序
        sensors.sortBy { it?.value }

        var sensor: CpuTemperatureFile? = null
        val pattern = Pattern.compile("\"cpu.*usr|tsens_tz_sensor[0-9]+|mtktscpu[0-9]+|exynos[0-9]+|gpu|ac\"")
        sensors.firstOrNull {
            pattern.matcher(it?.value).matches()
        }?.run {
            sensor = this
        }

        value = if (sensor != null) {
            val readFileAsString = FileUtil.readFileAsString(sensor?.dir + File.separator + "temp")
            var temp = 0f
            try {
                temp = readFileAsString?.toFloat() ?: 0.0f
            } catch (e: Exception) {
            }
            if (temp > 0) {
                CPU_TEMP_FILE = sensor?.dir + File.separator + "temp"
            }
            temp
        } else {
            0.0f
        }
        //当还没有找到好的文件在就尝试一些固定的文件路径获取温度，这是通用的一些
        if (value <= 0) {
            value = getCommonCpuTemperature()
        }
        while (value >= 100f)
            value *= .1f
        return value
    }
    // Reached when neither thermal directory has zones; the fixed path list is not tried in this
    // case.
    return 0F
}

/**
 * Returns true only when the NFC system service exists and reports a default adapter; it does not
 * check whether NFC is switched on.
 */
fun supportNFC(context: Context): Boolean {
    val nfcManager = context.getSystemService(Context.NFC_SERVICE) as? NfcManager
            ?: return false
    return nfcManager.defaultAdapter != null
}
