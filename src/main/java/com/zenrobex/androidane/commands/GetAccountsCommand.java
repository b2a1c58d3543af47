/*
 * Returns the names of the device's accounts of type com.google, joined with a pipe: accounts a
 * and b give "a|b", and no accounts give an empty string. Any Throwable leaves the result null.
 */
package com.zenrobex.androidane.commands;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetAccountsCommand implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;

		try {
			AccountManager manager = AccountManager.get(context.getActivity());
			Account[] accounts = manager.getAccountsByType("com.google");
			String accountStr = "";
			for (int i = 0; i < accounts.length; i++) {
				if (i > 0) {
					accountStr += "|";
				}
				accountStr += accounts[i].name;
			}
			
			result = FREObject.newObject(accountStr);
		} catch (Throwable ignored) {
		}

		return result;
	}	
}
