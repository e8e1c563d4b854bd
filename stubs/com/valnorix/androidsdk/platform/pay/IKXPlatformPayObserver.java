// Stand-in for the account and pay SDK: the platform-pay observer that MainActivity implements.
package com.valnorix.androidsdk.platform.pay;

public interface IKXPlatformPayObserver
{
	void platformBillingResult(String result);
}
