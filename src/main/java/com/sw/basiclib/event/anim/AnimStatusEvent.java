/*
 * Event-bus message that carries a single on or off animation status.
 */
package com.sw.basiclib.event.anim;

public class AnimStatusEvent {
    public final boolean status;

    public AnimStatusEvent(boolean status) {
        this.status = status;
    }
}
