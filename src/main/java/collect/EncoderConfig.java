/*
 * Maps each class in a log event's tree to the encoder that writes it, and copies that map into a
 * protobuf or JSON builder on request. The map is filled once, in the private constructor of the
 * single INSTANCE, and the same map then serves both builders. An EncodableEvent is written as
 * field 1 holding its LogEvent. That LogEvent writes its EventInfo as field 1, and the EventInfo's
 * two flags become fields 1 and 2. The remaining classes use prebuilt encoder singletons.
 */
package collect;

import java.util.HashMap;
import java.util.Map;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import events.LogEvent;
import json.JsonEncoderBuilder;

/**
 * The log-event encoders' configuration (the generated Configurator of firebase's encoders): the
 * encoder of each class that an event holds, which configure registers in a protobuf or a JSON
 * encoder builder.
 */
public final class EncoderConfig {
    /**
     * Tags 1 and 2 with default varint integers, shared by every field that the lambdas below
     * write.
     */
    private static final ProtobufTag FIRST = new ProtobufTag(1, IntEncoding.DEFAULT);
    private static final ProtobufTag SECOND = new ProtobufTag(2, IntEncoding.DEFAULT);
    public static final EncoderConfig INSTANCE = new EncoderConfig();

    /**
     * Raw map from Class to encoder; only the constructor writes to it.
     */
    private final Map encoders = new HashMap();

    private EncoderConfig() {
        encoders.put(EncodableEvent.class, (ValueEncoder) (event, context) ->
                ((EncoderContext) context).add("event", FIRST, ((EncodableEvent) event).event));
        encoders.put(LogEvent.class, (ValueEncoder) (event, context) ->
                ((EncoderContext) context).add("info", FIRST, ((LogEvent) event).info));
        // The second add is called on what the first add returns, so logged is written as tag 2
        // after jsonEncoding as tag 1, into the same message.
        encoders.put(EventInfo.class, (ValueEncoder) (info, context) ->
                ((EncoderContext) context).add("jsonEncoding", FIRST, ((EventInfo) info).jsonEncoding)
                        .add("logged", SECOND, ((EventInfo) info).logged));
        encoders.put(Message3.class, EncoderConfigurator3.INSTANCE);
        encoders.put(Message5.class, EncoderConfigurator5.INSTANCE);
        encoders.put(Message6.class, EncoderConfigurator6.INSTANCE);
        encoders.put(Message7.class, EncoderConfigurator7.INSTANCE);
        encoders.put(Message8.class, EncoderConfigurator8.INSTANCE);
        encoders.put(Message9.class, EncoderConfigurator9.INSTANCE);
        encoders.put(EqualityStub.class, ProtoEnumSchema.INSTANCE);
        encoders.put(ExtensionRecord.class, ProtoExtensionSchema.INSTANCE);
        encoders.put(ListRecord.class, ProtoListSchema.INSTANCE);
        encoders.put(MapRecord.class, ProtoMapSchema.INSTANCE);
        encoders.put(MessageRecord.class, ProtoMessageSchema.INSTANCE);
        encoders.put(OneofRecord.class, ProtoOneofSchema.INSTANCE);
        encoders.put(RepeatedRecord.class, ProtoRepeatedSchema.INSTANCE);
        encoders.put(FallbackRecord.class, ProtoUnknownSchema.INSTANCE);
    }

    public void configure(ProtoEncoderBuilder builder) {
        // putAll replaces any encoder the builder already holds for the same class and leaves the
        // builder's other entries in place.
        builder.objectEncoders.putAll(encoders);
    }

    public void configure(JsonEncoderBuilder builder) {
        builder.objectEncoders.putAll(encoders);
    }
}
