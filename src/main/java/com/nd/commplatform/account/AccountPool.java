/*
 * Gives static, process-wide access to one lazily created AccountManager and to a separate
 * in-memory list of at most five recent names. saveAccount and removeAccount update both lists and
 * persist the manager's accounts, while getSuggestions merges the two lists into name suggestions.
 * The recent-name list is never written to the file. It is filled by addRecent or from outside
 * through setRecentNames, which also sets the loaded flag that removeAccount and clearAll reset.
 */
package com.nd.commplatform.account;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AccountPool {
	
	private static ArrayList<String> recentNames = null;
	
	private static boolean loaded = false;
	
	private static AccountManager manager = null;
	/**
	 * The manager, and so the file read, is created only on the first call. Contexts passed on
	 * later calls are not used here.
	 */
	public static AccountManager getManager(Context context) {
		if (manager == null) {
			manager = new AccountManager(context);
		}
		return manager;
	}
	
	/**
	 * Builds at most count names in priority order: the typed name, then recent names, then saved
	 * account names, skipping the typed name and any duplicates. For example, with name "a",
	 * recent names ["b","a","c"], accounts ["c","d"] and count 3, the result is ["a","b","c"].
	 */
	public static List<String> getSuggestions(Context context, String name, boolean showSuggest, int count) {
		List<String> suggestions = new Vector<String>(count);
		
		if (!TextUtils.isEmpty(name)) {
			suggestions.add(name);
		}
		
		for (String sName : getRecentNames()) {
			if (sName.equals(name)) {
				continue;
			}
			
			suggestions.add(sName);
			if (suggestions.size() >= count) {
				return suggestions;
			}
		}
		
		List<Account> accounts = getManager(context).getAccounts();
		for(int i = 0; i < accounts.size(); ++i) {
			Account account = accounts.get(i);				
			
			if(account.getName().equals(name)) {
				continue;
			}
			
			boolean duplicated = false;
			for (String sugName : suggestions) {
				if (sugName.equals(account.getName())) {
					duplicated = true;
					break;
				}
			}
			
			if (!duplicated) {
				suggestions.add(account.getName());
				
				if (suggestions.size() >= count) {
					return suggestions;
				}
			}
		}

		return suggestions;
	}
	
	public static boolean isLoaded() {
		return loaded;
	}
	
	/**
	 * The name becomes the most recent entry before it is added to the front of the saved
	 * accounts. The while loop then keeps dropping index 5 until only the five front entries
	 * remain.
	 */
	public static boolean saveAccount(Context context, String name, String sign) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		
		addRecent(name);
		AccountManager accountManager = getManager(context);
		
		if (sign == null) {
			sign = "";
		}
		
		boolean isSuccess = accountManager.addAccount(name, sign);

		if (isSuccess) {
			accountManager.saveAccounts(context);
		}
		if (accountManager.getAccounts() != null && accountManager.getAccounts().size() > 5) {
			while (accountManager.getAccounts().size() > 5) {
				accountManager.removeAccount(accountManager.getAccounts().get(5)); 
			}
		}
		return isSuccess;
	}
	
	/**
	 * removeRecent decides whether the name also leaves the recent list. The file is rewritten
	 * only when an account was actually removed.
	 */
	public static boolean removeAccount(Context context, String name, boolean removeRecent) {
		loaded = false;
		if (!TextUtils.isEmpty(name)) {

			if (removeRecent) {
				removeRecent(name);
			}
			AccountManager accountManager = getManager(context);
			boolean isSuccess = accountManager.removeAccountByName(name);
			if (isSuccess) {
				accountManager.saveAccounts(context);
			}
			return isSuccess;
		} else {
			return false;
		}
	}
	
	public static List<String> getRecentNames() {
		if (recentNames == null) {
			recentNames = new ArrayList<String>();
		}
		return recentNames;
	}
	
	private static void removeRecent(String name) {
		int indexOf = indexOfRecent(name);
		if (indexOf >= 0) {
			recentNames.remove(indexOf);
		}
	}
	
	public static void setRecentNames(ArrayList<String> names) {
		if (recentNames == null) {
			recentNames = new ArrayList<String>();
		}
		recentNames.clear();
		recentNames.addAll(names);
		loaded = true;
	}
	
	public static boolean clearAll(Context context) {
		loaded = false;
		if (recentNames == null) {
			recentNames = new ArrayList<String>();
		}
		recentNames.clear();
		AccountManager accountManager = getManager(context);
		boolean isSuccess = accountManager.clearAccounts();
		
		if (isSuccess) {
			accountManager.saveAccounts(context);
		}
		return isSuccess;
	}
	
	/**
	 * Returns the index of the first exact match, or -1. Callers check for an empty name first,
	 * because a null name would throw on equals.
	 */
	private static int indexOfRecent(String name) {
		if (recentNames == null) {
			recentNames = new ArrayList<String>();
		}
		int index = -1;
		int indexOfMatch = -1;
		boolean hasName = false;
		for (String n : recentNames) {
			index++;
			if (name.equals(n)) {
				indexOfMatch = index;
				hasName = true;
				break;
			}
		}
		return hasName ? indexOfMatch : -1;
	}
	
	/**
	 * Moves the name to index 0, or inserts it there, and caps the list at five entries, so a
	 * sixth distinct name pushes out the oldest.
	 */
	private static void addRecent(String name) {
		int indexOf = indexOfRecent(name);
		
		if (indexOf >= 0) {
			recentNames.remove(indexOf);
		}
		
		recentNames.add(0, name);
		
		if (recentNames.size() > 5) {
			while (recentNames.size() > 5) {
				recentNames.remove(5);
			}
		}
	}
}
