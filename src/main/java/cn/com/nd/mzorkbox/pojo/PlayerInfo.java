/*
 * Profile of a player as Gson maps it from JSON. It covers identity and head icon, country,
 * province and city, game area, server and nickname, level, age, comment count, distance, photos,
 * mood, a friend flag and medals. Strings start empty and both lists start as Kotlin's shared
 * empty list, so an object whose JSON lacks those keys still gives non-null values. Most string
 * and list setters reject null through Intrinsics. The boolean JSON keys isMan and isFriend are
 * stored as man and friend.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PlayerInfo {
    @SerializedName("id")
    private String id = "";
    @SerializedName("headIcon")
    private String headIcon = "";
    @SerializedName("nickName")
    private String nickName = "";
    /**
     * The JSON key isMan fills this field, which getMan returns; a missing key leaves it false.
     */
    @SerializedName("isMan")
    private boolean man;
    @SerializedName("country")
    private String country = "";
    @SerializedName("province")
    private String province = "";
    @SerializedName("city")
    private String city = "";
    @SerializedName("gameAreaName")
    private String gameAreaName = "";
    @SerializedName("gameServerName")
    private String gameServerName = "";
    @SerializedName("gameNickName")
    private String gameNickName = "";
    @SerializedName("constellation")
    private String constellation = "";
    @SerializedName("level")
    private int level;
    @SerializedName("age")
    private int age;
    /**
     * Held as a long, so counts beyond the int range are kept.
     */
    @SerializedName("commentCount")
    private long commentCount;
    /**
     * Distance arrives as a string, not a number, so any formatting is whatever text the JSON
     * carries.
     */
    @SerializedName("distance")
    private String distance = "";
    /**
     * CollectionsKt.emptyList() is a read-only empty list, so calling add on the default throws
     * UnsupportedOperationException; pass a new list to setPhoto instead.
     */
    @SerializedName("photo")
    private List<String> photo = CollectionsKt.emptyList();
    @SerializedName("mood")
    private String mood = "";
    @SerializedName("isFriend")
    private boolean friend;
    /**
     * Declared with a wildcard so setMedals accepts a list of any Medal subtype. It starts as the
     * same read-only empty list as photo.
     */
    @SerializedName("medals")
    private List<? extends Medal> medals = CollectionsKt.emptyList();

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

    public final List<Medal> getMedals() {
        // Unchecked cast of the stored list to List<Medal>, returning the same object without
        // copying.
        return (List<Medal>) this.medals;
    }

    public final String getMood() {
        return this.mood;
    }

    public final String getNickName() {
        return this.nickName;
    }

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
        Intrinsics.checkParameterIsNotNull(city, "<set-?>");
        this.city = city;
    }

    public final void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public final void setConstellation(String constellation) {
        Intrinsics.checkParameterIsNotNull(constellation, "<set-?>");
        this.constellation = constellation;
    }

    public final void setCountry(String country) {
        Intrinsics.checkParameterIsNotNull(country, "<set-?>");
        this.country = country;
    }

    public final void setDistance(String distance) {
        Intrinsics.checkParameterIsNotNull(distance, "<set-?>");
        this.distance = distance;
    }

    public final void setFriend(boolean friend) {
        this.friend = friend;
    }

    public final void setGameAreaName(String gameAreaName) {
        Intrinsics.checkParameterIsNotNull(gameAreaName, "<set-?>");
        this.gameAreaName = gameAreaName;
    }

    public final void setGameNickName(String gameNickName) {
        Intrinsics.checkParameterIsNotNull(gameNickName, "<set-?>");
        this.gameNickName = gameNickName;
    }

    public final void setGameServerName(String gameServerName) {
        Intrinsics.checkParameterIsNotNull(gameServerName, "<set-?>");
        this.gameServerName = gameServerName;
    }

    public final void setHeadIcon(String headIcon) {
        Intrinsics.checkParameterIsNotNull(headIcon, "<set-?>");
        this.headIcon = headIcon;
    }

    public final void setId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMan(boolean man) {
        this.man = man;
    }

    public final void setMedals(List<? extends Medal> medals) {
        Intrinsics.checkParameterIsNotNull(medals, "<set-?>");
        this.medals = medals;
    }

    public final void setMood(String mood) {
        Intrinsics.checkParameterIsNotNull(mood, "<set-?>");
        this.mood = mood;
    }

    public final void setNickName(String nickName) {
        Intrinsics.checkParameterIsNotNull(nickName, "<set-?>");
        this.nickName = nickName;
    }

    public final void setPhoto(List<String> photo) {
        Intrinsics.checkParameterIsNotNull(photo, "<set-?>");
        this.photo = photo;
    }

    public final void setProvince(String province) {
        this.province = province;
    }
}
