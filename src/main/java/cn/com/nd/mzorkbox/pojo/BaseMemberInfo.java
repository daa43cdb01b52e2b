/*
 * Gson model of a member's public profile: nickname, gender, location, mood, birthday, and in-game
 * role, area and server. It can be copied field by field and edited through plain setters that
 * accept null.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public class BaseMemberInfo {
    @SerializedName("nickName")
    private String nickName;
    /**
     * gender is a nullable Boolean read from "isMan", so an absent value stays distinct from
     * false.
     */
    @SerializedName("isMan")
    private Boolean gender;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("mood")
    private String mood;
    @SerializedName("birthday")
    private String birthday;
    /**
     * role, gameArea and gameServer come from the "gameNickName", "gameAreaName" and
     * "gameServerName" keys.
     */
    @SerializedName("gameNickName")
    private String role;
    @SerializedName("gameAreaName")
    private String gameArea;
    @SerializedName("gameServerName")
    private String gameServer;

    public BaseMemberInfo() {
    }

    /**
     * Copies every field of info into a new object. The values are Strings and a Boolean, which
     * are immutable, so later setter calls on either object leave the other unchanged. A null info
     * throws NullPointerException.
     */
    public BaseMemberInfo(BaseMemberInfo info) {
        nickName = info.nickName;
        gender = info.gender;
        province = info.province;
        city = info.city;
        mood = info.mood;
        birthday = info.birthday;
        role = info.role;
        gameArea = info.gameArea;
        gameServer = info.gameServer;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getGameArea() {
        return gameArea;
    }

    public String getGameServer() {
        return gameServer;
    }

    public Boolean getGender() {
        return gender;
    }

    public String getMood() {
        return mood;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
    }

    public String getRole() {
        return role;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
