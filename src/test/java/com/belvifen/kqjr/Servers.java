package com.belvifen.kqjr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvifen.kqjr.config.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import stubserver.ApiServer;

/**
 * Starts the stand-in API server on a free loopback port and points the app's server setting at
 * it; runs the paused main looper until the app has handled the server's reply.
 */
public final class Servers {
    private Servers() {
    }

    public static ApiServer startApi() {
        ApiServer api = ApiServer.start(0);
        System.setProperty(Config.SERVER_PROPERTY, api.getUrl());
        return api;
    }

    public static ChatServer startChat() {
        ChatServer chat;
        try {
            chat = ChatServer.start(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.setProperty("kqjr.chat.host", "127.0.0.1");
        System.setProperty("kqjr.chat.port", String.valueOf(chat.getPort()));
        return chat;
    }

    /** Idles the main looper (advancing its clock) until done holds; fails after 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
