/*
 * Part of the host stand-in (the device and its launcher), for Robolectric: it starts the stand-in server and points
 * the JVM proxy (http and https) at it, launches activities as the launcher does, and then plays the system's part
 * while the app runs: it runs the main looper, starts each activity the app starts (delivering results to the caller
 * when one finishes), and keeps the implicit intents (dialer, browser ...) that go to other apps.
 */
package apphost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    private static StubServer server;

    /** The stand-in server of the app running now, used as the HTTP proxy for every host the app names. */
    public static synchronized StubServer server() {
        return server;
    }

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    /** Every intent the app started, in order; those without a component went to other apps. */
    public final List<Intent> started = new ArrayList<>();

    /** Starts the app's world: a stand-in server with its data as seeded (each app here starts from it). */
    public AppHost() {
        synchronized (AppHost.class) {
            if (server != null) {
                server.stop();
            }
            try {
                server = StubServer.start(0).useAsProxy();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // https goes to the server's CONNECT side, which shows its own certificate: the JVM trusts that one.
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.connectPort()));
            System.setProperty("javax.net.ssl.trustStore", "stubs/main/stubserver/tls.p12");
            System.setProperty("javax.net.ssl.trustStorePassword", StubServer.TLS_PASSWORD);
        }
        // On a phone each start of the app is a new process; here the JVM stays from one app to the next, so ARouter's
        // process-wide state (set up by the first app's init) is handed over to this app.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Launches an activity as the launcher does, and runs the app until it settles. */
    public Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public Activity launch(Intent intent) {
        push(intent, -1);
        return run(1000);
    }

    /** Runs the app for the given time (main looper, background threads, started activities); returns the top screen. */
    public Activity run(long millis) {
        long last = System.currentTimeMillis();
        long end = last + millis;
        do {
            // The main looper's clock follows the real one, so timed steps take as long as on a phone.
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            ShadowActivity.IntentForResult next;
            // Only intents with a component are started; an implicit one is just recorded, where
            // the system would resolve it to another app or to this one.
            while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                started.add(next.intent);
                if (next.intent.getComponent() != null) {
                    push(next.intent, next.requestCode);
                }
            }
            popFinished();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return top();
    }

    /** The screen on top, or null when every screen has finished. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Presses back on the top screen and lets the app react. */
    public Activity back() {
        top().onBackPressed();
        return run(300);
    }

    /** Draws the top screen into a PNG file. */
    public File screenshot(File png) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) RuntimeEnvironment.getApplication().getClassLoader()
                    .loadClass(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            // The covered screen is paused and stopped before the new one is created; on a device
            // it pauses first but stops only after the new one resumes.
            hide(stack.get(stack.size() - 1).controller);
        }
        stack.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
    }

    private void popFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop && !stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                if (s.requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(s.controller.get());
                    shadowOf(below.controller.get()).receiveResult(s.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                below.controller.restart().start().resume();
                below.controller.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
            if (wasTop) {
                hide(s.controller);
            }
            s.controller.destroy();
        }
    }

    /** A screen that another one covers or that closes is stopped, and its window made invisible, as the system does. */
    private static void hide(ActivityController<? extends Activity> controller) {
        controller.pause().stop();
        controller.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
