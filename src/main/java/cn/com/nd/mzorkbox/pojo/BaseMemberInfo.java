package cn.com.nd.mzorkbox.pojo;

import com.google.a.a.c_2;

/**
 * role, gameArea and gameServer map to the game* keys, not to names that match the fields.
 */
public class BaseMemberInfo {
    @c_2(a = "nickName")
    private String nickName;
    @c_2(a = "isMan")
    private Boolean gender;
    @c_2(a = "province")
    private String province;
    @c_2(a = "city")
    private String city;
    @c_2(a = "mood")
    private String mood;
    @c_2(a = "birthday")
    private String birthday;
    @c_2(a = "gameNickName")
    private String role;
    @c_2(a = "gameAreaName")
    private String gameArea;
    @c_2(a = "gameServerName")
    private String gameServer;

    public BaseMemberInfo() {
    }

    /**
     * Copies every field from info, and info must not be null. The copied Strings and Boolean are
     * immutable, so later setter calls on either object don't affect the other.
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
