/*
 * Callback pair for a position index that changed or was selected.
 */
package com.gartezo.nsfw12366.util;

public interface PositionListener {
	public void onPositionChanged(int currentSelectPosition);

	public void onPositionSelected(int currentSelectPosition);
}
