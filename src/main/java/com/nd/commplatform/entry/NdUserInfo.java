/*
 * Stores a profile as independent string fields plus an NdSex. The birth date is split into year,
 * month and day strings. Province and city each keep a name and a separate code. None of these
 * values are checked against each other.
 */
package com.nd.commplatform.entry;
/**
 * The user's profile.
 */
public class NdUserInfo {
	/**
	 * Year, month and day are stored apart and unparsed; nothing here checks that they form a real
	 * date.
	 */
	private String birthYear;
	private String birthMonth;
	private String birthDay;
	/**
	 * Each region keeps a display name and a code in separate fields. A caller changing one must
	 * also set the other, since no setter links them.
	 */
	private String province;
	private String provinceCode;
	private String city;
	private String cityCode;
	private String nickName;
	private String realName;
	/**
	 * Null until setSex is called; NdSex.NULL is a different value from this null.
	 */
	private NdSex sex;
	private String checkSum;
	private String emotion;
	private String photoUrl;
	/**
	 * Held as a string, not a number.
	 */
	private String point;
	private String uin;

	public String getBirthYear() {
		return birthYear;
	}

	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}

	public String getBirthMonth() {
		return birthMonth;
	}

	public void setBirthMonth(String birthMonth) {
		this.birthMonth = birthMonth;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public NdSex getSex() {
		return sex;
	}

	public void setSex(NdSex sex) {
		this.sex = sex;
	}

	/**
	 * checkSum, emotion, photoUrl, point and uin have setters only in this class, so they are
	 * stored here but not read back.
	 */
	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public void setEmotion(String emotion) {
		this.emotion = emotion;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}
}
