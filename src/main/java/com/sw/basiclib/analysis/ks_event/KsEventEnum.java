/*
 * Lists the event names that are sent under the ks report kind.
 */
package com.sw.basiclib.analysis.ks_event;

public enum KsEventEnum {
    OPEN_APP, ACTIVE, WATCH_AD
}
