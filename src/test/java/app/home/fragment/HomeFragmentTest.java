/*
 * Drives the Home tab of MainActivity. start opens the main screen with the agreement accepted,
 * takes the first tab, and waits until the setup answer and the phone id are both present, since
 * the tests below rely on them. itemAt scrolls the RecyclerView and idles the looper so a holder
 * exists at that position before its view is read. startedScreen returns the class of the next
 * activity the main screen started, or null. The tests check the spec list and the category
 * switch, that each tap opens the right screen and reports its event to the server, and that a tap
 * made without a phone id opens nothing.
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.device.info.DeviceInfo;
import app.photo.SpecTable;
import app.task.SetupTask;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.MainActivity;
import com.bramerix.identificaitonphoto.ui.MainActivityTest;
import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgSelectPhotoActivity;
import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;
import com.bramerix.identificaitonphoto.ui.clip_cert.ClipSelectPhotoActivity;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;
import com.zalroren.http.bean.res.Spec;
import java.time.Duration;
import java.util.List;
import org.junit.Test;

/** The Home tab of the main screen, started from the launcher. */
public class HomeFragmentTest extends AppTestBase {

    private MainActivity main;
    private HomeFragment home;

    private void start() throws Exception {
        main = MainActivityTest.startAgreed();
        home = (HomeFragment) main.tabs[0];
        // SetupTask.setup feeds the category lists read below, and DeviceInfo.phone is the id the
        // event checks compare against.
        idleUntil(() -> SetupTask.setup != null && DeviceInfo.phone != null);
    }

    /** The view shown at the home list's position, scrolled into sight. */
    private View itemAt(int position) {
        RecyclerView list = home.binding.homeRecycler;
        list.scrollToPosition(position);
        // Idling 50 ms lets the scroll lay out. Without it, findViewHolderForAdapterPosition can
        // return null and reading itemView would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String startedScreen() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each start is seen once; null
        // means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aCategoryShowsItsSpecs() throws Exception {
        start();
        // the spec list follows title, search, banner and the function row
        assertEquals(SpecTable.specs.get(0).getSpec_name(),
                ((TextView) itemAt(4).findViewById(R.id.tv_title)).getText().toString());
        // Finds the category tab by its title text rather than its position, then clicks it.
        RecyclerView tabs = main.findViewById(R.id.tab_spec_list);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("语言".contentEquals(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_title)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        List<Spec> language = SetupTask.setup.getObj().getLanguage();
        // After the switch the adapter holds exactly the language list, so its count and its first
        // row match SetupTask.setup.
        assertEquals(language.size(), home.specAdapter.getItemCount());
        assertEquals(language.get(0).getSpec_name(),
                ((TextView) itemAt(4).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(language.get(0).getDetail(),
                ((TextView) itemAt(4).findViewById(R.id.tv_detail)).getText().toString());
    }

    @Test
    public void aSpecOpensItsIntroduction() throws Exception {
        start();
        itemAt(4).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("KEY_SPEC_ID"));
    }

    @Test
    public void theToolsAndTheSearchOpenTheirScreens() throws Exception {
        start();
        main.findViewById(R.id.tv_change_bg).performClick();
        assertEquals(ChangeBgSelectPhotoActivity.class.getName(), startedScreen());
        main.findViewById(R.id.tv_clip_photo).performClick();
        assertEquals(ClipSelectPhotoActivity.class.getName(), startedScreen());
        main.findViewById(R.id.tv_change_filesize).performClick();
        assertEquals(ChangeSize_SelectPhotoActivity.class.getName(), startedScreen());
        ((com.youth.banner.Banner) main.findViewById(R.id.banner)).viewPager.getChildAt(0).performClick();
        assertEquals(ChangeBgSelectPhotoActivity.class.getName(), startedScreen());
        itemAt(1).performClick();
        assertEquals(SearchSpecActivity.class.getName(), startedScreen());
        // the server is shared by the tests: this start's events carry its phone id
        String phoneId = DeviceInfo.phoneSignature();
        // Each event is waited on separately, because they are sent in the background and can
        // arrive in any order.
        for (String event : new String[]{"main-background", "main-crop", "main-size"}) {
            idleUntil(() -> server.events().stream().anyMatch(
                    e -> event.equals(e.get("btnId")) && phoneId.equals(e.get("phoneId"))));
        }
    }

    @Test
    public void withoutAPhoneIdATapOnlyReadsIt() throws Exception {
        start();
        // Clearing the phone id makes the first tap start nothing. The wait lets the id be read
        // again before the second tap opens the screen.
        DeviceInfo.phone = null;
        main.findViewById(R.id.tv_clip_photo).performClick();
        assertNull(startedScreen());
        idleUntil(() -> DeviceInfo.phone != null);
        main.findViewById(R.id.tv_clip_photo).performClick();
        assertEquals(ClipSelectPhotoActivity.class.getName(), startedScreen());
    }
}
