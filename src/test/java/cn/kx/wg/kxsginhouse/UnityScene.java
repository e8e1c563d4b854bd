package cn.kx.wg.kxsginhouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity scene's part. Starts the launcher activity from the manifest, then calls its
 * public methods by name with string arguments, as read from -Dcalls ("name|arg|arg;name|arg").
 * Not a test: run it with mvn -B -q test -Dtest=UnityScene -Dcalls="...".
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScene
{
	@Test
	public void play() throws Exception
	{
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			String[] parts = call.split("\\|", -1);
			Object[] args = new Object[parts.length - 1];
			System.arraycopy(parts, 1, args, 0, args.length);
			method(activity, parts[0], args.length).invoke(activity, args);
		}

		for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
				intent = shadowOf(activity).getNextStartedActivity()) {
			System.out.println("started intent: " + intent.getAction() + " " + intent.getDataString());
		}
	}

	private static Method method(Activity activity, String name, int arity) throws NoSuchMethodException
	{
		for (Method method : activity.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == arity) {
				return method;
			}
		}
		throw new NoSuchMethodException(name + " with " + arity + " string arguments");
	}
}
