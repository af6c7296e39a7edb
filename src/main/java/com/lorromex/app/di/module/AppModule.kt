/*
 * Binds the Application object as Context, so every Context request receives the Application
 * itself.
 */
package com.lorromex.app.di.module

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

/**
 * Provides Android application context.
 *
 */
@Module
abstract class AppModule {

    @Binds
    abstract fun bindContext(app: Application): Context
}
