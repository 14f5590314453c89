package com.stripe.core.aidlrpc;

import com.stripe.core.aidlrpc.AidlRpcListener;
import com.stripe.core.aidlrpc.AidlRpcUpdateListener;

// The binder contract of the RPC server: encoded RpcRequest in, encoded RpcResponse out.
interface AidlRpc {
    void makeRequest(in byte[] request, AidlRpcListener listener);
    void setUpdateListener(String service, AidlRpcUpdateListener updateListener);
    void clearUpdateListener(String service);
}
