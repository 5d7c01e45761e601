/*
 * Generic server reply; isSuccess accepts code "200" or "200.0", and data may be null.
 */
package com.dorrevex.homeworkmaster.data.remote

data class ApiResponse<T>(
    val code: String,
    val msg: String,
    val data: T?
) {
    val isSuccess get() = code == "200" || code =="200.0"
}
