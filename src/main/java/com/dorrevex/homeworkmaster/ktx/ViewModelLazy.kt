/*
 * Lazily gets a ViewModel from the owner's ViewModelProvider under the given key. The first
 * instance is cached, so later reads skip the provider lookup.
 */
package com.dorrevex.homeworkmaster.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val key: Lazy<String>,
    private val viewModelClass: KClass<VM>,
) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            return if (viewModel == null) {
                // Owner and key are read only on this first access, so both must be ready by then;
                // isInitialized returns true from here on.
                ViewModelProvider(owner.value).get(key.value, viewModelClass.java).also {
                    cached = it
                }
            } else {
                viewModel
            }
        }

    override fun isInitialized() = cached != null
}
