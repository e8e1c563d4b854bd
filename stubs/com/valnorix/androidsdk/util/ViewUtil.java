// Stand-in for the account and pay SDK, a sign-in and billing service that is not rebuilt: only the
// members MainActivity calls. Each answer is a JSON object of the call's own arguments; the billing
// answers always say unpaid.
package com.valnorix.androidsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valnorix.androidsdk.interf.IKXResultObserver;
import com.valnorix.androidsdk.platform.pay.IKXPlatformPayObserver;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewUtil
{
	private static IKXResultObserver resultObserver;
	private static IKXPlatformPayObserver platformPayObserver;
	private static Context context;

	public static void registerIKSResultObserver(IKXResultObserver observer)
	{
		resultObserver = observer;
	}

	public static void regisgerIKXPlatformPayObserver(IKXPlatformPayObserver observer)
	{
		platformPayObserver = observer;
	}

	public static void initialize(Context ctx, String gameid, String appversion, String appKey, String extradata)
	{
		context = ctx;
		resultObserver.startsResult(answer("gameid,appversion,appKey,extradata", gameid, appversion, appKey, extradata));
	}

	public static void login(String serverid, String extradata)
	{
		resultObserver.loginResult(answer("serverid,extradata", serverid, extradata));
	}

	public static void logout(String userid, String serverid, String extradata)
	{
		resultObserver.logoutResult(answer("userid,serverid,extradata", userid, serverid, extradata));
	}

	public static void addrole(String userid, String roleid, String rolename, String serverid, String extradata)
	{
		resultObserver.addroleResult(answer("userid,roleid,rolename,serverid,extradata",
				userid, roleid, rolename, serverid, extradata));
	}

	public static void iospay(String userid, String roleid, String currency, String amount,
			String itemid, String itemname, String itemprice, String coin, String orderid,
			String channel, String serverid, String extradata)
	{
		resultObserver.iospayResult(answer(
				"userid,roleid,currency,amount,itemid,itemname,itemprice,coin,orderid,channel,serverid,extradata,status",
				userid, roleid, currency, amount, itemid, itemname, itemprice, coin, orderid, channel, serverid,
				extradata, "unpaid"));
	}

	public static void platformPay(String userid, String roleid, String serverid, String remark, String extradata)
	{
		platformPayObserver.platformBillingResult(answer("userid,roleid,serverid,remark,extradata,status",
				userid, roleid, serverid, remark, extradata, "unpaid"));
	}

	public static void weburl(String userid, String urltype, String url, String serverid)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	private static String answer(String names, String... values)
	{
		JSONObject answer = new JSONObject();
		String[] keys = names.split(",");
		try {
			for (int i = 0; i < keys.length; i++) {
				answer.put(keys[i], values[i]);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return answer.toString();
	}
}
