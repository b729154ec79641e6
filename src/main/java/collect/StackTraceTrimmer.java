/*
 * Works in one of two modes, chosen by the constructor used. Built from (maxDepth, strategies), it
 * trims stack traces: formatter holds a FallbackTrimmingStrategy and delegates holds the strategy
 * array. Built from (event, maxDepth), it encodes a log event: formatter holds an EventInfoBuilder
 * and delegates holds the LogEvent. Because the fields are untyped, calling the other mode's
 * method fails with ClassCastException.
 */
package collect;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import events.LogEvent;
import json.JsonEncoderBuilder;
import json.JsonEncoderContext;
import logging.EventInfoBuilder;
import logging.ProtoEncoder;
import trimming.FallbackTrimmingStrategy;
import trimming.TrimmingStrategy;

public class StackTraceTrimmer implements TrimmingStrategy {
    public final int depth;
    public Object formatter;
    public final Object delegates;

    /**
     * Logging mode: the builder's first field settings are applied later, by toUtf8Bytes.
     */
    public StackTraceTrimmer(LogEvent event, int maxDepth) {
        this.formatter = new EventInfoBuilder(1);
        this.delegates = event;
        LibraryInit.ensureInitialized();
        this.depth = maxDepth;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // A trace no longer than depth is returned as it is, with no strategy run.
        if (stackTrace.length <= this.depth) {
            return stackTrace;
        }
        TrimmingStrategy[] strategies = (TrimmingStrategy[]) this.delegates;
        StackTraceElement[] trimmed = stackTrace;
        // Each strategy is applied to the full trace until the result fits.
        for (TrimmingStrategy strategy : strategies) {
            // Stops at the first result that fits. If none fits, the last result goes to the
            // fallback, and with an empty array the original trace does.
            if (trimmed.length <= this.depth) {
                break;
            }
            trimmed = strategy.trim(stackTrace);
        }
        // Example: depth 10 and 30 frames, with strategies giving 25 and then 12. The result is 12
        // frames, still over 10, so the fallback trims it.
        return trimmed.length > this.depth ? ((FallbackTrimmingStrategy) this.formatter).trim(trimmed) : trimmed;
    }

    public StackTraceTrimmer(int maxDepth, TrimmingStrategy[] strategies) {
        this.depth = maxDepth;
        this.delegates = strategies;
        // The fallback is given the same depth limit as the trimmer itself.
        this.formatter = new FallbackTrimmingStrategy(maxDepth, 0);
    }

    public byte[] toUtf8Bytes(int format, boolean flag) {
        ((EventInfoBuilder) this.formatter).jsonEncoding = format == 0;
        EventInfoBuilder infoBuilder = (EventInfoBuilder) this.formatter;
        infoBuilder.logged = Boolean.FALSE;
        ((LogEvent) this.delegates).info = new EventInfo(infoBuilder);
        try {
            LibraryInit.ensureInitialized();
            if (format != 0) {
                EncodableEvent event = new EncodableEvent((LogEvent) this.delegates);
                ProtoEncoderBuilder builder = new ProtoEncoderBuilder();
                EncoderConfig.INSTANCE.configure(builder);
                // The encoder maps are copied into new HashMaps, so later changes to the builder
                // do not reach this encoder.
                return new ProtoEncoder(new HashMap<>(builder.objectEncoders), new HashMap<>(builder.valueEncoders), builder.fallbackEncoder, 1).encode(event);
            }
            EncodableEvent event = new EncodableEvent((LogEvent) this.delegates);
            JsonEncoderBuilder builder = new JsonEncoderBuilder();
            EncoderConfig.INSTANCE.configure(builder);
            // Set after configure, so nulls are skipped whatever configure chose.
            builder.ignoreNulls = true;
            StringWriter writer = new StringWriter();
            try {
                JsonEncoderContext context = new JsonEncoderContext(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNulls);
                // The context must be finished and its writer flushed before the StringWriter
                // holds the full output.
                context.write(event, false);
                context.finish();
                context.jsonWriter.flush();
            } catch (IOException e) {
                // Whatever was written before the failure is returned.
            }
            // getBytes with a charset name declares UnsupportedEncodingException, which is caught
            // below, although Java always supports UTF-8.
            return writer.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
