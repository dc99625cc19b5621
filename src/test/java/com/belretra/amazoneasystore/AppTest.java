package com.belretra.amazoneasystore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import store.StoreServer;

/** Runs the app in Robolectric with its requests sent, through the proxy settings, to a local server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    void startStore() throws IOException {
        server = StoreServer.start();
    }

    /** Answers every request with this code and body. */
    void answerAll(int code, String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange ->
                StoreServer.send(exchange, code, "application/json", body.getBytes(StandardCharsets.UTF_8)));
        server.start();
        StoreServer.proxyTo(server);
    }

    /** Lets the main looper run until done holds, or about five seconds have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    static boolean progressDismissed() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
