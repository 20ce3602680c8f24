/*
 * Puts one ChannelInterceptor in front of a Channel. authority is passed through unchanged, and
 * each newCall goes to the interceptor with the wrapped channel as next, so the interceptor
 * decides whether and how the real call is made.
 */
package app.rpc;

import io.grpc.CallOptions;
import io.grpc.MethodDescriptor;

import com.google.common.base.Preconditions;

public class InterceptedChannel extends Channel {
  public final Channel channel;
  public final ChannelInterceptor interceptor;

  public InterceptedChannel(
      Channel channel, ChannelInterceptor interceptor) {
    this.channel = channel;
    Preconditions.checkNotNull(interceptor, "interceptor");
    this.interceptor = interceptor;
  }

  @Override
  public String authority() {
    return channel.authority();
  }

  @Override
  public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
      MethodDescriptor<RequestT, ResponseT> methodDescriptor,
        CallOptions callOptions) {
    return interceptor.intercept(methodDescriptor, callOptions, channel);
  }
}
