/*
 * Contract for fragments that supply their own tag string.
 */
package com.dorrevex.homeworkmaster.ktx

interface IFragment {
    fun getFragmentTag(): String
}
