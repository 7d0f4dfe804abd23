/*
 * Mutable holder of three strings, dir, path and value, printed by toString.
 */
package com.common.foundation.utils.device

internal class CpuTemperatureFile(var dir: String, var path: String, var value :  String) {
    override fun toString(): String {
        return "CpuTemperatureFile(dir='$dir', path='$path', value='$value')"
    }
}
