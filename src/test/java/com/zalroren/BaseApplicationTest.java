/*
 * Exercises what runs when the application starts under Robolectric: the price and setup fetches,
 * the load of the download-record database, the event reporter and the device id. These results
 * arrive asynchronously, so the tests poll with idleUntil until static fields or the server's
 * recorded events show them. The statics are shared by all tests; the last test sets
 * DeviceInfo.phone to null so that initPhone rebuilds it.
 */
package com.zalroren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.AppTestBase;
import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.device.info.DeviceInfo;
import app.task.DbInitTask;
import app.task.PriceTask;
import app.task.SetupTask;
import app.upload.EventReporter;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.pay.utils.MD5Util;
import com.zalroren.http.bean.res.Spec;
import java.util.List;
import org.junit.Test;

/** The app's start and its background services, against the stand-in server. */
public class BaseApplicationTest extends AppTestBase {

    @Test
    public void startFetchesPricesAndSetupAndLoadsDownloadRecords() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        idleUntil(() -> PriceTask.priceSetup != null && SetupTask.setup != null);

        assertEquals(9.9, PriceTask.priceOf(0), 0.001);
        assertEquals(2.9, PriceTask.priceOf(4), 0.001);
        assertTrue(SetupTask.needLogin());
        List<Spec> all = SetupTask.filterSpecs("");
        // An empty text puts the first commonly used spec first. A non-empty text keeps only names
        // that contain it, and an empty result passes the loop below without any check.
        assertEquals(SetupTask.setup.getObj().getCommonlyUsed().get(0).getSpec_name(), all.get(0).getSpec_name());
        for (Spec spec : SetupTask.filterSpecs("二寸")) {
            assertTrue(spec.getSpec_name().contains("二寸"));
        }

        // the download-record database is open; its rows are loaded into the in-memory store
        PicRecordDao dao = DownloadDb.instance.getPicDownloadRecordDao();
        PicDownloadRecordEntity record = new PicDownloadRecordEntity();
        record.finalPicName = "a.jpg";
        record.fialPicPath = "/sdcard/DCIM/Camera/a.jpg";
        dao.insert(record);
        // Clearing the in-memory store before DbInitTask runs shows that the row comes back from
        // the database, not from the insert. Finding "a.jpg" under "A.JPG" shows that findByName
        // matches regardless of case.
        PicRecordDao.STORE.records.clear();
        new DbInitTask().run();
        assertEquals("/sdcard/DCIM/Camera/a.jpg", PicRecordDao.STORE.findByName("A.JPG").fialPicPath);
    }

    @Test
    public void eventReportPostsTheButtonId() throws Exception {
        new EventReporter().reportButtonClick("mine-share");
        idleUntil(() -> server.events().stream().anyMatch(e -> "mine-share".equals(e.get("btnId"))));
    }

    @Test
    public void deviceIdentityIsThePhoneIdTheServerReceives() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfo.phone = null;
        DeviceInfo.initPhone(context);
        String oaid = context.getSharedPreferences("msa_ids", Context.MODE_PRIVATE).getString("oaid", null);
        assertEquals(oaid, DeviceInfo.phone.getOaid());
        // The expected signature is rebuilt from storage: the MD5 of "8012 ", the OAID saved under
        // "msa_ids", and "Rec", joined in that order.
        assertEquals(MD5Util.MD5("8012 " + oaid + "Rec"), DeviceInfo.phoneSignature());

        new EventReporter().reportButtonClick("start up");
        // the server is shared by the tests, and every start from the launcher reports "start up" too
        idleUntil(() -> server.events().stream().anyMatch(e -> "start up".equals(e.get("btnId"))
                && DeviceInfo.phoneSignature().equals(e.get("phoneId"))));
    }
}
