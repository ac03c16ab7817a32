/*
 * Gives activities and fragments a shared setup. After the layout is inflated, the binding and
 * view model are created from the subclass's generic type arguments, and the init hooks then run
 * in a fixed order. Activities default to no event bus; fragments default to using it and
 * unregister when their view is destroyed.
 */
package com.zaltenia.base.mvvm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.sw.basiclib.event.base.EventBusHelper
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
private fun <B, VM : ViewModel> MvvmHooks<B, VM>.create(owner: ViewModelStoreOwner, root: View) {
    // Reads the type arguments of the direct superclass. A screen must therefore extend
    // BaseMvvmActivity or BaseMvvmFragment directly, with concrete binding and view-model types in
    // that order.
    val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    // Calls the binding class's static bind(View) on the root that is already inflated, instead of
    // inflating a second time.
    binding = (types[0] as Class<*>).getMethod("bind", View::class.java).invoke(null, root) as B
    viewModel = ViewModelProvider(owner)[types[1] as Class<VM>]
    if (useEventBus()) EventBusHelper.register(this)
    // The hooks run after binding and viewModel are set, so each hook can use them. Intent data is
    // read first so later steps can rely on it.
    initIntentData()
    initView()
    initListener()
    initResponseListener()
    initData()
}

interface MvvmHooks<B, VM : ViewModel> {
    var binding: B
    var viewModel: VM
    fun getLayout(): Int
    fun initIntentData()
    fun initView()
    fun initListener()
    fun initResponseListener() {}
    fun initData()
    fun initResume() {}
    fun useEventBus(): Boolean
}

abstract class BaseMvvmActivity<B : ViewBinding, VM : ViewModel> : AppCompatActivity(), MvvmHooks<B, VM> {
    override lateinit var binding: B
    override lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        // The first child of the content frame is the root that setContentView just inflated.
        create(this, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (useEventBus()) EventBusHelper.unregister(this)
    }

    override fun useEventBus() = false

    fun startActivity(cls: Class<*>) = startActivity(Intent(this, cls))
}

abstract class BaseMvvmFragment<B : ViewBinding, VM : ViewModel> : Fragment(), MvvmHooks<B, VM> {
    override lateinit var binding: B
    override lateinit var viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = create(this, view)

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }

    override fun useEventBus() = true
}
