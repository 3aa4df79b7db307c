/*
 * Starts a generic host activity for one fragment chosen at run time. start and startForResult
 * build the intent through newIntent, which stores the fragment's class name and its argument
 * bundle as extras; onCreate later rebuilds that fragment with createFragment and adds it to the
 * container.
 */
package com.soltevel.customer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.soltevel.customer.R;

/**
 * Hosts one fragment, named by class with its arguments in the intent.
 */
public class SingleFragmentActivity extends FragmentActivity {

    /**
     * Both keys are written by newIntent and read by createFragment, so the two must stay in step.
     */
    static final String EXTRA_FRAGMENT = "fragment";
    static final String EXTRA_ARGUMENTS = "arguments";

    public static void start(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        start(context, fragmentClass, args, 0);
    }

    public static void start(Context context, Class<? extends Fragment> fragmentClass, Bundle args, int intentFlags) {
        Intent intent = newIntent(context, fragmentClass, args);
        // addFlags ORs the bits in, so the default of 0 leaves the intent's flags unchanged.
        intent.addFlags(intentFlags);
        context.startActivity(intent);
    }

    /**
     * The result comes back to from.onActivityResult.
     */
    public static void startForResult(Fragment from, Class<? extends Fragment> fragmentClass, Bundle args, int requestCode) {
        // getActivity supplies the context, so the fragment must be attached when this is called.
        from.startActivityForResult(newIntent(from.getActivity(), fragmentClass, args), requestCode);
    }

    static Intent newIntent(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        // Only the class name travels; createFragment rebuilds the fragment by reflection, so it
        // needs a public no-argument constructor.
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
        intent.putExtra(EXTRA_ARGUMENTS, args);
        return intent;
    }

    /**
     * The fragment this activity shows; subclasses build theirs from their own extras.
     */
    protected Fragment createFragment() {
        return Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT), getIntent().getBundleExtra(EXTRA_ARGUMENTS));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // After a restore the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }
}
