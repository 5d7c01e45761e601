/*
 * Extension functions on FragmentActivity that run single add, replace, show, hide or remove
 * transactions on its supportFragmentManager. Each fragment is tagged by getFragmentTag() if it
 * implements IFragment, else by its class name, and lookups use that same tag. Every commit allows
 * state loss, so it is not rejected after the activity saved its state.
 */
package com.dorrevex.homeworkmaster.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.addFragment(layoutId: Int, fragment: Fragment, backStack: Boolean = false) {
    // This tag is what findFragmentByTag matches later, so hideFragment and addOrShowFragment can
    // find a fragment added here.
    val tag = if (fragment is IFragment) fragment.getFragmentTag() else fragment.javaClass.name

    val transaction = supportFragmentManager.beginTransaction()
    transaction.add(layoutId, fragment, tag)
    if (backStack) {
        transaction.addToBackStack(null)
    }
    transaction.commitAllowingStateLoss()
}

fun FragmentActivity.replaceFragment(layoutId: Int, fragment: Fragment, addToBackStack: Boolean = false) {
    val tag = if (fragment is IFragment) fragment.getFragmentTag() else fragment.javaClass.name

    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(layoutId, fragment, tag)
    if (addToBackStack) {
        transaction.addToBackStack(null)
    }
    transaction.commitAllowingStateLoss()
}

fun FragmentActivity.showFragment(fragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.show(fragment)
    transaction.commitAllowingStateLoss()
}

fun FragmentActivity.hideFragment(fragment: Fragment) {
    val tag = if (fragment is IFragment) fragment.getFragmentTag() else fragment.javaClass.name

    // Commits a hide only when a fragment with this tag is already registered; otherwise nothing
    // happens.
    if (supportFragmentManager.findFragmentByTag(tag) != null) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragment)
        transaction.commitAllowingStateLoss()
    }
}

fun FragmentActivity.removeFragment(fragment: Fragment) {

    val transaction = supportFragmentManager.beginTransaction()
    transaction.remove(fragment)
    transaction.commitAllowingStateLoss()
}

fun FragmentActivity.addOrShowFragment(layoutId: Int, fragment: Fragment) {
    val tag = if (fragment is IFragment) fragment.getFragmentTag() else fragment.javaClass.name

    // The first call adds the fragment to layoutId without a back stack entry; once its tag is
    // registered, later calls only show it.
    if (null == supportFragmentManager.findFragmentByTag(tag)) {
        addFragment(layoutId, fragment)
    } else {
        showFragment(fragment)
    }
}
