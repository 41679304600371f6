package io.lormevan.agent

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.agent.tasks.ServiceLauncher
import app.di.AppComponent
import app.di.ComponentModule
import app.di.MainActivityContent
import app.di.MainActivityFactory
import app.di.MainActivityResultCallback
import app.di.ScopedComponent
import app.signin.SignInViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.launch

/**
 * Экран приложения: вход, пока телефон не подключён, затем статус, настройки и звонки.
 * Its fields come from the app component when its context becomes available (Hilt's activity injection).
 */
class MainActivity : ComponentActivity() {
    @JvmField
    var injected = false

    lateinit var notifier: ServiceLauncher

    /** The root view model (sign-in and the paired state), from the activity's view-model factory. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: Lazy<SignInViewModel> = ViewModelLazy(
        SignInViewModel::class,
        MainActivityFactory(this, 1) as () -> ViewModelStore,
        MainActivityFactory(this, 0) as () -> ViewModelProvider.Factory,
        MainActivityFactory(this, 2) as () -> CreationExtras,
    )

    private var activityComponent: ComponentModule? = null

    init {
        addOnContextAvailableListener(MainActivityResultCallback(this))
    }

    /** The activity component over the application's component, made once. */
    fun getComponent(): Any = activityComponent ?: ((application as I4.b_2).d() as AppComponent).let { app ->
        ComponentModule(app, ScopedComponent(app)).also { activityComponent = it }
    }

    /** Hilt's view-model factory: the component's view models, others from the default factory. */
    @Suppress("UNCHECKED_CAST")
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val component = getComponent() as ComponentModule
            return HiltViewModelFactory(
                component.a() as Map<Class<*>, Boolean>,
                MainActivityFactory(this, 3).a() as ViewModelProvider.Factory,
                component.context.viewModelComponentBuilder(),
            )
        }

    fun getViewModelFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    fun getCreationExtras(): CreationExtras = defaultViewModelCreationExtras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = H0.i_2.b(-985533309, MainActivityContent(this, 1), null)
        setContent { content.invoke(currentComposer, 0) }
    }

    /** Opening the app starts the agent service (nothing unless paired and not running). */
    override fun onStart() {
        super.onStart()
        lifecycleScope.launch { notifier.startService("открытие приложения") }
    }
}
