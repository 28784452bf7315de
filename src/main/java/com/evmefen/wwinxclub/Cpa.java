/*
 * Shows an offer screen whose title, title color, button image, three slide images and offer link
 * all come from the ogadsImages node of the Firebase Realtime Database. A value listener on the
 * database root fills the views on each delivery. It wires the image button to open the offer link
 * and the close button to finish the screen, then starts a ten-second countdown that cycles the
 * slide images. The countdown is kept in a field so a later delivery can cancel the earlier one
 * before starting its own. onDestroy removes the listener.
 */
package com.evmefen.wwinxclub;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.InputStream;
import java.net.URL;

public class Cpa extends AppCompatActivity {
    DatabaseReference ref;
    ValueEventListener listener;
    /**
     * Holds the countdown from the most recent data delivery, and stays null until the first
     * delivery arrives.
     */
    CountDownTimer timer;

    /**
     * Downloads one bitmap in the background and sets it on the given view. A failed download
     * yields null, which clears that view.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldispaly = urls[0];
            Bitmap mIcon11 = null;
            try (InputStream in = new URL(urldispaly).openStream()) {
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            this.bmImage.setImageBitmap(result);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView or it throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_cpa);
        this.ref = FirebaseDatabase.getInstance().getReference();
        // Each change under the database root reruns this whole setup until the screen is destroyed.
        // That means new listeners, another 9 s handler and a new countdown in place of the old one.
        this.listener = this.ref.addValueEventListener(new ValueEventListener() {
            int xx = 0;

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every value goes through getValue().toString(), so all seven children under
                // ogadsImages must be present when a snapshot arrives.
                final String btnimage = dataSnapshot.child("ogadsImages").child("btnimage").getValue().toString();
                final String lien1 = dataSnapshot.child("ogadsImages").child("lien1").getValue().toString();
                final String lien2 = dataSnapshot.child("ogadsImages").child("lien2").getValue().toString();
                final String lien3 = dataSnapshot.child("ogadsImages").child("lien3").getValue().toString();
                String title = dataSnapshot.child("ogadsImages").child("title").getValue().toString();
                final String urloffer = dataSnapshot.child("ogadsImages").child("urloffer").getValue().toString();
                String ColorTitle = dataSnapshot.child("ogadsImages").child("ColorTitle").getValue().toString();
                final TextView t0 = Cpa.this.findViewById(R.id.txtTitle);
                t0.setText(title);
                // parseColor accepts forms such as #RRGGBB, #AARRGGBB and a few color names, and
                // throws IllegalArgumentException for anything else. For example, #FF0000 gives
                // opaque red.
                t0.setTextColor(Color.parseColor(ColorTitle));
                t0.setGravity(Gravity.CENTER);
                ImageView im = Cpa.this.findViewById(R.id.button2);
                new DownloadImageTask(im).execute(btnimage);
                im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the offer in one fixed browser package first, and falls back to
                        // any handler when that package cannot take the intent.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urloffer));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            Cpa.this.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            intent.setPackage(null);
                            Cpa.this.startActivity(intent);
                        }
                    }
                });
                final Button close = Cpa.this.findViewById(R.id.button3);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cpa.this.finish();
                    }
                });
                // Each delivery posts its own nine-second reveal. Since the id resolves to the
                // same button each time, later posts just set it visible again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close.setVisibility(View.VISIBLE);
                    }
                }, 9000L);
                // Cancelling first keeps two countdowns from writing the same text view and
                // swapping slides at the same time.
                if (Cpa.this.timer != null) {
                    Cpa.this.timer.cancel();
                }
                // Runs for 10,000 ms with a tick about every 1,000 ms. The three view lookups in
                // the field initializers run once, when this timer object is built.
                Cpa.this.timer = new CountDownTimer(10000, 1000) {
                    TextView t = Cpa.this.findViewById(R.id.textView);
                    ImageView cercle = Cpa.this.findViewById(R.id.imageView2);
                    ImageView sl = Cpa.this.findViewById(R.id.imageView4);

                    // Shows the remaining seconds, swaps slide images at set seconds and hides the countdown near the end.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, so 8,400 ms left shows 8 and 999 ms shows 0.
                        // The checks below compare against this displayed text.
                        this.t.setText("" + (millisUntilFinished / 1000));
                        // A swap fires on a tick whose whole-second text matches. The order is
                        // lien1 at 8, lien2 at 6, lien3 at 4 and lien1 again at 3, each as a
                        // separate download into the same slide view.
                        if (this.t.getText().toString().equals("8")) {
                            new DownloadImageTask(this.sl).execute(lien1);
                        }
                        if (this.t.getText().toString().equals("6")) {
                            new DownloadImageTask(this.sl).execute(lien2);
                        }
                        if (this.t.getText().toString().equals("4")) {
                            new DownloadImageTask(this.sl).execute(lien3);
                        }
                        if (this.t.getText().toString().equals("3")) {
                            new DownloadImageTask(this.sl).execute(lien1);
                        }
                        if (this.t.getText().toString().equals("2")) {
                            // INVISIBLE, not GONE: the circle and count disappear but keep
                            // their layout space.
                            this.cercle.setVisibility(View.INVISIBLE);
                            this.t.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this no delivery arrives, so no new countdown, reveal or download is started from
        // the listener.
        this.ref.removeEventListener(this.listener);
    }
}
