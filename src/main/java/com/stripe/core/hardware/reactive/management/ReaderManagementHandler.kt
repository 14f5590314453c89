package com.stripe.core.hardware.reactive.management

import com.stripe.core.hardware.ReaderManagementController
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.loggingmodels.ApplicationTrace
import com.stripe.jvmcore.loggingmodels.ApplicationTraceResult
import kotlinx.coroutines.CoroutineScope

/** Listens for the reader's management results. */
class ReactiveReaderManagementListener

/** Handles reader management on the app's scope, through the reader's management controller. */
class ReaderManagementHandler(
    val appScope: CoroutineScope,
    val reactiveReaderManagementListener: ReactiveReaderManagementListener,
    val readerManagementController: ReaderManagementController,
    val healthLoggerBuilder: HealthLoggerBuilder,
    val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
)
