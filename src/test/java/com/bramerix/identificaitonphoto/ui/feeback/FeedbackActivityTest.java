/*
 * Checks FeedbackActivity's submit against the inherited server: a valid phone and note are sent,
 * the screen closes with a thanks toast and a mine-feedback click event is logged, while a
 * too-short note stays local with its toast and no server entry.
 */
package com.bramerix.identificaitonphoto.ui.feeback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.AppTestBase;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the screen's intent: the server holds what was sent; a too-short note goes nowhere. */
public class FeedbackActivityTest extends AppTestBase {

    /**
     * Built from an explicit intent and taken through setup, so the screen is resumed and its
     * binding is ready.
     */
    private FeedbackActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)).setup().get();
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        FeedbackActivity activity = open();
        activity.binding.phoneEdit.setText("13800000000");
        activity.binding.noteEdit.setText("照片背景太暗");
        assertTrue(activity.binding.submitButton.isEnabled());
        activity.binding.submitButton.performClick();
        // Sending is asynchronous; the screen finishes only after the server answers.
        idleUntil(activity::isFinishing);
        assertEquals("提交成功，感谢你的反馈！", ShadowToast.getTextOfLatestToast());
        // The last entry is the one this test sent, whatever earlier tests left in the list.
        Map<String, Object> sent = server.feedback().get(server.feedback().size() - 1);
        assertEquals("13800000000", sent.get("tel"));
        assertEquals("照片背景太暗", sent.get("content"));
        // The click event reaches the server on its own schedule, so it is waited for separately.
        idleUntil(() -> server.events().stream().anyMatch(e -> "mine-feedback".equals(e.get("btnId"))));
    }

    @Test
    public void aTooShortNoteIsRefusedWithItsMessage() {
        FeedbackActivity activity = open();
        // The count before the attempt, to show afterwards that nothing was added.
        int before = server.feedback().size();
        activity.binding.phoneEdit.setText("13800000000");
        activity.binding.noteEdit.setText("暗 ");
        // A disabled view still runs its click listener on performClick, which is how the refusal
        // toast is reached.
        assertFalse(activity.binding.submitButton.isEnabled());
        activity.binding.submitButton.performClick();
        assertEquals("描述太短", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.feedback().size());
    }
}
