/*
 * Base activity that turns on edge-to-edge drawing for subclasses.
 */
package com.dorrevex.homeworkmaster.ui.base

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

open class BaseActivityKt: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the subclass's own onCreate code.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }
}
