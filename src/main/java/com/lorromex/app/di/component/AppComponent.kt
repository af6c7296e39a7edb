/*
 * Declares the singleton-scoped Dagger graph built from the listed modules;
 * AndroidSupportInjectionModule supplies the injector maps that support-library fragments and
 * activities are injected from.
 */
package com.lorromex.app.di.component

import android.app.Application
import com.lorromex.app.App
import com.lorromex.app.di.module.ActivityBindingModule
import com.lorromex.app.di.module.AppModule
import com.lorromex.app.di.module.NetModule
import com.lorromex.app.di.module.ScreencastModule
import com.lorromex.app.di.module.ServicesModule
import com.lorromex.app.di.module.StorageModule
import com.lorromex.app.di.module.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application graph: App is injected through it, and its activity and service injectors
 * reach every fragment.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        NetModule::class,
        ServicesModule::class,
        StorageModule::class,
        ScreencastModule::class,
        ActivityBindingModule::class,
        ViewModelModule::class
    ]
)
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        /**
         * Returns the component; each singleton-scoped binding is created on first request and
         * then shared for the component's lifetime.
         */
        fun build(): AppComponent
    }
}
