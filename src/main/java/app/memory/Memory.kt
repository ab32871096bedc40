/*
 * Gives a Context extension returning available system memory in bytes, read from a MemoryInfo
 * that getMemoryInfo fills freshly through ActivityManager on every call.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context

/**
 * 获取当前可用的剩余内存大小，单位：字节
 * @return 可用内存字节数
 */
fun Context.getAvailableMemory(): Long {
    return this.getMemoryInfo().availMem
}

/**
 * 获取ActivityManager.MemoryInfo，包含内存相关信息
 * @return ActivityManager.MemoryInfo对象
 */
private fun Context.getMemoryInfo(): ActivityManager.MemoryInfo {
    // 获取ActivityManager系统服务
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // 创建MemoryInfo对象并填充内存信息
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)

    return memoryInfo
}
