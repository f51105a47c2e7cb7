package app.cylatix.duome.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import java.lang.reflect.ParameterizedType

/**
 * Base screen with a title bar. It inflates the view binding VB that the subclass names, through
 * the binding's static inflate(LayoutInflater), shows its root, then calls initView() and
 * initObservers().
 */
abstract class BaseTitle2UI<VB : Any> : ComponentActivity() {
    lateinit var mViewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        mViewBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(bindingClass.getMethod("getRoot").invoke(mViewBinding) as View)
        initView()
        initObservers()
    }

    open fun initView() {}

    open fun initObservers() {}

    fun setPageTitle(title: String) {
        setTitle(title)
    }
}
