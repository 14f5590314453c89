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
internal val getReaderSettingsListener = ::HandoffReaderControllerGetReaderSettingsClosure1x1
internal val setReaderSettingsListener = ::HandoffReaderControllerSetReaderSettingsClosure1x1

private suspend fun <T> CompletableDeferred<T>.awaitWith(
    closure: (CompletableDeferred<T>) -> suspend (CoroutineScope) -> T
): T = coroutineScope { closure(this@awaitWith)(this) }

internal suspend fun CompletableDeferred<Unit>.awaitCancelCollectInteracRefundMethod() = awaitWith(::HandoffReaderControllerCancelCollectInteracRefundMethodClosure2)
internal suspend fun CompletableDeferred<Unit>.awaitCancelCollectPaymentMethod() = awaitWith(::HandoffReaderControllerCancelCollectPaymentMethodClosure2)
internal suspend fun CompletableDeferred<Unit>.awaitCancelCollectSetupIntentPaymentMethod() = awaitWith(::HandoffReaderControllerCancelCollectSetupIntentPaymentMethodClosure2)
internal suspend fun CompletableDeferred<PaymentIntent>.awaitCancelPaymentIntent() = awaitWith(::HandoffReaderControllerCancelPaymentIntentClosure2)
internal suspend fun CompletableDeferred<SetupIntent>.awaitCancelSetupIntent() = awaitWith(::HandoffReaderControllerCancelSetupIntentClosure2)
internal suspend fun CompletableDeferred<Refund>.awaitConfirmInteracRefund() = awaitWith(::HandoffReaderControllerConfirmInteracRefundClosure2)
internal suspend fun CompletableDeferred<PaymentIntent>.awaitConfirmPayment() = awaitWith(::HandoffReaderControllerConfirmPaymentClosure2)
internal suspend fun CompletableDeferred<SetupIntent>.awaitConfirmSetupIntent() = awaitWith(::HandoffReaderControllerConfirmSetupIntentClosure2)
internal suspend fun CompletableDeferred<SetupIntent>.awaitCreateSetupIntent() = awaitWith(::HandoffReaderControllerCreateSetupIntentClosure2)
internal suspend fun CompletableDeferred<DiscoverReadersResponse>.awaitDiscoverReadersResponse() = awaitWith(::HandoffReaderControllerDiscoverReadersResponseClosure)
internal suspend fun CompletableDeferred<ReaderSettings>.awaitGetReaderSettings() = awaitWith(::HandoffReaderControllerGetReaderSettingsClosure1x2)
internal suspend fun CompletableDeferred<ActivateTerminalResponse>.awaitOnActivateReaderResponse() = awaitWith(::HandoffReaderControllerOnActivateReaderResponseClosure)
internal suspend fun CompletableDeferred<PaymentIntent>.awaitOnCreatePaymentIntent() = awaitWith(::HandoffReaderControllerOnCreatePaymentIntentClosure2)
internal suspend fun CompletableDeferred<ReaderSettings>.awaitSetReaderSettings() = awaitWith(::HandoffReaderControllerSetReaderSettingsClosure1x2)
