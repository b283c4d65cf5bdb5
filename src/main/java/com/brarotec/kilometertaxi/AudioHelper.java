/*
 * Both public entry points share speakOut, so start and end announcements behave the same. Engine
 * start-up is asynchronous, so speaking happens inside the init callback and never in the call
 * itself.
 */
package com.brarotec.kilometertaxi;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Speaks trip announcements with Android's TextToSpeech. Each announcement gets its own engine,
 * which speaks once it is ready and is shut down when the text has been spoken.
 */
public class AudioHelper {

    public static void speakOutTripStart(Context context, String text) {
        speakOut(context, text);
    }

    public static void speakOutTripEnd(Context context, String text) {
        speakOut(context, text);
    }

    private static void speakOut(Context context, String text) {
        // A one-element array lets the init lambda reach the engine that is assigned only after
        // its constructor returns.
        TextToSpeech[] tts = new TextToSpeech[1];
        tts[0] = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status != TextToSpeech.SUCCESS) {
                tts[0].shutdown();
                return;
            }
            // US English is used whatever the device language.
            tts[0].setLanguage(Locale.US);
            tts[0].setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    tts[0].shutdown();
                }

                @Override
                public void onError(String utteranceId) {
                    tts[0].shutdown();
                }
            });
            // The text doubles as the utterance id. QUEUE_FLUSH drops anything still queued on
            // this engine. The listener is set before this call, so the engine is shut down when
            // the text is done or fails.
            tts[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        });
    }
}
