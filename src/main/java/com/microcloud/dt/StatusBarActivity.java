package com.microcloud.dt;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens. A FragmentActivity, so that ViewModelProviders and LiveData can take
 * a screen as their owner.
 */
public class StatusBarActivity extends FragmentActivity {
}
