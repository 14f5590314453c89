package com.stripe.core.aidlrpc;

// Receives an encoded RpcRequest pushed by the server and returns the encoded RpcResponse.
interface AidlRpcUpdateListener {
    byte[] onUpdate(in byte[] request);
}
