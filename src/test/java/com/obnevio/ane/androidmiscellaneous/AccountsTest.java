/*
 * Checks getAccounts through AirHost with Robolectric's shadow AccountManager: only accounts of
 * type com.google are kept, and their names are joined with "|" in the order they were added.
 */
package com.obnevio.ane.androidmiscellaneous;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private AirHost host;

    @Before
    public void setUp() {
        host = new AirHost();
    }

    @Test
    public void getAccountsJoinsTheGoogleAccountNames() {
        AccountManager accounts = AccountManager.get(host.activity);
        shadowOf(accounts).addAccount(new Account("ann@gmail.com", "com.google"));
        // An account of another type, here com.example, must be left out of the result.
        shadowOf(accounts).addAccount(new Account("ann", "com.example"));
        shadowOf(accounts).addAccount(new Account("bob@gmail.com", "com.google"));
        assertEquals("ann@gmail.com|bob@gmail.com", host.call("getAccounts").getAsString());
    }

    @Test
    public void getAccountsWithNoneIsEmpty() {
        // With no accounts added, the function must return an empty string rather than null.
        assertEquals("", host.call("getAccounts").getAsString());
    }
}
