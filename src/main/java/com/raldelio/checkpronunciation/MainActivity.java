/*
 * Lets the user type text and hear it spoken with a US or UK English accent, clear the field,
 * share a store link for the app, and see a banner ad. onCreate looks up the views, creates two
 * TextToSpeech engines whose init callbacks set each engine's locale once it is ready, then
 * attaches click listeners. Each speak action reads the field's text at the moment of the click.
 * onDestroy shuts down both engines that onCreate created.
 */
package com.raldelio.checkpronunciation;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    EditText inputText;
    ImageView usImageView, ukImageView, clearImageView;
    Button shareButton;
    /**
     * Each accent has its own engine, so a locale is set once at init instead of being switched
     * before every utterance.
     */
    TextToSpeech usTts;
    TextToSpeech ukTts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        shareButton = findViewById(R.id.shareButton);
        inputText = findViewById(R.id.editText);
        usImageView = findViewById(R.id.imageView);
        ukImageView = findViewById(R.id.imageViewUK);
        clearImageView = findViewById(R.id.imageClear);


        // One engine per accent: US English and UK English
        usTts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The locale is set only when init did not fail; on ERROR the engine keeps
                // whatever language it started with.
                if (status != TextToSpeech.ERROR) {
                    usTts.setLanguage(Locale.US);
                }

            }
        });
        ukTts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    ukTts.setLanguage(Locale.UK);
                }
            }
        });

        usImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toSpeak = inputText.getText().toString();
                // The toast echoes the exact text sent to the engine, even an empty string when
                // the field is blank.
                Toast.makeText(getApplicationContext(), toSpeak, Toast.LENGTH_SHORT).show();
                // QUEUE_FLUSH drops anything this engine is still saying, so repeated taps restart
                // speech rather than queue it.
                usTts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        ukImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toSpeak = inputText.getText().toString();
                Toast.makeText(getApplicationContext(), toSpeak, Toast.LENGTH_SHORT).show();
                // Only the UK engine is flushed here, so a US utterance already playing can
                // overlap this one.
                ukTts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputText.setText("");
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share this app");
                // The link is built from getPackageName, so it follows the installed package id.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share with..."));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Both engines are released before the activity is torn down.
        usTts.shutdown();
        ukTts.shutdown();
        super.onDestroy();
    }

}
