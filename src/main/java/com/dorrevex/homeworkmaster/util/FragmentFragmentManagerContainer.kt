/*
 * Activity subclass whose only member returns the superclass's fragment manager unchanged.
 */
package com.dorrevex.homeworkmaster.util

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentFragmentManagerContainer : FragmentActivity() {
    override fun getSupportFragmentManager(): FragmentManager {
        return super.getSupportFragmentManager()
    }
}
