/*
 * Checks under Robolectric that hand-written resource id constants match the resource table the
 * app actually loads. For each nested class of a given class, every static field's value is looked
 * up as a resource id. The nested class's simple name must equal the resource type name, and the
 * field name must equal the entry name. The styleable arrays are skipped by that walk and are
 * instead compared element by element with arrays of attribute ids.
 */
package com.norvonia.clickfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The two R classes kept by hand in src/main/java name the resources the built table holds at their ids. */
@RunWith(RobolectricTestRunner.class)
public class HandKeptRTest {
    /**
     * Values are read with getInt(null), so every checked field must be a static int. An id that
     * the table does not hold makes Resources throw NotFoundException, and the test fails there.
     */
    private void check(Class<?> r) throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : r.getDeclaredClasses()) {
            // styleable holds int arrays, which getInt cannot read, so the tests below compare
            // those arrays directly instead.
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field field : type.getDeclaredFields()) {
                // Only static fields can be read without an instance, so any other field is passed
                // over.
                if (!Modifier.isStatic(field.getModifiers())) continue;
                int id = field.getInt(null);
                // The field name is used as the failure message, so a mismatch names the entry at
                // fault. For example, a field inside a nested class named color must hold an id
                // whose type name is color.
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                // Entry names may contain dots, which a Java field name cannot. A resource named
                // a.b is therefore expected behind a field named a_b.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void cardViewResourcesKeepTheirIds() throws Exception {
        check(androidx.cardview.R.class);
        // The comparison covers order as well as content: the two framework attributes come first,
        // then the card attributes. Reordering either side fails the test.
        assertArrayEquals(androidx.cardview.R.styleable.CardView, new int[]{
                android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
                R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
                R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom,
                R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop});
    }

    @Test
    public void roundCornerProgressBarResourcesKeepTheirIds() throws Exception {
        check(moe.dormetro.roundcornerprogressbar.R.class);
        // The library's styleable array must equal, element for element, the array of the same
        // name in this package's own R.
        assertArrayEquals(moe.dormetro.roundcornerprogressbar.R.styleable.RoundCornerProgressBar, R.styleable.RoundCornerProgressBar);
    }
}
