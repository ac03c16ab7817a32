/*
 * Lists the event names that are sent under the tt report kind.
 */
package com.sw.basiclib.analysis.tt_event;

public enum TtEventEnum {
    OpenApp
}
