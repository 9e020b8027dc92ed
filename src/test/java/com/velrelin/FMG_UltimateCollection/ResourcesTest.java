/*
 * Runs under Robolectric to check the packaged resources against the generated R classes: the
 * manifest's icon and banner, that every drawable and mipmap loads, and that every raw file opens.
 * A helper vets each class's ids before the tests use them.
 */
package com.velrelin.FMG_UltimateCollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    /**
     * Each field's id must resolve to package:type/field, with the type taken from the class's
     * simple name, e.g. drawable; the id one past the largest must throw NotFoundException, so
     * getResourceName finds nothing just beyond the listed ids.
     */
    private Field[] ids(Class<?> type) throws Exception {
        int last = 0;
        for (Field field : type.getFields()) {
            last = Math.max(last, field.getInt(null));
            assertEquals("com.velrelin.FMG_UltimateCollection:" + type.getSimpleName() + "/" + field.getName(),
                    resources.getResourceName(field.getInt(null)));
        }
        int next = last + 1;
        assertThrows(Resources.NotFoundException.class, () -> resources.getResourceName(next));
        return type.getFields();
    }

    @Test
    public void manifestGivesIconAndBanner() {
        assertEquals(R.mipmap.icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
    }

    @Test
    public void everyImageLoadsAsDrawable() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
            for (Field field : ids(type)) {
                assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
            }
        }
    }

    @Test
    public void everyRawFileOpens() throws Exception {
        for (Field field : ids(R.raw.class)) {
            // Closing at once only proves the stream opens; its contents are never read.
            resources.openRawResource(field.getInt(null)).close();
        }
    }
}
