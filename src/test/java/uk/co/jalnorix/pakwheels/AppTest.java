/*
 * Loads the app in Robolectric's simulated Android runtime and checks its manifest and generated
 * resources: the package name, application icon and banner, the declared and requested C2D_MESSAGE
 * permission, and every drawable and raw resource ID.
 */
package uk.co.jalnorix.pakwheels;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Java initialises fields in declaration order, so this line can use the context set above.
	 */
	private final String name = context.getPackageName();

	@Test
	public void hostLoadsPackageIconAndBanner()
	{
		assertEquals("uk.co.jalnorix.pakwheels", name);
		ApplicationInfo app = context.getApplicationInfo();
		assertEquals(R.drawable.icon, app.icon);
		assertEquals(R.drawable.banner, app.banner);
	}

	@Test
	public void c2dMessageIsDeclaredWithSignatureAndRequested() throws Exception
	{
		PackageManager manager = context.getPackageManager();
		// Throws NameNotFoundException, failing the test, if the manifest does not declare this
		// permission.
		PermissionInfo permission = manager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(name, permission.packageName);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		String[] requested = manager.getPackageInfo(name, PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}

	@Test
	public void eachDrawableIdResolvesToItsDrawable() throws Exception
	{
		// Reads each public static int in the generated class through reflection, which is why
		// getInt takes null.
		for (Field field : R.drawable.class.getFields())
		{
			int id = field.getInt(null);
			// Resource names have the form package:type/entry, for example
			// uk.co.jalnorix.pakwheels:drawable/icon.
			assertEquals(name + ":drawable/" + field.getName(), context.getResources().getResourceName(id));
			assertNotNull(context.getDrawable(id));
		}
	}

	@Test
	public void eachRawIdOpensItsNonEmptyResource() throws Exception
	{
		for (Field field : R.raw.class.getFields())
		{
			int id = field.getInt(null);
			assertEquals(name + ":raw/" + field.getName(), context.getResources().getResourceName(id));
			// read() returns -1 at end of stream, so a result of 0 or more proves the resource
			// holds at least one byte.
			assertTrue(context.getResources().openRawResource(id).read() >= 0);
		}
	}
}
