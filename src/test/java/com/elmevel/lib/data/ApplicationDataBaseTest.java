/*
 * Checks that values saved through ApplicationData can be read back from a newly obtained
 * instance, and that they all sit in one private preferences file.
 */
package com.elmevel.lib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.elmevel.BloodTestFree.AppTest;
import com.elmevel.BloodTestFree.ApplicationData;

import org.junit.Test;

/** Values that ApplicationData keeps through ApplicationDataBase, in one preferences file. */
public class ApplicationDataBaseTest extends AppTest {

    @Test
    public void valuesAreStoredInTheAppsPreferencesFile() throws Exception {
        ApplicationData data = ApplicationData.getInstance(app);
        data.saveFloat(2.5f, "float");
        data.saveString("text", "string");
        data.saveInt(4, "int");
        data.setSounds(false);
        data.setNumberOfTimesApplicationLaunched(0);

        // Resetting before calling getInstance again means the loads below use a new instance, not
        // the one that did the saves.
        reset(ApplicationData.class);
        data = ApplicationData.getInstance(app);
        assertEquals(2.5f, data.loadFloat("float", 0f), 0f);
        assertEquals("text", data.loadString("string", null));
        assertEquals(4, data.loadInt("int", 0));
        // A key that was never saved returns the given default.
        assertEquals("fallback", data.loadString("absent", "fallback"));
        assertFalse(data.getSounds());
        assertEquals(0, data.getNumberOfTimesApplicationLaunched());
        // This counts every key in the file, so any extra key written by these setters fails the
        // test.
        assertEquals(4, app.getSharedPreferences("Blood Test Free_application_data_filename", Context.MODE_PRIVATE).getAll().size());
    }
}
