package com.stripe.stripeterminal.internal.common.resourcerepository

/** Holds the API resources the terminal fetched. */
class ProxyResourceRepository
