/*
 * Checks the static state the start-up tasks leave for the screens. It covers SetupTask's spec
 * list and login rule, PriceTask's price lookup, the loading of DbInitTask's migrated database
 * into PicRecordDao.STORE, and how a refused request reaches an ApiCallback. The tests write the
 * shared static fields SetupTask.setup and PriceTask.priceSetup directly and set them back to
 * null, so each check installs what it needs before calling and must not rely on what an earlier
 * test left. The database test closes and drops any open DownloadDb first, because that instance
 * is static and would keep serving the old file.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.AppTestBase;
import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.navigation.AppNavigator;
import app.net.api.PhotoApi;
import app.net.callback.ApiCallback;
import app.net.component.DaggerAppComponent;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.zalroren.http.bean.res.PriceSetupRes;
import com.zalroren.http.bean.res.SetupRes;
import com.zalroren.http.bean.res.Spec;
import core.net.exception.ApiException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the start-up tasks keep for the screens, and the paths their data take. */
public class StartTasksTest extends AppTestBase {

    /**
     * Builds a Spec that carries only a name, the one field these checks read back.
     */
    private static Spec spec(String name) {
        Spec spec = new Spec();
        spec.spec_name = name;
        return spec;
    }

    @Test
    public void filterSpecsPutsCommonlyUsedFirstAndDropsTheirRepeats() {
        // filterSpecs reads the static SetupTask.setup, so the test installs its own setup before
        // calling it.
        SetupTask.setup = new SetupRes();
        SetupTask.setup.obj = new SetupRes.Obj();
        SetupTask.setup.obj.commonlyUsed = Arrays.asList(spec("一寸"), spec("二寸"), spec("护照"));
        SetupTask.setup.obj.oneSize = Arrays.asList(spec("小一寸"), spec("一寸"));
        SetupTask.setup.obj.language = Arrays.asList(spec("英语四六级"), spec("小一寸"));

        List<String> names = new ArrayList<>();
        // Traced for the key 一寸: from commonlyUsed only 一寸 holds the key, from oneSize 小一寸 stays
        // while 一寸 goes as a repeat of a commonly used spec, and from language 小一寸 stays again,
        // giving 一寸, 小一寸, 小一寸.
        for (Spec spec : SetupTask.filterSpecs("一寸")) {
            names.add(spec.getSpec_name());
        }
        // a repeat of a commonly used spec goes; repeats among the other categories stay
        assertEquals(Arrays.asList("一寸", "小一寸", "小一寸"), names);
        // filterSpecs must leave the commonlyUsed list it reads at its three entries; an
        // Arrays.asList list would also throw on a removal.
        assertEquals(3, SetupTask.setup.obj.commonlyUsed.size());
        SetupTask.setup = null;
        // With no setup loaded the result is an empty list rather than an exception.
        assertTrue(SetupTask.filterSpecs("").isEmpty());
    }

    @Test
    public void priceOfTakesTheFirstEntryOfTheTypeAndZeroWithout() {
        PriceSetupRes res = new PriceSetupRes();
        res.obj = new ArrayList<>();
        // Each row is {orderType, price}: two rows for type 1 show which entry wins, and one row
        // is for type 2.
        for (double[] row : new double[][]{{1, 9.9}, {1, 5.0}, {2, 4.9}}) {
            PriceSetupRes.Price price = new PriceSetupRes.Price();
            price.orderType = (int) row[0];
            price.price = row[1];
            res.obj.add(price);
        }
        PriceTask.priceSetup = res;
        // 9.9 is the first type-1 row, not the later 5.0; type 3 has no row and gives 0.
        assertEquals(9.9, PriceTask.priceOf(1), 0);
        assertEquals(0, PriceTask.priceOf(3), 0);
        // Cleared so later tests start without a price table; with none, every type prices at 0.
        PriceTask.priceSetup = null;
        assertEquals(0, PriceTask.priceOf(1), 0);
    }

    @Test
    public void needLoginOnlyWhenTheServerAsksAndNobodyIsSignedIn() {
        // With no setup loaded, login is never asked for.
        SetupTask.setup = null;
        assertFalse(SetupTask.needLogin());
        SetupTask.setup = new SetupRes();
        SetupTask.setup.obj = new SetupRes.Obj();
        // needLogin is held as a string, and "1" turns the requirement on while no user is stored.
        SetupTask.setup.obj.needLogin = "1";
        assertTrue(SetupTask.needLogin());
        // a user stored by an earlier sign-in is read back from the preferences
        RuntimeEnvironment.getApplication().getSharedPreferences("FILENAME_", Context.MODE_PRIVATE).edit()
                .putString("KEY_LOGIN", "{\"phone\":\"13800138000\"}").commit();
        // Once the preferences hold a user under KEY_LOGIN, needLogin is false even though the
        // setup still asks, and AppNavigator.getUser parses that stored JSON.
        assertFalse(SetupTask.needLogin());
        assertEquals("13800138000", AppNavigator.getUser().getPhone());
    }

    @Test
    public void aVersionOneDatabaseIsMigratedAndItsRowsLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        // DownloadDb.instance is static, so closing and nulling it makes DbInitTask open the file
        // this test writes instead of reusing an earlier handle.
        if (DownloadDb.instance != null) {
            DownloadDb.instance.close();
            DownloadDb.instance = null;
        }
        File file = context.getDatabasePath("pic_down_record");
        // Deleted first so openOrCreateDatabase builds a fresh file; mkdirs covers a run where the
        // databases directory does not exist yet.
        context.deleteDatabase("pic_down_record");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The old table has only the name, save name and reflect path columns, so fialPicPath can
        // only come from the migration and is expected null on the migrated row.
        db.execSQL("CREATE TABLE `PicDownloadRecordEntity` (`finalPicName` TEXT NOT NULL, `saveName` TEXT, "
                + "`reflectSavePath` TEXT, PRIMARY KEY(`finalPicName`))");
        db.execSQL("INSERT INTO PicDownloadRecordEntity VALUES (?, ?, ?)", new Object[]{"b.jpg", "b", "/b.jpg"});
        // The stored version 1 marks the file as the old schema that the migration starts from.
        db.setVersion(1);
        db.close();
        // The in-memory store is emptied so the row can only come from DbInitTask loading the
        // database.
        PicRecordDao.STORE.records.clear();

        // run is called directly on the test thread, and the store is read right after it.
        new DbInitTask().run();

        PicDownloadRecordEntity record = PicRecordDao.STORE.findByName("b.jpg");
        assertEquals("/b.jpg", record.reflectSavePath);
        assertNull(record.fialPicPath);
        // the store writes through to the database: an update of a known name keeps one row
        record.fialPicPath = "/DCIM/b.jpg";
        // upsert with a name already present replaces the row, so getAll still returns one row,
        // now holding the new path.
        PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), record);
        List<PicDownloadRecordEntity> rows = DownloadDb.instance.getPicDownloadRecordDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("/DCIM/b.jpg", rows.get(0).fialPicPath);
    }

    @Test
    public void aRefusedRequestReachesTheCallbackAsApiExceptionWithItsCode() throws Exception {
        // The upload takes its full URL as an argument, here the server's oss/upload path, which
        // the test expects to refuse with 403.
        PhotoApi api = DaggerAppComponent.builder().build().photoApiProvider.get();
        RequestBody text = RequestBody.create(null, "not signed");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "a.jpg",
                RequestBody.create(MediaType.parse("image/jpg"), new byte[]{1, 2, 3}));
        // One-element arrays let the anonymous callback store results that the test reads after
        // waiting.
        Throwable[] error = new Throwable[1];
        boolean[] completed = new boolean[1];
        AppNavigator.subscribe(api.uploadToOss(server.baseUrl() + "oss/upload", text, text, text, text, file), new ApiCallback<Object>() {
            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }

            @Override
            public void onComplete() {
                completed[0] = true;
            }
        });
        // The wait is on onComplete, so the test expects AppNavigator.subscribe to end the
        // callback with onComplete after an error too.
        idleUntil(() -> completed[0]);
        // The error reaches onError as an ApiException whose code is the HTTP status.
        assertEquals(403, ((ApiException) error[0]).code);
    }
}
