package com.priberel.cpo.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, bound on first read after the view exists and dropped when the view
 * is destroyed.
 */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val viewBinder: (Fragment) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // viewLifecycleOwner throws before onCreateView and after onDestroyView, so the first read
        // must come while the view exists.
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val newBinding = viewBinder(thisRef)
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            // Dropping the binding on view destroy frees the old views. The next view's first read
            // binds afresh.
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = newBinding
        return newBinding
    }
}
