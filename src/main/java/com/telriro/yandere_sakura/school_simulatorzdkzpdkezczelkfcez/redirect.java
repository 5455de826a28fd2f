/*
 * Shows a screen whose only button passes SharedState.redirectPackage to
 * ActivityNavigator.openTarget when tapped.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d.ActivityNavigator;

public class redirect extends AppCompatActivity {
    Button customButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a view with id customButton, which is looked up below.
        setContentView(R.layout.activity_redirect);
        getSupportActionBar().hide();

        customButton = findViewById(R.id.customButton);
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SharedState.redirectPackage is read at tap time, so a value set after onCreate is
                // still used.
                ActivityNavigator.openTarget(redirect.this, SharedState.redirectPackage);
            }
        });
    }
}
