/*
 * Records when an event was dropped and why; each DropReason carries a fixed numeric code,
 * returned by getCode, for encoding.
 */
package app.reporting;

import app.encoding.NumberedEnum;

public final class DroppedEventReport {
    public static final int DEFAULT_CODE = 0;
    public final long timestamp;
    public final DropReason reason;

    public static enum DropReason implements NumberedEnum {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        /**
         * Each constant sets its code explicitly, from 0 to 6, so reordering the constants leaves
         * the encoded values unchanged.
         */
        public final int code;

        private DropReason(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    public DroppedEventReport(long timestamp, DropReason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }
}
