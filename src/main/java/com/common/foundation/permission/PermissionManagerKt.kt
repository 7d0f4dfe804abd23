/*
 * Holds a log tag and a debug switch for the permission code.
 */
@file:JvmName("PermissionManagerKt")

package com.common.foundation.permission

const val TAG = "PermissionManager"
const val DEBUG = false
