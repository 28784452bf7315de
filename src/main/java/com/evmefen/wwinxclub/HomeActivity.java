/*
 * Shows the home layout and wires its two buttons so that each starts its own screen, Cpa or
 * BuildActivity, through an explicit intent. Neither click calls finish, so the home screen stays
 * beneath the one it starts.
 */
package com.evmefen.wwinxclub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen: one button for each offer screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.buttonCpa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified this is needed because a plain this here would be the anonymous
                // listener, not a Context.
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, Cpa.class));
            }
        });
        findViewById(R.id.buttonBuild).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, BuildActivity.class));
            }
        });
    }
}
