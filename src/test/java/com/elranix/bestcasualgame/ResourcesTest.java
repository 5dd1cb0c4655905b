/*
 * Robolectric tests check that the manifest's label, icon, banner and theme, the Play services
 * metadata and the styleable attributes resolve to the expected resources, and that a plugin's R
 * classes mirror every field of the app's R classes; each test reads only the shared application
 * field.
 */
package com.elranix.bestcasualgame;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.PackageManager;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestUsesGameResources() {
        var info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()));
        assertArrayEquals(new int[] {R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector},
                new int[] {info.icon, info.banner, info.theme});
        assertNotNull(app.getDrawable(R.drawable.app_icon));
        assertNotNull(app.getDrawable(R.drawable.app_banner));
    }

    @Test
    public void playServicesResourcesResolve() throws Exception {
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.getInt("com.google.android.gms.version"));
        assertFalse(app.getString(R.string.common_google_play_services_unknown_issue).isEmpty());
        // The aspect-adjust attribute is given the entry name of the id, so the test also checks
        // that this name parses to enum value 2.
        var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, app.getResources().getResourceEntryName(R.id.adjust_height))
                .addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.circleCrop, "true").build(),
                R.styleable.LoadingImageView);
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }

    @Test
    public void pluginHoldsTheSameIds() throws Exception {
        // Class.forName and getField throw when the plugin lacks a nested class or field, which
        // fails the test.
        for (var type : R.class.getClasses()) {
            var plugin = Class.forName("com.adcolony.unitypluginpackage.R$" + type.getSimpleName());
            for (var f : type.getFields()) {
                // deepEquals is used because styleable fields hold int arrays; the fields are
                // static, hence the null receiver.
                assertTrue(Objects.deepEquals(f.get(null), plugin.getField(f.getName()).get(null)));
            }
        }
    }
}
