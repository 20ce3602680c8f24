/*
 * Chains two CallCredentials so a call gets the headers from both. The first credentials run with
 * a wrapping applier. On success, that applier runs the second credentials in the gRPC Context
 * captured when the call began. A merging applier then combines the two header sets before
 * reporting to the original applier. A failure at either stage goes straight to the original
 * applier, and the chain stops.
 */
package app.rpc;

import io.grpc.Context;
import io.grpc.Metadata;
import io.grpc.Status;

import java.util.concurrent.Executor;

import com.google.common.base.Preconditions;

public final class CompositeCredentials extends CallCredentials {
    public final CallCredentials first;
    public final CallCredentials second;

    public CompositeCredentials(CallCredentials creds1, CallCredentials creds2) {
        Preconditions.checkNotNull(creds1, "creds1");
        this.first = creds1;
        this.second = creds2;
    }

    @Override
    public void interceptCall(
            CallInfo callInfo, Executor appExecutor, MetadataApplier applier) {
        ContextualMetadataApplier contextualApplier =
                new ContextualMetadataApplier(callInfo, appExecutor, applier, Context.current());
        first.interceptCall(callInfo, appExecutor, contextualApplier);
    }

    public final class ContextualMetadataApplier extends MetadataApplier {
        public final CallInfo callInfo;
        public final Executor executor;
        public final MetadataApplier delegateApplier;
        public final Context context;

        public ContextualMetadataApplier(CallInfo call, Executor executor,
                                  MetadataApplier delegate, Context context) {
            this.callInfo = call;
            this.executor = executor;
            Preconditions.checkNotNull(delegate, "delegate");
            this.delegateApplier = delegate;
            Preconditions.checkNotNull(context, "context");
            this.context = context;
        }

        // Runs the second credentials in the captured context and merges both results.
        @Override
        public void succeed(Metadata metadata) {
            // attach returns the previously current context, which detach in the finally block
            // puts back even if the second credentials throw.
            Context origContext = context.attach();
            try {
                second.interceptCall(callInfo, executor,
                        new CompositeMetadataApplier(delegateApplier, metadata));
            } finally {
                context.detach(origContext);
            }
        }

        @Override
        public void fail(Status status) {
            // A failure from the first credentials skips the second credentials entirely.
            delegateApplier.fail(status);
        }
    }

    public static final class CompositeMetadataApplier extends MetadataApplier {
        public final MetadataApplier delegate;
        public final Metadata firstHeaders;

        public CompositeMetadataApplier(MetadataApplier delegate, Metadata firstHeaders) {
            this.delegate = delegate;
            this.firstHeaders = firstHeaders;
        }

        @Override
        public void succeed(Metadata metadata) {
            // A fresh Metadata receives the first headers and then the second, so neither input is
            // changed. For example, first {a} and second {b} give {a, b}, and a key present in
            // both keeps the values from both.
            Metadata combinedMetadata = new Metadata();
            combinedMetadata.merge(firstHeaders);
            combinedMetadata.merge(metadata);
            delegate.succeed(combinedMetadata);
        }

        @Override
        public void fail(Status status) {
            delegate.fail(status);
        }
    }
}
