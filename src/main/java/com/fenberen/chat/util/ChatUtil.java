package com.fenberen.chat.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenberen.chat.ChatTokenData;
import com.fenberen.chat.MessageData;
import com.fenberen.data.Constant;
import com.fenberen.http.BuildApi;
import com.fenberen.utils.IntentUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The chat socket: one connection to the chat server's /webSocket, opened with the member's chat
 * token. Each text frame is a MessageData; its chat info is handed to the chat screens
 * (IntentUtils.sendMessageToChat) on the main thread, with the message sound.
 * With the system property "fenberen.server" set, the socket goes to that server instead of
 * Constant.BASE_WS.
 */
public class ChatUtil {

    private static final String TAG = "ChatUtil";
    private static ChatUtil instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;

    public static synchronized ChatUtil getInstance() {
        if (instance == null) {
            instance = new ChatUtil();
        }
        return instance;
    }

    /**
     * Closes any open socket and opens a new one for this token. Nothing is opened without a
     * token.
     */
    public synchronized void startSocketClient(ChatTokenData tokenData) {
        close();
        if (tokenData == null || tokenData.getToken() == null || tokenData.getToken().isEmpty()) {
            return;
        }
        String url = BuildApi.baseUrl(Constant.BASE_WS, "webSocket")
                + "?senderCurrentId=" + tokenData.getSenderCurrentId()
                + "&sign=" + tokenData.getSign()
                + "&token=" + tokenData.getToken();
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                onText(text);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                Log.d(TAG, "socket failed: " + t);
                synchronized (ChatUtil.this) {
                    if (webSocket == socket) {
                        webSocket = null;
                    }
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                Log.d(TAG, "socket closing: " + code);
                socket.close(1000, null);
                synchronized (ChatUtil.this) {
                    if (webSocket == socket) {
                        webSocket = null;
                    }
                }
            }
        });
    }

    /**
     * Sends a text frame; false when no socket is open.
     */
    public synchronized boolean send(String text) {
        return webSocket != null && webSocket.send(text);
    }

    /**
     * Whether a socket is open or opening (a failed one is dropped).
     */
    public synchronized boolean isOpen() {
        return webSocket != null;
    }

    public synchronized void close() {
        if (webSocket != null) {
            webSocket.close(1000, "close");
            webSocket = null;
        }
    }

    private void onText(String text) {
        final MessageData data;
        try {
            data = new Gson().fromJson(text, MessageData.class);
        } catch (Exception e) {
            Log.d(TAG, "not a chat message: " + text);
            return;
        }
        if (data == null || data.getResponseChatInfo() == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SoundPlayUtils.play(1);
                IntentUtils.sendMessageToChat(data.getResponseChatInfo());
            }
        });
    }
}
