/*
 * Base for the app's Robolectric tests. startServer starts one shared server and points the
 * idphoto.server property at it. resetProcessState clears the static singletons, caches and
 * navigation state after each test, so nothing carries over into the next test's start. The two
 * helpers let subclasses measure how much of a bitmap is close to a colour and wait for background
 * work that answers on the main looper.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.db.dao.PicRecordDao;
import app.device.info.DeviceInfo;
import app.navigation.AppNavigator;
import app.task.PriceTask;
import app.task.SetupTask;
import app.task.TaskManager;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/**
 * Every app test runs against the stand-in server, which the setting idphoto.server points the app's
 * hosts at before the application starts; each test starts from a fresh process state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // server is static, so later test classes loaded in the same sandbox reuse the server
        // started first.
        if (server == null) {
            server = StandInServer.start(0);
        }
        // each Robolectric sandbox (one per graphics mode) holds its own server: point the app at this class's
        System.setProperty("idphoto.server", server.baseUrl());
    }

    /** The app's process-wide state goes with the process: the next test's start begins anew. */
    @After
    public void resetProcessState() {
        TaskManager.instance = null;
        PriceTask.priceSetup = null;
        SetupTask.setup = null;
        // The null check covers tests that never opened the database; it is closed before its
        // reference is cleared.
        if (DownloadDb.instance != null) {
            DownloadDb.instance.close();
            DownloadDb.instance = null;
        }
        PicRecordDao.STORE.records.clear();
        DeviceInfo.phone = null;
        AppNavigator.loginRes = null;
        AppNavigator.prefs = null;
        AppNavigator.activities.clear();
    }

    /** The share of the picture's pixels whose red, green and blue are together within 40 of the colour's. */
    protected static double share(Bitmap picture, int colour) {
        // Distance is the sum of the three channel differences. A pixel off by 15 in every channel
        // (45) is not counted, while one off by 13 in every channel (39) is. Dividing by width
        // times height gives a share between 0 and 1.
        int near = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int p = picture.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)) < 40) near++;
            }
        }
        return near / (double) (picture.getWidth() * picture.getHeight());
    }

    /** Runs the main looper until the condition holds (background requests post their answers to it). */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds of wall time, so the final assert fails the test instead of
        // hanging. The 20 ms sleep lets background threads deliver their answers between looper
        // runs.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
