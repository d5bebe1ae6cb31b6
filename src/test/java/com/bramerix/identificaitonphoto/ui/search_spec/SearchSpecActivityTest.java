/*
 * Drives the spec search screen through its binding: the hot list shown before any typing, a click
 * that opens the introduction screen with the chosen Spec, the one-second debounce on the search
 * box, and the empty-result state. The helpers set text and let the main looper run for a second,
 * read the title of each laid-out row, and check the target and Spec extra of the next started
 * activity. Both tests wait until SetupTask.setup is set before building the screen, and build it
 * with visible() so that rows are laid out.
 */
package com.bramerix.identificaitonphoto.ui.search_spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.device.info.DeviceInfo;
import app.task.SetupTask;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;
import com.zalroren.http.bean.res.Spec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search a spec from the screen's intent: hot grid, debounced filter, a result opens its introduction. */
public class SearchSpecActivityTest extends AppTestBase {

    private static void type(SearchSpecActivity activity, String text) {
        activity.binding.searchInput.setText(text);
        // One second of looper time is enough for the debounce measured in the first test, where
        // the filter runs exactly one second after the last change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads child views, not adapter items, so only rows the RecyclerView has laid out are
        // counted; a row that is scrolled off or not yet laid out is missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static Intent opened(SearchSpecActivity activity, String spec) {
        // Robolectric removes the intent it returns here, so each call checks the next start after
        // the one checked before.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(spec, ((Spec) next.getSerializableExtra("KEY_SPEC_ID")).getSpec_name());
        return next;
    }

    @Test
    public void typedTextFiltersTheSpecsAndATapOpensItsIntroduction() throws Exception {
        idleUntil(() -> SetupTask.setup != null && DeviceInfo.phone != null);
        SearchSpecActivity activity = Robolectric.buildActivity(SearchSpecActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchSpecActivity.class)).setup().visible().get();
        RecyclerView list = activity.binding.specList;
        assertEquals(Arrays.asList("一寸", "二寸", "小一寸", "身份证", "英语四六级", "教师资格证"), titles(list));

        // the app's start has read the phone id: a hot title opens its spec
        list.getChildAt(1).performClick();
        opened(activity, "二寸");

        // one second after the last keystroke the filter runs, on the latest text only
        RecyclerView.Adapter<?> hot = list.getAdapter();
        activity.binding.searchInput.setText("二");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.binding.searchInput.setText("二寸");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        // Trace: "二" is set at 0 ms and "二寸" at 500 ms, and the looper has reached 1499 ms. The
        // adapter is still the hot one, so the timer from the first text, due at 1000 ms, ran no
        // filter. At 1500 ms, one second after the second change, the filter runs once on "二寸".
        assertSame(hot, list.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, activity.binding.hotSearchText.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.noResultText.getVisibility());
        assertEquals(Arrays.asList("二寸", "小二寸", "大二寸"), titles(list));
        // Index 2 is the third row, 大二寸, in the order asserted just above. The started intent is
        // then fed to a real IntroductionActivity to show that the Spec extra arrives as its
        // title.
        list.getChildAt(2).performClick();
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, opened(activity, "大二寸"))
                .setup().get();
        assertEquals("大二寸", intro.binding.titleText.getText().toString());
    }

    @Test
    public void noMatchShowsAnEmptyListAndItsLabel() throws Exception {
        idleUntil(() -> SetupTask.setup != null);
        SearchSpecActivity activity = Robolectric.buildActivity(SearchSpecActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchSpecActivity.class)).setup().visible().get();
        type(activity, "没有这种规格");
        // With no match the adapter is empty and noResultText shows. Clearing the text brings back
        // the hot label and the same six hot specs.
        assertEquals(0, activity.binding.specList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.noResultText.getVisibility());

        type(activity, "");
        assertEquals(View.VISIBLE, activity.binding.hotSearchText.getVisibility());
        assertEquals(6, activity.binding.specList.getAdapter().getItemCount());
    }
}
