// Stand-in for EaseMob's EMConnectionListener: told on the main thread when the chat connects or drops.
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
