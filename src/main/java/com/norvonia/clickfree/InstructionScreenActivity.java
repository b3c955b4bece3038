/*
 * The first-start screen: both buttons record that the first start is done, then replace this
 * screen with the main screen.
 */
package com.norvonia.clickfree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonia.clickfree.databinding.ThanksScreenFragmentLayoutBinding;
import com.norvonia.clickfree.util.SharedPreferencesManager;
import com.norvonia.clickfree.util.Util;

/**
 * The first-start screen: next and skip both end the first start and open the main screen.
 */
public class InstructionScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThanksScreenFragmentLayoutBinding binding = ThanksScreenFragmentLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nextButton.setOnClickListener(v -> openMain());
        binding.skipButton.setOnClickListener(v -> openMain());
    }

    private void openMain() {
        // The flag is stored before the main screen starts, so either button leaves the same state
        // behind.
        SharedPreferencesManager.getInstance(this).setFirstStartDone();
        startActivity(Util.getMainActivity(this));
        // Finishing takes this screen off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
