// Stand-in for EaseUI's EaseChatFragment: a title bar naming the "userId" argument, a plain list of the messages with it, an input and a send button.
package com.easemob.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;

import java.util.List;

public class EaseChatFragment extends Fragment {
	private LinearLayout messageList;
	private ScrollView scroll;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = inflater.getContext();
		String userId = getArguments() == null ? null : getArguments().getString("userId");
		final List<String> conversation = EMChatManager.getInstance().getConversation(userId);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(context);
		title.setText(userId);
		title.setGravity(Gravity.CENTER);
		title.setPadding(24, 24, 24, 24);
		root.addView(title);
		scroll = new ScrollView(context);
		messageList = new LinearLayout(context);
		messageList.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(messageList);
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		LinearLayout inputBar = new LinearLayout(context);
		final EditText input = new EditText(context);
		input.setHint("请输入消息");
		Button send = new Button(context);
		send.setText("发送");
		inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		inputBar.addView(send);
		root.addView(inputBar);

		synchronized (EMChatManager.getInstance()) {
			for (String message : conversation) {
				addMessage(message);
			}
		}
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				if (text.isEmpty()) {
					return;
				}
				// Sending only appends the text to the in-memory conversation and to this list:
				// nothing leaves the device and no replies arrive, unlike EaseUI, which sends
				// through the chat service and shows incoming messages.
				synchronized (EMChatManager.getInstance()) {
					conversation.add(text);
				}
				addMessage(text);
				input.setText("");
			}
		});
		return root;
	}

	private void addMessage(String text) {
		TextView item = new TextView(getContext());
		item.setText(text);
		item.setPadding(24, 12, 24, 12);
		messageList.addView(item);
		scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
	}
}
