package cn.com.nd.mzorkbox.pojo;

import c.a.g;
import c.d.b.j;

import com.google.a.a.c_2;

import java.util.List;

/**
 * String fields start as "", so a new instance returns empty strings rather than null.
 */
public final class PlayerInfo {
    @c_2(a = "id")
    private String id = "";
    @c_2(a = "headIcon")
    private String headIcon = "";
    @c_2(a = "nickName")
    private String nickName = "";
    /**
     * The c_2 keys "isMan" and "isFriend" fill man and friend. Their getters are getMan and
     * getFriend.
     */
    @c_2(a = "isMan")
    private boolean man;
    @c_2(a = "country")
    private String country = "";
    @c_2(a = "province")
    private String province = "";
    @c_2(a = "city")
    private String city = "";
    @c_2(a = "gameAreaName")
    private String gameAreaName = "";
    @c_2(a = "gameServerName")
    private String gameServerName = "";
    @c_2(a = "gameNickName")
    private String gameNickName = "";
    @c_2(a = "constellation")
    private String constellation = "";
    @c_2(a = "level")
    private int level;
    @c_2(a = "age")
    private int age;
    /**
     * commentCount is a long, while level and age are ints.
     */
    @c_2(a = "commentCount")
    private long commentCount;
    /**
     * distance is kept as a String, not a number.
     */
    @c_2(a = "distance")
    private String distance = "";
    @c_2(a = "photo")
    private List<String> photo = g.a();
    @c_2(a = "mood")
    private String mood = "";
    @c_2(a = "isFriend")
    private boolean friend;
    @c_2(a = "medals")
    private List<? extends Medal> medals = g.a();

    public final int getAge() {
        return this.age;
    }

    public final String getCity() {
        return this.city;
    }

    public final long getCommentCount() {
        return this.commentCount;
    }

    public final String getConstellation() {
        return this.constellation;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final boolean getFriend() {
        return this.friend;
    }

    public final String getGameAreaName() {
        return this.gameAreaName;
    }

    public final String getGameNickName() {
        return this.gameNickName;
    }

    public final String getGameServerName() {
        return this.gameServerName;
    }

    public final String getHeadIcon() {
        return this.headIcon;
    }

    public final String getId() {
        return this.id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean getMan() {
        return this.man;
    }

    /**
     * Unchecked cast: the stored list object is returned as List<Medal>, not a copy.
     */
    public final List<Medal> getMedals() {
        return (List<Medal>) this.medals;
    }

    public final String getMood() {
        return this.mood;
    }

    public final String getNickName() {
        return this.nickName;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<String> getPhoto() {
        return this.photo;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setCity(String city) {
        j.b(city, "<set-?>");
        this.city = city;
    }

    public final void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public final void setConstellation(String constellation) {
        j.b(constellation, "<set-?>");
        this.constellation = constellation;
    }

    public final void setCountry(String country) {
        j.b(country, "<set-?>");
        this.country = country;
    }

    public final void setDistance(String distance) {
        j.b(distance, "<set-?>");
        this.distance = distance;
    }

    public final void setFriend(boolean friend) {
        this.friend = friend;
    }

    public final void setGameAreaName(String gameAreaName) {
        j.b(gameAreaName, "<set-?>");
        this.gameAreaName = gameAreaName;
    }

    public final void setGameNickName(String gameNickName) {
        j.b(gameNickName, "<set-?>");
        this.gameNickName = gameNickName;
    }

    public final void setGameServerName(String gameServerName) {
        j.b(gameServerName, "<set-?>");
        this.gameServerName = gameServerName;
    }

    public final void setHeadIcon(String headIcon) {
        j.b(headIcon, "<set-?>");
        this.headIcon = headIcon;
    }

    public final void setId(String id) {
        j.b(id, "<set-?>");
        this.id = id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMan(boolean man) {
        this.man = man;
    }

    public final void setMedals(List<? extends Medal> medals) {
        j.b(medals, "<set-?>");
        this.medals = medals;
    }

    public final void setMood(String mood) {
        j.b(mood, "<set-?>");
        this.mood = mood;
    }

    public final void setNickName(String nickName) {
        j.b(nickName, "<set-?>");
        this.nickName = nickName;
    }

    public final void setPhoto(List<String> photo) {
        j.b(photo, "<set-?>");
        this.photo = photo;
    }

    /**
     * Unlike the other String setters in this class, no j.b call comes before the assignment, so a
     * null passed here is stored as it is.
     */
    public final void setProvince(String province) {
        this.province = province;
    }
}
