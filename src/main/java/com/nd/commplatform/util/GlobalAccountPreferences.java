/*
 * Stores one account's login preferences in a file under external storage: user name, auto-login
 * sign, two flags, SIM serial, a mark time and a third-platform type and id. load() reads a JSON
 * file if one exists and otherwise parses an older XML file at the same base path. save() always
 * writes JSON, so the JSON file takes precedence from the first save on. Only the user name and
 * auto-login sign are encrypted. The static mark-time helpers use the instance with a null account
 * name, which maps to config.xml. Callers should call load() before save(), or fields not set
 * since construction are written back as defaults.
 */
package com.nd.commplatform.util;

import lib.crypto.codec.util.SymmetricCipher;
import lib.crypto.codec.util.TextCodec;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GlobalAccountPreferences {

	protected String accountName;
	protected int thirdPlatformType;
	protected String thirdPlatformId;
	protected String userName;
	protected String autoLoginSign;
	protected boolean autoLogin;
	protected boolean savePassword;
	protected String simNum;		//SIM卡序列号
	/**
	 * Milliseconds from System.currentTimeMillis(); 0 means no mark has been saved.
	 */
	protected long markTime;
	
	/**
	 * A null accountName selects the shared file name config.xml. The defaults set here match the
	 * fallbacks used when reading.
	 */
	public GlobalAccountPreferences( String accountName ) {
		this.accountName = accountName;
		thirdPlatformType = 0;
		thirdPlatformId = "";
		userName = "";
		autoLoginSign = "";
		autoLogin = false;
		savePassword = false;
		simNum = "";
		markTime = 0;
	}

	// Reads the whole stream as UTF-8 text, growing the buffer as needed
	private static String readStream(InputStream in)
			throws IOException {
		byte[] buffer = new byte[1024];
		int length = 0;
		while (true) {
			int read = in.read(buffer, length, buffer.length - length);
			if (read == -1) {
				break;
			}
			length += read;
			// The buffer grows only when it is full, so the next read always has room. For a
			// 1500-byte file, reads fill 1024 bytes, the buffer grows to 2048, and a later read
			// adds 476.
			if (buffer.length == length) {
				byte[] larger = new byte[buffer.length + 1024];
				System.arraycopy(buffer, 0, larger, 0, buffer.length);
				buffer = larger;
			}
		}
		return new String(buffer, 0, length, "UTF-8");
	}
	
	public static void saveMarkTime(){
		// Loading first keeps the other stored fields, because save() rewrites the whole file.
		GlobalAccountPreferences gap = new GlobalAccountPreferences(null);
		gap.load();
		gap.markTime = System.currentTimeMillis();
		gap.save();
	}
	
	// True when the stored mark time is more than one day in the past
	public static boolean isMarkTimeExpired(){
		boolean bool = false;
		
		GlobalAccountPreferences gap = new GlobalAccountPreferences(null);
		gap.load();
		
		long time = 0;
		// A mark time of 0 is never expired, and neither is a stored time later than the clock.
		if (0 != (time = gap.markTime)) {
			long cTime = System.currentTimeMillis();
			if (cTime > time) {
				// 86,400,000 ms. A mark at 1,000 with the clock at 86,401,001 differs by
				// 86,400,001, so it is expired; exactly one day is not.
				if ((cTime - time) > (24 * 60 * 60 * 1000)) {
					bool = true;
				}
			}
		}
		
		return bool;
	}
	
	/**
	 * Empty or null input, and any cipher failure, both give "", so a failed value is stored
	 * blank. The bytes come from the platform default charset.
	 */
	private static String encrypt(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		SymmetricCipher cipher = new SymmetricCipher( "PREFERENCES_CIPHER_KEY" );
		try {
			String hexs = TextCodec.encode(cipher.encrypt(text.getBytes()));
			return hexs;
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Returns "" for empty input or any failure, so a corrupt stored value reads back as empty.
	 */
	private static String decrypt(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		SymmetricCipher cipher = new SymmetricCipher( "PREFERENCES_CIPHER_KEY" );
		try {
			String str = new String(cipher.decrypt(TextCodec.decode(text)));
			return str;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private boolean writeJsonFile() {
		boolean bool = false;
		// Nothing is written unless external storage reports "mounted"; in that case the method
		// returns false.
		if (Environment.getExternalStorageState().equals("mounted")) {
			String path = getJsonPath();
			try {
				JSONObject json = new JSONObject();
				// Only userName and autoLoginSign are encrypted; the other fields are stored as
				// plain JSON values.
				json.put("userName", encrypt(userName));
				json.put("autoLoginSign",
						encrypt(autoLoginSign));
				json.put("autoLogin", autoLogin);
				json.put("isSavePassword", savePassword);
				json.put("simNum", simNum);
				json.put("markTime", markTime);
				json.put("thirdPlatformType", thirdPlatformType);
				json.put("thirdPlatformId", thirdPlatformId);
				// The whole file is replaced on every save.
				FileOutputStream out = new FileOutputStream(path);
				out.write(json.toString().getBytes("UTF-8"));
				out.close();
				bool = true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return bool;
	}

	private boolean readJsonFile() {
		boolean bool = false;
		if (Environment.getExternalStorageState().equals("mounted")) {
			String path = getJsonPath();
			File file = new File(path);
			if (file.exists()) {
				try {
					FileInputStream in = new FileInputStream(file);
					String content = readStream(in);
					in.close();
					JSONObject json = new JSONObject(content);
					// Missing keys fall back to the constructor defaults; the two encrypted
					// strings are read first and then decrypted in place.
					this.userName = json.optString("userName", "");
					this.userName = decrypt(userName);
					this.autoLoginSign = json.optString("autoLoginSign", "");
					this.autoLoginSign = decrypt(autoLoginSign);
					this.autoLogin = json.optBoolean("autoLogin", false);
					this.savePassword = json.optBoolean("isSavePassword", false);
					this.simNum = json.optString("simNum", "");
					this.markTime = json.optLong("markTime", 0);
					this.thirdPlatformType = json.optInt("thirdPlatformType", 0);
					this.thirdPlatformId = json.optString("thirdPlatformId", "");
					bool = true;
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bool;
	}
	

	private boolean loadFromXml() {
		return parseXmlFile();
	}

	/**
	 * Walks the pull-parser events and, for each recognised start tag, takes its text content. Tag
	 * names match case-insensitively, and unknown tags are ignored.
	 */
	private boolean parseXmlFile() {
		boolean bool = false;
		if (Environment.getExternalStorageState().equals("mounted")) {
			String path = getConfigPath();
			File file = new File(path);
			if (file.exists()) {
				try {
					FileInputStream in = new FileInputStream(file);
					XmlPullParser parser = Xml.newPullParser();
					parser.setInput(in, "UTF-8");
					int eventType = parser.getEventType();
					// 1 = END_DOCUMENT, 2 = START_TAG
					while( eventType != 1 ) {
						switch (eventType) {
						case 2:
							String tag = parser.getName();
							// userName is URL-decoded, but autoLoginSign is taken as written and
							// not decrypted.
							if (tag.equalsIgnoreCase("userName"))
								userName = URLDecoder
										.decode(parser.nextText());
							else if (tag.equalsIgnoreCase("autoLoginSign"))
								autoLoginSign = parser.nextText();
							else if (tag.equalsIgnoreCase("autoLogin")) {
								String value = parser.nextText();
								// An empty value or "0" gives false; any other text, such as "1"
								// or "true", gives true.
								autoLogin = ((0 == value.length())
										|| (value.equalsIgnoreCase("0")) ? false
										: true);
							} else if (tag.equalsIgnoreCase("isSavePassword")) {
								String value = parser.nextText();
								savePassword = ((0 == value.length())
										|| (value.equalsIgnoreCase("0")) ? false
										: true);
							} else if (tag.equalsIgnoreCase("simNum")) {
								simNum = parser.nextText();
							} else if (tag.equalsIgnoreCase("markTime")) {
								String value = parser.nextText();
								// Non-numeric text throws NumberFormatException, which neither
								// handler catches, so it propagates out of load().
								markTime = ((0 == value.length()) ? 0 : Long.parseLong(value));
							} else if (tag.equalsIgnoreCase("thirdPlatformType")) {
								String value = parser.nextText();
								thirdPlatformType = ((0 == value.length()) ? 0 : Integer.parseInt(value));
							} else if (tag.equalsIgnoreCase("thirdPlatformId")) {
								thirdPlatformId = parser.nextText();
							}
							break;
						}
					eventType = parser.next();
					}
					in.close();
					bool = true;
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bool;
	}
	

	private String getConfigPath() {
		String root = Environment.getExternalStorageDirectory()
				.getPath();
		// Falls back to "/sdcard" when the storage path is empty.
		if ((root == null) || (root.equals(""))) {
			root = "/sdcard";
		}
		File dir = new File(
				root + File.separator
						+ "sdkplatform_data"
						+ "/preference");
		// mkdirs runs on every path lookup; it logs false when the directory already exists.
		Log.d("getPath", "mkdirs:" + dir.mkdirs());
		
		// Account "abc" gives <root>/sdkplatform_data/preference/abc; a null account gives
		// .../preference/config.xml.
		String result = dir.getPath()
				+ File.separator
				+ (accountName == null ? "config.xml" : accountName);
		
		return result;
	}

	private String getJsonPath() {
		// The JSON name appends ".json" to the XML name, for example config.xml.json.
		String path = getConfigPath() + ".json";
		return path;
	}

	// Prefers the JSON file and falls back to the legacy XML file
	public boolean load(){
		String path = getJsonPath();
		// Only the existence of the JSON file decides the source. If the JSON file exists but
		// cannot be read, the result is false and the XML file is not tried.
		if (new File(path).exists()) {
			return readJsonFile();
		}
		return loadFromXml();
	}
	
	/**
	 * Setters only change memory and always return true; nothing is stored until save().
	 */
	public boolean setThirdPlatformType(int thirdPlatformType){
		this.thirdPlatformType = thirdPlatformType;
		return true;
	}
	
	public boolean setThirdPlatformId(String thirdPlatformId){
		this.thirdPlatformId = thirdPlatformId;
		return true;
	}
	
	public boolean setAutoLogin(boolean bool){
		this.autoLogin = bool;
		return true;
	}

	public boolean save(){
		return writeJsonFile();
	}
	
	public boolean setUserName(String userName) {
		this.userName = userName;
		return true;
	}

	public boolean setSavePassword(boolean savePassword) {
		this.savePassword = savePassword;
		return true;
	}

	public boolean setAutoLoginSign(String autoLoginSign) {
		this.autoLoginSign = autoLoginSign;
		return true;
	}
	
	public boolean setSimNum(String simNum) {
		this.simNum = simNum;
		return true;
	}
	
	public int getThirdPlatformType() {
		return this.thirdPlatformType;
	}
	
	public String getThirdPlatformId() {
		return this.thirdPlatformId;
	}
	
	public String getUserName() {
		return this.userName;
	}

	public String getAutoLoginSign() {
		return this.autoLoginSign;
	}

	public boolean isAutoLogin() {
		return this.autoLogin;
	}

	public boolean isSavePassword() {
		return this.savePassword;
	}
	
	public String getSimNum() {
		return simNum;
	}
}
