package com.stripe.kmpcore.jackrabbitclient.models

class KmpCollectInputsParameters

class KmpCollectInputsResult
