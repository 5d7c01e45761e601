/*
 * Fragment extensions that build activity-scoped ViewModelLazy instances and run transactions on
 * childFragmentManager. Unlike the activity versions, tags are always the fragment's class name,
 * and every commit allows state loss.
 */
package com.dorrevex.homeworkmaster.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> Fragment.activityViewModels2(key: String): ViewModelLazy<VM> {
    // requireActivity runs only when this Lazy is read, and throws if the fragment is not attached
    // at that moment.
    val viewModelStoreProducer = lazy { requireActivity() }

    // Wrapping the plain key gives both overloads the same Lazy<String> form for ViewModelLazy.
    val factoryLazy = lazy { key }
    return ViewModelLazy(viewModelStoreProducer, factoryLazy, VM::class)
}

inline fun <reified VM : ViewModel> Fragment.activityViewModels2(key: Lazy<String>): ViewModelLazy<VM> {
    val viewModelStoreProducer = lazy { requireActivity() }

    return ViewModelLazy(viewModelStoreProducer, key, VM::class)
}


fun Fragment.addFragment(layoutId: Int, fragment: Fragment, backStack: Boolean = false) {
    val transaction = childFragmentManager.beginTransaction()
    transaction.add(layoutId, fragment, fragment.javaClass.name)
    if (backStack) {
        transaction.addToBackStack(null)
    }
    transaction.commitAllowingStateLoss()
}

fun Fragment.replaceFragment(layoutId: Int, fragment: Fragment, addToBackStack: Boolean = false) {
    val transaction = childFragmentManager.beginTransaction()
    transaction.replace(layoutId, fragment, fragment.javaClass.name)
    if (addToBackStack) {
        transaction.addToBackStack(null)
    }
    transaction.commitAllowingStateLoss()
}

fun Fragment.showFragment(fragment: Fragment) {
    val transaction = childFragmentManager.beginTransaction()
    transaction.show(fragment)
    transaction.commitAllowingStateLoss()
}

fun Fragment.hideFragment(fragment: Fragment) {
    val transaction = childFragmentManager.beginTransaction()
    transaction.hide(fragment)
    transaction.commitAllowingStateLoss()
}

fun Fragment.removeFragment(fragment: Fragment) {
    val transaction = childFragmentManager.beginTransaction()
    transaction.remove(fragment)
    transaction.commitAllowingStateLoss()
}

fun Fragment.toggleFragment(layoutId: Int, fragment: Fragment) {
    // With no fragment tagged by its class name, it is added; if one is tagged and this fragment
    // is visible, it is hidden; otherwise it is shown.
    if (null == childFragmentManager.findFragmentByTag(fragment.javaClass.name)) {
        addFragment(layoutId, fragment)
    } else {
        if (fragment.isVisible) {
            hideFragment(fragment)
        } else {
            showFragment(fragment)
        }
    }
}
