// Stand-in for the account and pay SDK: the result observer that MainActivity implements.
package com.valnorix.androidsdk.interf;

public interface IKXResultObserver
{
	void startsResult(String startsResult);

	void loginResult(String loginResult);

	void logoutResult(String logoutResult);

	void addroleResult(String addroleResult);

	void iospayResult(String iospayResult);
}
