/*
 * Robolectric tests that build MainActivity through its full setup, then drive it by clicking
 * views and reading results back from Robolectric shadows. The speech tests call each engine's
 * stored init listener by hand with the result they need, then click a flag and check the toast,
 * the spoken text, the queue mode and the locale. Destroying the activity must shut the engine
 * down. Other tests cover the clear image and the share button's chooser.
 */
package com.raldelio.checkpronunciation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly created and
     * resumed activity.
     */
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = screen.get();
    EditText field = activity.findViewById(R.id.editText);

    void flagSpeaks(TextToSpeech tts, int flag, Locale accent) {
        field.setText("tomato");
        ShadowTextToSpeech engine = shadowOf(tts);
        // The success result is what lets the engine hold the expected locale; the failing-init
        // test shows that an error leaves it null.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        activity.findViewById(flag).performClick();
        assertEquals("tomato", ShadowToast.getTextOfLatestToast());
        assertEquals("tomato", engine.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
        assertEquals(accent, engine.getCurrentLanguage());
        // Destroying only after the checks shows that the activity's teardown releases the engine.
        screen.destroy();
        assertTrue(engine.isShutdown());
    }

    @Test
    public void usFlagSpeaksInUsAccent() {
        flagSpeaks(activity.usTts, R.id.imageView, Locale.US);
    }

    @Test
    public void ukFlagSpeaksInUkAccent() {
        flagSpeaks(activity.ukTts, R.id.imageViewUK, Locale.UK);
    }

    @Test
    public void engineFailingInitKeepsNoLocale() {
        for (TextToSpeech tts : new TextToSpeech[] {activity.usTts, activity.ukTts}) {
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.ERROR);
            assertNull(shadowOf(tts).getCurrentLanguage());
        }
    }

    @Test
    public void clearImageEmptiesField() {
        field.setText("tomato");
        activity.findViewById(R.id.imageClear).performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void shareOpensChooserOfSendIntent() {
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share this app", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.raldelio.checkpronunciation",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
