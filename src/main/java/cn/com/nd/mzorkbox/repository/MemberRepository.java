package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.pojo.MemberInfo;
import cn.com.nd.mzorkbox.pojo.UserLevel;
import cn.com.nd.mzorkbox.rx.ResponseMapper;

import io.a.h_2;

/**
 * 用户信息中心
 */
public enum MemberRepository {

    INSTANCE;

    private MemberInfo memberInfo;

    /**
     * The member info and user level responses are merged by MemberLevelMapper, then
     * MemberInfoConsumer stores the merged result on this instance.
     */
    public h_2<MemberInfo> fetchMemberInfo() {
        return ApiClient.Holder.getService().memberInfo()
                .b(ResponseMapper.create())
                .a(ApiClient.Holder.getService().userLevel().b(ResponseMapper.create()), MemberLevelMapper.getInstance())
                .b(MemberInfoConsumer.create(this));
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    /**
     * Requires setMemberInfo first. With no member info stored, this throws NullPointerException.
     */
    public void setUserLevel(UserLevel userLevel) {
        memberInfo.setUserLevel(userLevel);
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }
}
