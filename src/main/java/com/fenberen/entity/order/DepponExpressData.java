/*
 * Shipment trace reply, in which a nested ResponseParam holds the tracking number and a list of
 * TraceListInfo steps.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

public class DepponExpressData implements Serializable {
    private ResponseParam responseParam;

    public static class ResponseParam implements Serializable {
        /**
         * These field names use snake_case, matching their getters, so renaming a field changes
         * the name that reflection-based mappers look for.
         */
        private String tracking_number;
        private List<TraceListInfo> trace_list;

        public String getTracking_number() {
            return tracking_number;
        }

        public List<TraceListInfo> getTrace_list() {
            return trace_list;
        }
    }

    public ResponseParam getResponseParam() {
        return responseParam;
    }
}
