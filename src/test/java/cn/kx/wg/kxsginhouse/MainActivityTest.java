/*
 * Robolectric tests that start the app's launcher activity, call its public methods with string
 * arguments and check the answer each call leaves as the newest log entry under the tag Unity.
 * Before each test, setup resolves the launcher from the manifest's launch intent and casts it to
 * MainActivity. The message helper requires that entry to begin with "SDKResponse.Message:
 * <prefix> is:" and parses the rest as JSON, whose fields are compared with the arguments passed
 * in.
 */
package cn.kx.wg.kxsginhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Kept uncast so launchIntentStartsMainActivity can check the real class that was built.
	 */
	private Activity started;
	private MainActivity activity;

	@Before
	public void startFromLauncher() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// Null if no activity declares the launcher category, which would make the next line
		// throw.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so the activity is fully
		// started before any test calls it.
		started = Robolectric.buildActivity(launcher, launch).setup().get();
		// If the launcher is another class, this cast throws in setup, so every test errors, not
		// only the class check.
		activity = (MainActivity) started;
	}

	/** The last message that reached SDKResponse.Message, checked for its prefix and read as JSON. */
	private static JSONObject message(String prefix) throws Exception
	{
		// Only the newest item is read, so the call under test must be the last to log; an empty
		// list makes get(-1) throw.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		String message = logs.get(logs.size() - 1).msg;
		// For prefix loginResult the head is "SDKResponse.Message: loginResult is:", and
		// everything after it must be one JSON object.
		String head = "SDKResponse.Message: " + prefix + " is:";
		// The whole logged message is the failure text, so a mismatch shows what actually arrived.
		assertTrue(message, message.startsWith(head));
		return new JSONObject(message.substring(head.length()));
	}

	@Test
	public void launchIntentStartsMainActivity()
	{
		assertEquals(MainActivity.class, started.getClass());
	}

	@Test
	public void initializeAnswersStartsResult() throws Exception
	{
		activity.initialize("1001", "1.0.3", "key-a", "extra-i");
		JSONObject answer = message("startsResult");
		assertEquals("1001", answer.getString("gameid"));
		assertEquals("key-a", answer.getString("appKey"));
		assertEquals("extra-i", answer.getString("extradata"));
	}

	@Test
	public void loginAnswersLoginResult() throws Exception
	{
		activity.login("7", "vip");
		JSONObject answer = message("loginResult");
		assertEquals("7", answer.getString("serverid"));
		assertEquals("vip", answer.getString("extradata"));
	}

	@Test
	public void logoutAnswersLogoutResult() throws Exception
	{
		activity.logout("u42", "8", "bye");
		JSONObject answer = message("logoutResult");
		assertEquals("u42", answer.getString("userid"));
		assertEquals("8", answer.getString("serverid"));
	}

	@Test
	public void addroleAnswersAddroleResult() throws Exception
	{
		activity.addrole("u42", "r9", "Hero", "8", "new");
		JSONObject answer = message("addroleResult");
		assertEquals("r9", answer.getString("roleid"));
		assertEquals("Hero", answer.getString("rolename"));
	}

	@Test
	public void iospayAnswersUnpaid() throws Exception
	{
		activity.iospay("u42", "r9", "CNY", "6", "item1", "Gems", "6.00", "60", "order-77", "appstore", "8", "x");
		JSONObject answer = message("iospayResult");
		assertEquals("order-77", answer.getString("orderid"));
		assertEquals("6", answer.getString("amount"));
		// The billing answer in this setup always reports unpaid, so a paid status would mean a
		// different SDK answered.
		assertEquals("unpaid", answer.getString("status"));
	}

	@Test
	public void platformpayAnswersUnpaidThroughPayObserver() throws Exception
	{
		activity.platformpay("u42", "r9", "8", "month card", "p");
		// This answer arrives through the platform-pay observer under its own prefix,
		// platformBillingResult.
		JSONObject answer = message("platformBillingResult");
		assertEquals("month card", answer.getString("remark"));
		assertEquals("unpaid", answer.getString("status"));
	}

	@Test
	public void weburlOpensTheUrl()
	{
		// In the stub ViewUtil, only initialize stores the context that weburl starts its activity
		// with.
		activity.initialize("1001", "1.0.3", "key-a", "");
		activity.weburl("u42", "1", "https://example.org/notice?id=3", "8");
		// Robolectric records the started intent rather than opening a browser; null here would
		// fail the next line with NullPointerException.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.org/notice?id=3", opened.getDataString());
	}
}
