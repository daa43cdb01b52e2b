/*
 * Holds a mutable pairing of a numeric activity type with its display name.
 */
package cn.com.nd.mzorkbox.pojo

data class ActivityType(var type: Int, var name: String)
