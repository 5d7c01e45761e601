/*
 * Same shape as ApiResponse, but success is only code "20000"; data may be null.
 */
package com.dorrevex.homeworkmaster.data.remote

data class PaascApiResponse<T>(
    val code: String,
    val msg: String,
    val data: T?
) {
    val isSuccess get() = code == "20000"
}
