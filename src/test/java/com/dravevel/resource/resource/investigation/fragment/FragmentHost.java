/*
 * Lets a test run one fragment alone. open launches this activity with the fragment's class name
 * as an extra. onCreate builds the fragment reflectively inside a FrameLayout with a generated id
 * and commits it synchronously. open then fetches the fragment back by the shared tag. Because
 * commitNow runs inside onCreate, the fragment already has its view when open returns.
 */
package com.dravevel.resource.resource.investigation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import apphost.AppHost;

/** Test set-up: a bare screen holding one fragment, for the fragments no screen of the app hosts. */
public class FragmentHost extends AppCompatActivity {

    static final String FRAGMENT = "fragment";

    public static Fragment open(AppHost host, Class<? extends Fragment> cls) {
        Activity a = host.launch(new Intent(RuntimeEnvironment.getApplication(), FragmentHost.class).putExtra(FRAGMENT, cls.getName()));
        return ((FragmentHost) a).getSupportFragmentManager().findFragmentByTag(FRAGMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        try {
            // The fragment class needs a public no-argument constructor; otherwise the reflective
            // failure is rethrown as IllegalStateException.
            Fragment f = (Fragment) Class.forName(getIntent().getStringExtra(FRAGMENT)).getConstructor().newInstance();
            getSupportFragmentManager().beginTransaction().add(container.getId(), f, FRAGMENT).commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
