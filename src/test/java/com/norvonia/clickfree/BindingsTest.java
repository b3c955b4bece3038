/*
 * Finds every generated view binding class in the databinding package folder on the test
 * classpath, calls each one's static inflate(LayoutInflater) by reflection with an inflater from a
 * themed activity, and checks that each gives a root view.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Objects;

/** Every view binding in the build inflates its layout: each id is there with the class the binding casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The app theme is set before any inflate so that layouts reading theme attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme);
        File dir = new File(ViewBinding.class.getResource("/com/norvonia/clickfree/databinding").toURI());
        int count = 0;
        for (String name : Objects.requireNonNull(dir.list())) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.norvonia.clickfree.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, LayoutInflater.from(activity));
            assertNotNull(name, binding.getRoot());
            count++;
        }
        // Guards against an empty or misnamed folder, which would let the loop pass without
        // checking anything.
        assertTrue(count > 0);
    }
}
