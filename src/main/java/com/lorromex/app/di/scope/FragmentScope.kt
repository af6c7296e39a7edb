package com.lorromex.app.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * Scopes a single object graph to [Fragment].
*/
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
