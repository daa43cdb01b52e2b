/*
 * Wraps two lists filled by Gson: NewFriendInfo entries under the key newFriend and
 * RecommendFriendInfo entries under recommendFriend. Both fields start null. The getters throw
 * UninitializedPropertyAccessException instead of returning null, so a response missing either key
 * fails on the first read rather than later. The setters reject null, so once set through them, a
 * list can be read safely.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.entity.NewFriendInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NewFriend {
    @SerializedName("newFriend")
    public List<? extends NewFriendInfo> newFriendInfos;
    @SerializedName("recommendFriend")
    public List<RecommendFriendInfo> recommendFriendInfos;

    public final List<NewFriendInfo> getNewFriendInfos() {
        List<? extends NewFriendInfo> list = this.newFriendInfos;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newFriendInfos");
        }
        // The wildcard list is cast to a plain List<NewFriendInfo> for callers; the cast is
        // unchecked and hands back the same list object.
        return (List<NewFriendInfo>) list;
    }

    public final List<RecommendFriendInfo> getRecommendFriendInfos() {
        List<RecommendFriendInfo> list = this.recommendFriendInfos;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recommendFriendInfos");
        }
        return list;
    }

    public final void setNewFriendInfos(List<? extends NewFriendInfo> newFriendInfos) {
        Intrinsics.checkParameterIsNotNull(newFriendInfos, "<set-?>");
        this.newFriendInfos = newFriendInfos;
    }

    public final void setRecommendFriendInfos(List<RecommendFriendInfo> recommendFriendInfos) {
        Intrinsics.checkParameterIsNotNull(recommendFriendInfos, "<set-?>");
        this.recommendFriendInfos = recommendFriendInfos;
    }
}
