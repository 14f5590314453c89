package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.paymentcollection.PaymentCollectionCoordinator

/** Hands the adapter's payment collections to the payment-collection coordinator. */
class PaymentCollectionCoordinatorWrapper(val coordinator: PaymentCollectionCoordinator)
