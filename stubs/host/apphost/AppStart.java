/*
 * The start command's host (what a phone does when the launcher icon is tapped), run under Robolectric:
 *   mvn -q test -Dtest=AppStart
 * It starts the stand-in server, boots the app from its manifest (MyApplication, then the launcher SplashActivity),
 * follows the screens the app opens, prints the one it reached and saves a screenshot of it to target/start.png.
 */
package apphost;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        host.launch(launcher);
        Activity screen = host.run(Long.getLong("start.millis", 4000));
        File png = host.screenshot(new File("target/start.png"));
        System.out.println("Reached screen: " + screen.getClass().getName() + " (screenshot: " + png + ")");
    }
}
