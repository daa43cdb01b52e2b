/*
 * Holds the current member's profile in a single enum instance. fetchMemberInfo zips the profile
 * and user-level responses and joins them with MemberLevelMapper. It then caches the result
 * through MemberInfoConsumer before subscribers receive it, and getMemberInfo returns that cache.
 */
package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.pojo.MemberInfo;
import cn.com.nd.mzorkbox.pojo.UserLevel;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import io.reactivex.Observable;

/**
 * 用户信息中心
 */
public enum MemberRepository {

    INSTANCE;

    private MemberInfo memberInfo;

    public Observable<MemberInfo> fetchMemberInfo() {
        return ApiClient.instance.getService().getProfile()
                .map(ResponseMapper.create())
                .zipWith(ApiClient.instance.getService().getUserLevel().map(ResponseMapper.create()), MemberLevelMapper.getInstance())
                .doOnNext(MemberInfoConsumer.create(this));
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setUserLevel(UserLevel userLevel) {
        // Needs a cached profile first. memberInfo stays null until fetchMemberInfo emits, so
        // calling this earlier throws NullPointerException.
        memberInfo.setUserLevel(userLevel);
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }
}
