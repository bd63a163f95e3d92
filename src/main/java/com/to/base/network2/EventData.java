/*
 * Builds an event record with an id, twenty-one numbered values and a JSON parameter string, then
 * flattens it into a map. Callers fill a Builder through its chained with methods and call build
 * to copy every field into an EventData. They then call toMap to get the key-value form. EventData
 * has no setters, so an instance keeps the values it was built with.
 */
package com.to.base.network2;

import java.util.HashMap;
import java.util.Map;

public class EventData {

    private String eventId;

    private String value1;

    private String value2;

    private String value3;

    private String value4;

    private String value5;

    private String value6;

    private String value7;

    private String value8;

    private String value9;
    private String value10;

    private String value11;

    private String value12;

    private String value13;

    private String value14;

    private String value15;

    private String value16;

    /**
     * value17 to value19 are primitives, so an unset one holds 0 rather than null.
     */
    private long   value17;

    private int    value18;

    private int    value19;

    private String value20;

    private String value21;

    private String jsonParam;

    /**
     * Reached only through Builder.build. It copies the builder's current values, so later builder
     * changes do not affect this instance.
     */
    private EventData(Builder builder) {
        eventId = builder.eventId;
        value1 = builder.value1;
        value2 = builder.value2;
        value3 = builder.value3;
        value4 = builder.value4;
        value5 = builder.value5;
        value6 = builder.value6;
        value7 = builder.value7;
        value8 = builder.value8;
        value9 = builder.value9;
        value10 = builder.value10;
        value11 = builder.value11;
        value12 = builder.value12;
        value13 = builder.value13;
        value14 = builder.value14;
        value15 = builder.value15;
        value16 = builder.value16;
        value17 = builder.value17;
        value18 = builder.value18;
        value19 = builder.value19;
        value20 = builder.value20;
        value21 = builder.value21;
        jsonParam = builder.jsonParam;
    }

    /**
     * Skips null so that an absent string produces no key at all, rather than a key mapped to
     * null.
     */
    private void putIfNotNull(Map<String, Object> params,
                              String key, Object obj) {
        if (obj != null) {
            params.put(key, obj);
        }
    }

    /**
     * Each valueN is stored under the key "bN", so value7 goes under "b7". eventId and jsonParam
     * are always put, even when null, which HashMap allows. b17 to b19 are boxed primitives that
     * are never null, so they always appear, as 0 when unset.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        putIfNotNull(map, "b1", value1);
        putIfNotNull(map, "b2", value2);
        putIfNotNull(map, "b3", value3);
        putIfNotNull(map, "b4", value4);
        putIfNotNull(map, "b5", value5);
        putIfNotNull(map, "b6", value6);
        putIfNotNull(map, "b7", value7);
        putIfNotNull(map, "b8", value8);
        putIfNotNull(map, "b9", value9);
        putIfNotNull(map, "b10", value10);
        putIfNotNull(map, "b11", value11);
        putIfNotNull(map, "b12", value12);
        putIfNotNull(map, "b13", value13);
        putIfNotNull(map, "b14", value14);
        putIfNotNull(map, "b15", value15);
        putIfNotNull(map, "b16", value16);
        putIfNotNull(map, "b17", value17);
        putIfNotNull(map, "b18", value18);
        putIfNotNull(map, "b19", value19);
        putIfNotNull(map, "b20", value20);
        putIfNotNull(map, "b21", value21);
        map.put("jsonParam", jsonParam);
        return map;
    }

    /**
     * Mutable and not tied to a single build, so calling build twice gives two events with the
     * same values. Nothing is required: an empty builder gives an event whose map holds a null
     * eventId, a null jsonParam and zeros for b17 to b19.
     */
    public static class Builder {

        /**
         * Package-private so the EventData constructor can read these fields directly.
         */
        String eventId;

        String value1;

        String value2;

        String value3;

        String value4;

        String value5;

        String value6;

        String value7;

        String value8;

        String value9;

        String value10;

        String value11;

        String value12;

        String value13;

        String value14;
        String value15;

        String value16;
        long   value17;
        int    value18;
        int    value19;

        String value20;
        String value21;

        String jsonParam;

        public Builder() {

        }

        public Builder withValue16(String val) {
            value16 = val;
            return this;
        }

        public Builder withValue15(String val) {
            value15 = val;
            return this;
        }

        /**
         * The text is passed through unchanged; nothing checks that it is valid JSON.
         */
        public Builder withJsonParam(String val) {
            jsonParam = val;
            return this;
        }

        public Builder withValue12(String val) {
            value12 = val;
            return this;
        }

        public Builder withValue5(String val) {
            value5 = val;
            return this;
        }

        public Builder withValue21(String val) {
            value21 = val;
            return this;
        }

        public Builder withValue6(String val) {
            value6 = val;
            return this;
        }

        public Builder withValue11(String val) {
            value11 = val;
            return this;
        }

        public Builder withValue8(String val) {
            value8 = val;
            return this;
        }


        public Builder withValue10(String val) {
            value10 = val;
            return this;
        }

        public Builder withValue20(String val) {
            value20 = val;
            return this;
        }


        public Builder withValue3(String val) {
            value3 = val;
            return this;
        }

        public Builder withValue13(String val) {
            value13 = val;
            return this;
        }


        public Builder withValue7(String val) {
            value7 = val;
            return this;
        }

        public Builder withValue2(String val) {
            value2 = val;
            return this;
        }

        public Builder withValue4(String val) {
            value4 = val;
            return this;
        }

        public Builder withValue14(String val) {
            value14 = val;
            return this;
        }


        public Builder withValue1(String val) {
            value1 = val;
            return this;
        }

        public Builder withValue9(String val) {
            value9 = val;
            return this;
        }

        public Builder withEventId(String val) {
            eventId = val;
            return this;
        }


        public Builder withValue19(int val) {
            value19 = val;
            return this;
        }

        public Builder withValue17(long val) {
            value17 = val;
            return this;
        }

        public Builder withValue18(int val) {
            value18 = val;
            return this;
        }

        /**
         * Creates the event by copying the current field values; no field is validated.
         */
        public EventData build() {

            return new EventData(this);
        }
    }


}
