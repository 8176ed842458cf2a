/*
 * Listener with separate hooks for a start event and a stop event.
 */
package com.gartezo.nsfw12366.callback;

public interface StartStopListener {
    public void onStart();
    public void onStop();

}
