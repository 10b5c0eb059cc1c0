// Stand-in for EaseMob's chat service: accounts and conversations kept in memory, in this process.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	private static final int USER_ALREADY_EXISTS = -1015;
	private static final int INVALID_USER_OR_PASSWORD = -1005;
	private static final EMChatManager INSTANCE = new EMChatManager();

	private final Map<String, String> accounts = new HashMap<>();
	private final Map<String, List<String>> conversations = new HashMap<>();
	private final List<EMConnectionListener> listeners = new CopyOnWriteArrayList<>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException(USER_ALREADY_EXISTS, "用户已存在: " + username);
		}
		accounts.put(username, password);
	}

	// Checks the account when the login reaches the service; the callback and the connection listeners then hear
	// the outcome on the service's own thread.
	public void login(final String username, final String password, final EMCallBack callback) {
		final boolean ok;
		synchronized (this) {
			ok = password != null && password.equals(accounts.get(username));
			if (ok) {
				currentUser = username;
			}
		}
		new Thread(() -> {
			if (!ok) {
				callback.onError(INVALID_USER_OR_PASSWORD, "用户名或密码错误");
				return;
			}
			callback.onSuccess();
			for (EMConnectionListener l : listeners) {
				l.onConnected();
			}
		}).start();
	}

	// conversations live in memory already: nothing to load
	public void loadAllConversations() {
	}

	// the logged-in account, or null
	public synchronized String getCurrentUser() {
		return currentUser;
	}

	public void addConnectionListener(EMConnectionListener listener) {
		listeners.add(listener);
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		listeners.remove(listener);
	}

	// the messages sent to userId, oldest first; the list is kept here, so additions are kept
	public synchronized List<String> getConversation(String userId) {
		List<String> messages = conversations.get(userId);
		if (messages == null) {
			messages = new ArrayList<>();
			conversations.put(userId, messages);
		}
		return messages;
	}
}
