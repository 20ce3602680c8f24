package app.rpc;

import io.grpc.Metadata;
import io.grpc.Status;

import java.util.concurrent.Executor;

/**
 * CompositeCredentials chains two of these, feeding the first one's result into the second.
 */
public abstract class CallCredentials {

  /* Applies the credentials to a call and reports the outcome to the applier. */
  public abstract void interceptCall(
      CallInfo callInfo, Executor executor, MetadataApplier applier);

  /**
   * Information about the call being authenticated.
   */
  public abstract static class CallInfo {}

  /** Receives the outcome of applying the credentials. */
  public abstract static class MetadataApplier {

    /**
     * Reports success with the headers obtained for the call.
     */
    public abstract void succeed(Metadata headers);

    /** Failure when obtaining metadata from credentials. */
    public abstract void fail(Status status);
  }
}
