/*
 * Keeps an ordered in-memory list of Account objects and persists it to a private app file as a
 * JSON object of the form {"array": [...]}. The constructor loads the file once. Later add, remove
 * and clear calls change only memory, so saveAccounts must be called to write them back. Load and
 * save swallow I/O and JSON errors, so a missing or corrupt file simply yields an empty list.
 */
package com.nd.commplatform.account;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountManager {
	
	private Vector<Account> accounts;
	
	public AccountManager(Context context) {
		accounts = new Vector<Account>(11);
		loadAccounts(context);
	}
	
	/**
	 * Reads the whole stream into a buffer that grows by 1024 bytes each time it fills, then
	 * decodes only the first offset bytes as UTF-8. For example, 1500 bytes fill the first 1024,
	 * the buffer grows to 2048, offset ends at 1500, and the next read returns -1.
	 */
	private static String readStream(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int offset = 0;
		int byteCount = 0;
		while ((byteCount = inputStream.read(buffer, offset,
		buffer.length - offset)) != -1) {
			offset += byteCount;
			if (buffer.length == offset) {
				byte[] newBuff = new byte[buffer.length + 1024];
				System.arraycopy(buffer, 0, newBuff, 0, buffer.length);
				buffer = newBuff;
			}
		}
		return new String(buffer, 0, offset, "UTF-8");
	}
	
	/**
	 * An array entry that is not a JSON object makes getJSONObject throw, which stops parsing.
	 * Accounts added before that entry stay in the list.
	 */
	private void parseAccounts(JSONObject jsonObject) throws JSONException {
		JSONArray jsonArray = jsonObject.optJSONArray("array");
		if (jsonArray != null) {
			int count = jsonArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				Account account = new Account(obj);
				accounts.add(account);
			}
		}
	}
	
	private void loadAccounts(Context context) {
		String data = "";
		try {		
			// Clearing first means a failed load leaves an empty list rather than earlier entries.
			accounts.clear();
			
			FileInputStream inputStream = context.openFileInput("nd_pref_account_140211");
			data = readStream(inputStream);
			inputStream.close();
			
			JSONObject jsonObj = new JSONObject(data);
			parseAccounts(jsonObj);
		} catch (FileNotFoundException e) {
			// ignore
		} catch (IOException e) {
		} catch (JSONException e) {
		}
	}

	private JSONObject toJson() throws JSONException {
		JSONArray jsonArray = new JSONArray();
		for (Account account : accounts) {
			jsonArray.put(account.toJson());
		}

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("array", jsonArray);		
		return jsonObject;
	}

	public Account findAccount(String name) {
		for (Account account : accounts) {
			if (account.matchAccount(name) != null) {
				return account;
			}
		}
		
		return null;
	}

	/**
	 * Returns the live vector itself, so any change a caller makes through it changes this
	 * manager's state.
	 */
	public List<Account> getAccounts() {
		return accounts;
	}

	public void saveAccounts(Context context) {
		String data = "";
		try {
			// Serialising happens before the file is opened, so a JSONException skips the write
			// entirely.
			data = toJson().toString();		
			FileOutputStream fileStream =  
					context.openFileOutput("nd_pref_account_140211", Context.MODE_PRIVATE);
			fileStream.write(data.getBytes("UTF-8"));
			fileStream.close();
		} catch (FileNotFoundException e) {		
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
		}
	}

	public boolean removeAccount(Account account) {
		return accounts.remove(account);
	}
	
	/**
	 * Moves an existing account with the same name to index 0 with the new sign, so the front is
	 * always the most recently added. An empty or null name is rejected, and a null sign is stored
	 * as "".
	 */
	public boolean addAccount(String name, String sign) {
		if (!TextUtils.isEmpty(name)) {
			if (sign == null) {
				sign = "";
			}
			Account account = findAccount(name);
			if (account != null) {
				accounts.remove(account);
			}
			accounts.add(0, new Account(name, sign));			
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true only when there was something to clear, which lets callers skip a save when
	 * nothing changed.
	 */
	public boolean clearAccounts() {
		boolean isSuccess = accounts.size() != 0;
		accounts.clear();
		return isSuccess;
	}
	
	public boolean removeAccountByName(String name) {
		Account account = findAccount(name);
		if (account != null) {
			return accounts.remove(account);
		} else {
			return false;
		}
	}

}
