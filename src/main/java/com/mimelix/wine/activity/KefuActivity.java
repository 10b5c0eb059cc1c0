/*
 * Opens a customer-service chat screen for the logged-in user. onCreate reads the user id stored
 * under "HP_ID" (1 if none is stored) and registers a connection listener. It then starts a
 * background thread that creates a chat account named after that id and logs into it. Meanwhile an
 * EaseChatFragment is added to the container at once, without waiting for the login. Connection
 * and account-creation events come out as toasts or log lines on the main thread, and onDestroy
 * removes the listener that onCreate added.
 */
package com.mimelix.wine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.NetUtils;
import com.mimelix.wine.R;
import com.mimelix.wine.utils.SPUtils;

public class KefuActivity extends AppCompatActivity {
    Handler handler=new Handler();
    /**
     * Held in a field so onDestroy can remove the same listener instance that onCreate registered.
     */
    private MyConnectionListener connectionListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // Final so the background thread can read it; its decimal string is both the account name
        // created on the server and the login name.
        final int hp_id = (int) SPUtils.get(this, "HP_ID", 1);
        //注册一个监听连接状态的listener
        // It is added before the login starts, so it hears the connection.
        connectionListener = new MyConnectionListener();
        EMChatManager.getInstance().addConnectionListener(connectionListener);

        // Account creation and then the login run on their own thread. Creation errors are posted
        // through handler, which was created with the activity on the main thread, so the toasts
        // show there.
        new Thread(){
            @Override
            public void run() {
                try {
                    // Any EaseMobException here is only reported; the thread goes on to the login
                    // below either way.
                    EMChatManager.getInstance().createAccountOnServer(String.valueOf(hp_id),"<chat-password>");
                } catch (final EaseMobException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //注册失败
                            int errorCode=e.getErrorCode();
                            // Codes -1001 and -1021 each get a toast naming the problem; every
                            // other code is only written to the error log.
                            if(errorCode==-1001){
                                Toast.makeText(getApplicationContext(), "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
                            }else if(errorCode==-1021){
                                Toast.makeText(getApplicationContext(), "注册失败，无权限！", Toast.LENGTH_SHORT).show();
                            }else{
                                Log.e("TAG",e.getMessage());
                            }
                        }
                    });
                }
                // The login follows the account creation, so the account exists (or already did)
                // when it reaches the server.
                EMChatManager.getInstance().login(String.valueOf(hp_id), "<chat-password>", new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {

                        try {
                            // Loads the stored conversations after login; an exception here is
                            // printed and swallowed, so the login itself still counts as done.
                            EMChatManager.getInstance().loadAllConversations();
                            Log.e("TAG","登陆成功");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(final int code, final String message) {
                        // The failure is only logged, from the main thread; code and message are
                        // not shown to the user.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.e("TAG","登陆失败");

                            }
                        });

                    }
                });
            }
        }.start();


        // Added right away on the main thread, in parallel with the login thread, so the chat view
        // can appear before the login has finished.
        EaseChatFragment easeChatFragment = new EaseChatFragment();
        //传入参数
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        //这里写对方账号
        args.putString("userId","demo");
        // Set before the transaction below adds the fragment, as a fragment's arguments cannot be
        // replaced once it is attached and its state saved.
        easeChatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, easeChatFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so the chat manager stops posting toasts through an activity
        // that is gone; without this, each visit would leave one more listener registered.
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
    }

    /****************监听是否连接到服务器  ****************/
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            // The chat service reports this from its own thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "已连接到服务器", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (error == -1023) {
                        Toast.makeText(getApplicationContext(), "帐号已经被移除", Toast.LENGTH_SHORT).show();

                    } else if (error == -1014) {
                        Toast.makeText(getApplicationContext(), "帐号在其他设备登录", Toast.LENGTH_SHORT).show();
                    } else {
                        if (NetUtils.hasNetwork(KefuActivity.this)) {
                            Log.i("TAG", "run:---------------------- "+error);
                        } else {
                            Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络设置 ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }
}
