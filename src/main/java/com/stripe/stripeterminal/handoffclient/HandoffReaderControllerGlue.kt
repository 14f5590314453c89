/*
 * Binds each handoff operation to its closures: a constructor reference for each listener closure,
 * and a suspending await extension for each result type. A listener built with a deferred can
 * complete it, as the reader-settings closures do on a response or an error, while the matching
 * await extension suspends on that same deferred. awaitWith is the one path all the await
 * extensions share.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.SetupIntent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Joins the controller's operations to the listener and await closures that do their work.

internal val cancelCollectInteracRefundMethodListener = ::HandoffReaderControllerCancelCollectInteracRefundMethodClosure
/**
 * Each value is a constructor reference, not a listener. Calling it with the constructor's
 * arguments builds a new listener around the deferred it is given.
 */
internal val cancelCollectPaymentMethodListener = ::HandoffReaderControllerCancelCollectPaymentMethodClosure
internal val cancelCollectSetupIntentPaymentMethodListener = ::HandoffReaderControllerCancelCollectSetupIntentPaymentMethodClosure
internal val cancelPaymentIntentListener = ::HandoffReaderControllerCancelPaymentIntentClosure
internal val cancelSetupIntentListener = ::HandoffReaderControllerCancelSetupIntentClosure
internal val confirmPaymentListener = ::HandoffReaderControllerConfirmPaymentClosure
internal val createSetupIntentListener = ::HandoffReaderControllerCreateSetupIntentClosure
internal val discoverReadersListener = ::HandoffReaderControllerDiscoverReadersClosure
internal val onActivateReaderListener = ::HandoffReaderControllerOnActivateReaderClosure
internal val onCreatePaymentIntentListener = ::HandoffReaderControllerOnCreatePaymentIntentClosure
internal val resumeCollectPaymentMethodListener = ::HandoffReaderControllerResumeCollectPaymentMethodClosure
internal val startInteracRefundListener = ::HandoffReaderControllerStartInteracRefundClosure
internal val startPaymentCollectionListener = ::HandoffReaderControllerStartPaymentCollectionClosure
internal val startSetupIntentPaymentCollectionListener = ::HandoffReaderControllerStartSetupIntentPaymentCollectionClosure
/**
 * Takes a CompletableDeferred<ReaderSettings>, the controller and the GetReaderSettingsResponse
 * adapter, in that order.
 */
internal val getReaderSettingsListener = ::HandoffReaderControllerGetReaderSettingsClosure
internal val setReaderSettingsListener = ::HandoffReaderControllerSetReaderSettingsClosure

/**
 * Hands this deferred to the closure factory and runs the resulting suspend function with
 * coroutineScope's scope. coroutineScope returns only once that function and any children it
 * started have finished, and it passes a failure or cancellation on to the caller.
 */
private suspend fun <T> CompletableDeferred<T>.awaitWith(
    closure: (CompletableDeferred<T>) -> suspend (CoroutineScope) -> T
): T = coroutineScope { closure(this@awaitWith)(this) }

/**
 * The closure constructor's type must match the receiver, so awaitConfirmPayment compiles only on
 * a CompletableDeferred<PaymentIntent>. The await closures shown just call await, so each such
 * call returns the completed value or rethrows the exception the deferred was completed with, such
 * as a listener's TerminalException.
 */
internal suspend fun CompletableDeferred<Unit>.awaitCancelCollectInteracRefundMethod() = awaitWith(::HandoffReaderControllerCancelCollectInteracRefundMethodAwaitClosure)
internal suspend fun CompletableDeferred<Unit>.awaitCancelCollectPaymentMethod() = awaitWith(::HandoffReaderControllerCancelCollectPaymentMethodAwaitClosure)
internal suspend fun CompletableDeferred<Unit>.awaitCancelCollectSetupIntentPaymentMethod() = awaitWith(::HandoffReaderControllerCancelCollectSetupIntentPaymentMethodAwaitClosure)
internal suspend fun CompletableDeferred<PaymentIntent>.awaitCancelPaymentIntent() = awaitWith(::HandoffReaderControllerCancelPaymentIntentAwaitClosure)
internal suspend fun CompletableDeferred<SetupIntent>.awaitCancelSetupIntent() = awaitWith(::HandoffReaderControllerCancelSetupIntentAwaitClosure)
internal suspend fun CompletableDeferred<Refund>.awaitConfirmInteracRefund() = awaitWith(::HandoffReaderControllerConfirmInteracRefundAwaitClosure)
internal suspend fun CompletableDeferred<PaymentIntent>.awaitConfirmPayment() = awaitWith(::HandoffReaderControllerConfirmPaymentAwaitClosure)
internal suspend fun CompletableDeferred<SetupIntent>.awaitConfirmSetupIntent() = awaitWith(::HandoffReaderControllerConfirmSetupIntentAwaitClosure)
internal suspend fun CompletableDeferred<SetupIntent>.awaitCreateSetupIntent() = awaitWith(::HandoffReaderControllerCreateSetupIntentAwaitClosure)
/**
 * T is DiscoverReadersResponse here, so the caller gets the response message itself, not a model
 * built from it.
 */
internal suspend fun CompletableDeferred<DiscoverReadersResponse>.awaitDiscoverReadersResponse() = awaitWith(::HandoffReaderControllerDiscoverReadersResponseClosure)
internal suspend fun CompletableDeferred<ReaderSettings>.awaitGetReaderSettings() = awaitWith(::HandoffReaderControllerGetReaderSettingsAwaitClosure)
internal suspend fun CompletableDeferred<ActivateTerminalResponse>.awaitOnActivateReaderResponse() = awaitWith(::HandoffReaderControllerOnActivateReaderResponseClosure)
internal suspend fun CompletableDeferred<PaymentIntent>.awaitOnCreatePaymentIntent() = awaitWith(::HandoffReaderControllerOnCreatePaymentIntentAwaitClosure)
internal suspend fun CompletableDeferred<ReaderSettings>.awaitSetReaderSettings() = awaitWith(::HandoffReaderControllerSetReaderSettingsAwaitClosure)
