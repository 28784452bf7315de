/*
 * Shows a promotional image whose URL and tap target come from the Build node of the Firebase
 * Realtime Database. onCreate attaches a value listener at the database root and keeps it in a
 * field. Each delivery reads Build/LienImage and Build/SiteOffer, downloads the image on a
 * background task into the image view, and makes a tap open the offer link. A close button that
 * finishes the screen is revealed nine seconds after creation. onDestroy removes the stored
 * listener, so ref and listener must both be set in onCreate before destruction.
 */
package com.evmefen.wwinxclub;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.InputStream;
import java.net.URL;

public class BuildActivity extends AppCompatActivity {
    private ImageView btngo;
    DatabaseReference ref;
    ValueEventListener listener;

    /**
     * Fetches one bitmap off the main thread and sets it on the view back on the main thread. The
     * result is null when the URL cannot be opened or the bytes cannot be decoded, and that null
     * clears the image.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first argument is used, and any further URLs are ignored.
            String urldispaly = urls[0];
            Bitmap mIcon11 = null;
            // try-with-resources closes the stream whether decoding succeeds or throws.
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
        setContentView(R.layout.activity_build);
        this.btngo = findViewById(R.id.imageViewBuild);
        final Button close = findViewById(R.id.button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuildActivity.this.finish();
            }
        });
        this.ref = FirebaseDatabase.getInstance().getReference();
        // The listener stays attached to the database root until the screen is destroyed. Any change
        // anywhere reruns this, starting another download and replacing the click listener.
        this.listener = this.ref.addValueEventListener(new ValueEventListener() {
            int xx = 0;

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Both values are read fresh on each delivery, so the click listener built below
                // captures the SiteOffer from the latest snapshot.
                final String LienImage = dataSnapshot.child("Build").child("LienImage").getValue().toString();
                final String SiteOffer = dataSnapshot.child("Build").child("SiteOffer").getValue().toString();
                new DownloadImageTask(BuildActivity.this.btngo).execute(LienImage);
                BuildActivity.this.btngo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent first targets one fixed browser package. If no activity there
                        // can handle it, the catch removes the package restriction and lets the
                        // system pick any handler for the link.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SiteOffer));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            BuildActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            intent.setPackage(null);
                            BuildActivity.this.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Nine seconds after onCreate the close button is made visible, so it cannot be used to
        // dismiss the screen before then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                close.setVisibility(View.VISIBLE);
            }
        }, 9000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the exact object returned by addValueEventListener, which stops further downloads
        // and listener replacements.
        this.ref.removeEventListener(this.listener);
    }
}
