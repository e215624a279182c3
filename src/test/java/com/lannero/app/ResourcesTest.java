/*
 * Runs under Robolectric against the app's compiled resources and manifest, checking that every
 * generated R id maps back to a resource of the same type and name, and that the installed app's
 * label, icon, theme and splash background match their resources.
 */
package com.lannero.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdOfRResolvesToItsResource() throws Exception {
    Resources resources = context.getResources();
    // Each nested class of R names a resource type, and its field names swap the entry's dots for
    // underscores, so entry Theme.App.SplashScreen appears as field Theme_App_SplashScreen.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void hostSeesTheAppAsItsManifestSays() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(context.getString(R.string.app_name),
        info.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);

    // Wrapping the context in the splash theme makes the attribute resolve through that style; the
    // default 0 means a missing attribute passes only if the color itself is 0.
    TypedArray splash = new ContextThemeWrapper(context, R.style.Theme_App_SplashScreen)
        .obtainStyledAttributes(new int[] {android.R.attr.windowSplashScreenBackground});
    assertEquals(context.getColor(R.color.splashscreen_background), splash.getColor(0, 0));
    splash.recycle();
  }
}
