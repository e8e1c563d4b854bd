package cn.kx.wg.kxsginhouse;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.valnorix.androidsdk.interf.IKXResultObserver;
import com.valnorix.androidsdk.platform.pay.IKXPlatformPayObserver;
import com.valnorix.androidsdk.util.ViewUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Bridge between the Unity scene and the SDK. Unity calls the public methods, and the SDK reports
 * back through the observer callbacks below.
 */
public class MainActivity extends UnityPlayerActivity implements 
						IKXResultObserver, IKXPlatformPayObserver
{
	Context mContext = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The observer registrations below run on every onCreate, so a recreated activity
		// registers itself again.
		super.onCreate(savedInstanceState);
		mContext = this;
		//参数为Activity
		ViewUtil.registerIKSResultObserver(this);
		ViewUtil.regisgerIKXPlatformPayObserver(this);
	}
	
	/**
	 * 初始化
	 * @param gameid
	 * @param appversion
	 */
	public void initialize(String gameid, String appversion, String appKey, String extradata)
	{
		// Passes this activity as the Context the SDK works with.
		ViewUtil.initialize(this, gameid, appversion, appKey, extradata);
	}
	
	/**
	 * 登录
	 * @param serverid
	 * @param extradata
	 */
	public void login(String serverid, String extradata)
	{
		ViewUtil.login(serverid, extradata);
	}
	
	/**
	 * 注销
	 * @param userid
	 * @param serverid
	 * @param extradata
	 */
	public void logout(String userid, String serverid, String extradata)	
	{
		ViewUtil.logout(userid, serverid, extradata);
	}
	
	/**
	 * 新建角色
	 * @param userid
	 * @param roleid
	 * @param rolename
	 * @param serverid
	 * @param extradata
	 */
	public void addrole(String userid, String roleid, String rolename,String serverid, String extradata)
	{
		ViewUtil.addrole(userid, roleid, rolename, serverid, extradata);
	}
	
	/**
	 * iosPay(appstore)
	 * @param userid
	 * @param roleid
	 * @param currency
	 * @param amount
	 * @param itemid
	 * @param itemname
	 * @param itemprice
	 * @param coin
	 * @param orderid
	 * @param channel
	 * @param serverid
	 * @param extradata
	 */
	public void iospay(String userid, String roleid, String currency, String amount, 
			String itemid, String itemname, String itemprice, String coin, String orderid, 
			String channel, String serverid, String extradata)
	{
		ViewUtil.iospay(userid, roleid, currency, amount, itemid, itemname, itemprice, coin, orderid, channel, serverid, extradata);
	}
	
	public void weburl(String userid, String urltype, String url, String serverid)
	{
		ViewUtil.weburl(userid, urltype, url, serverid);
	}
	
	/**
	 * 平台联运支付
	 * @param userid
	 * @param roleid
	 * @param serverid
	 * @param remark
	 * @param extradata
	 */
	public void platformpay(String userid, String roleid, String serverid, String remark, String extradata){
		Log.i("info", "goes to platform() success."+userid+","+roleid+","+serverid+","+remark+","+extradata+".");
		ViewUtil.platformPay(userid, roleid, serverid, remark, extradata);
	}
	
	/**
	 * 初始化
	 * 调用unity函数
	 */
	public void startsResult(String startsResult)
	{
		// Every result goes to the same object "SDKResponse" and method "Message", so the text
		// before the result is all that tells callbacks apart. Keep each prefix distinct. A null
		// result arrives as "startsResult is:null" through string concatenation.
		UnityPlayer.UnitySendMessage("SDKResponse", "Message", "startsResult is:"+startsResult);			
	}

	/**
	 * 登录回调
	 * 调用unity函数
	 */
	public void loginResult(String loginResult)
	{	
		UnityPlayer.UnitySendMessage("SDKResponse", "Message", "loginResult is:"+loginResult);			
	}

	/**
	 * 注销回调
	 * 调用unity函数
	 */
	public void logoutResult(String logoutResult)
	{
		UnityPlayer.UnitySendMessage("SDKResponse", "Message", "logoutResult is:"+logoutResult);			
	}

	/**
	 * 新建角色回调
	 * 调用unity函数
	 */
	public void addroleResult(String addroleResult)
	{
		UnityPlayer.UnitySendMessage("SDKResponse", "Message", "addroleResult is:"+addroleResult);			
	}
	
	/**
	 * 支付回调
	 * 调用unity函数
	 */
	public void iospayResult(String iospayResult)
	{
		UnityPlayer.UnitySendMessage("SDKResponse", "Message", "iospayResult is:"+iospayResult);			
	}
	
	/**
	 * 平台联运支付回调
	 * 调用unity函数
	 */
	public void platformBillingResult(String result){
		Log.i("info", "goes to platformBillingResult() success."+result);
		// Uses the same channel as the other results and is told apart only by the
		// "platformBillingResult is:" prefix.
		UnityPlayer.UnitySendMessage("SDKResponse", "Message", "platformBillingResult is:"+result);
	}

}
