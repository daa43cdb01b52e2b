/*
 * Extends BaseMemberInfo with seven fields bound to JSON keys: phoneNumber, realName, a UserLevel,
 * uin, head, a photo list and a Medal list. Accessors are plain: setters accept null, and getters
 * return the stored references, including the same List objects, so changing a returned list
 * changes this object.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberInfo extends BaseMemberInfo {
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("realName")
    private String realName;
    @SerializedName("userLevel")
    private UserLevel userLevel;
    @SerializedName("uin")
    private String uin;
    @SerializedName("head")
    private String head;
    /**
     * Null when the JSON lacks "photos"; an empty array gives an empty list instead.
     */
    @SerializedName("photos")
    private List<String> photos;
    /**
     * Each element is a Medal, which Gson builds with Medal's no-argument constructor.
     */
    @SerializedName("medals")
    private List<Medal> medals;

    public String getHead() {
        return this.head;
    }

    public List<Medal> getMedals() {
        return this.medals;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public List<String> getPhotos() {
        return this.photos;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getUin() {
        return this.uin;
    }

    public UserLevel getUserLevel() {
        return this.userLevel;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public void setUserLevel(UserLevel userLevel) {
        this.userLevel = userLevel;
    }
}
