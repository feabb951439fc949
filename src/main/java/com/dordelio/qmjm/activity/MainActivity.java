/*
 * Hosts the measure fragment in the content area, adding it only on a fresh start because after
 * recreation the fragment manager restores it.
 */
package com.dordelio.qmjm.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dordelio.qmjm.fragment.ClientMasterMeasureFragment;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new ClientMasterMeasureFragment()).commit();
        }
    }
}
