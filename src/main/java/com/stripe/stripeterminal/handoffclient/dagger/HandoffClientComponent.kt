/*
 * Dagger singleton graph built from HandoffClientModule, exposing the handoff reader controller
 * and the handoff connection token provider as its two entry points.
 */
package com.stripe.stripeterminal.handoffclient.dagger

import com.stripe.stripeterminal.handoffclient.HandoffConnectionTokenProviderImpl
import com.stripe.stripeterminal.handoffclient.HandoffReaderController
import dagger.Component
import javax.inject.Singleton

@Component(modules = [HandoffClientModule::class])
@Singleton
internal interface HandoffClientComponent {
    val handoffReaderController: HandoffReaderController
    val handoffConnectionTokenProvider: HandoffConnectionTokenProviderImpl
}
