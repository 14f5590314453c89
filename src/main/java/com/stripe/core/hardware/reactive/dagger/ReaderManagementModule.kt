/*
 * Provides the one ReaderManagementHandler. It is built from the app-wide coroutine scope, the
 * reactive management listener, the reader management controller, the health logger builder and a
 * logger created for the handler.
 */
package com.stripe.core.hardware.reactive.dagger

import com.stripe.core.hardware.ReaderManagementController
import com.stripe.core.hardware.reactive.management.ReactiveReaderManagementListener
import com.stripe.core.hardware.reactive.management.ReaderManagementHandler
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
object ReaderManagementModule {
    @Provides
    @Singleton
    fun provideReaderManagementHandler(
        @AppScope appScope: CoroutineScope,
        reactiveReaderManagementListener: ReactiveReaderManagementListener,
        readerManagementController: ReaderManagementController,
        healthLoggerBuilder: HealthLoggerBuilder,
        loggerFactory: LoggerFactory,
    ) = ReaderManagementHandler(
        appScope,
        reactiveReaderManagementListener,
        readerManagementController,
        healthLoggerBuilder,
        loggerFactory.create(ReaderManagementHandler::class.java),
    )
}
