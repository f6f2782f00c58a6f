/*
 * These helpers build binding objects by reflection on the reified class, finding its static
 * inflate(LayoutInflater) or bind(View) method and invoking it with a null receiver. The activity
 * delegate inflates and installs the content view, while the fragment delegate binds the view the
 * fragment already has.
 */
package com.renvano.picturemagic.ex

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/**
 * 使用ViewBinding代理
 * 不使用synthetic从根源上杜绝了因异步的视图节点不存在而导致的空指针，节点变的具象
 * 即使因为布局文件出现了错误，也只会因ViewBinding而无法通过编译
 */
inline fun <reified VB : androidx.viewbinding.ViewBinding> ComponentActivity.viewBinding() =
    ViewBinding { _: ComponentActivity ->
        val viewBinding = inflateBinding<VB>(layoutInflater = layoutInflater)
        // This runs inside the delegate's initializer, so the content view is set only when the
        // property is first read.
        setContentView(viewBinding.root)
        viewBinding
    }

/**
 * Reading this before the fragment has a view makes requireView throw.
 */
inline fun <reified VB : androidx.viewbinding.ViewBinding> Fragment.viewBinding() = ViewBinding { fragment: Fragment ->
    VB::class.java.getDeclaredMethod("bind", View::class.java).invoke(null, fragment.requireView())
            as VB
}

inline fun <reified VB : androidx.viewbinding.ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
    VB::class.java.getDeclaredMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

inline fun <reified VB : androidx.viewbinding.ViewBinding> binding(view: View) =
    VB::class.java.getDeclaredMethod("bind", View::class.java).invoke(null, view) as VB
