/*
 * Holds two static volatile MethodDescriptor slots, typed for fetch and report calls, and an async
 * stub type that issues calls over a given Channel with given CallOptions.
 */
package app.grpc.stubs;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.annotations.GrpcGenerated;

@GrpcGenerated
public final class AsyncStubs {
    public static volatile MethodDescriptor<FetchRequest, FetchResponse> asyncRequestMethod;
    public static volatile MethodDescriptor<ReportRequest, ReportResponse> asyncResponseMethod;

    public static final class AsyncStub extends AbstractAsyncStub<AsyncStub> {
        public AsyncStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The gRPC stub base calls build whenever options change, as in withDeadline, so each such
         * change returns a new AsyncStub instead of altering this one.
         */
        @Override
        public final AsyncStub build(Channel channel, CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        public AsyncStub(Channel channel, CallOptions callOptions, int unused) {
            super(channel, callOptions);
        }
    }
}
