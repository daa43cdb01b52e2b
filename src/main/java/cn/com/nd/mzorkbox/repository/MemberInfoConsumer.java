package cn.com.nd.mzorkbox.repository;

import cn.com.nd.mzorkbox.pojo.MemberInfo;

import io.a.d.e_2;

final class MemberInfoConsumer implements e_2<MemberInfo> {

    private final MemberRepository member;

    private MemberInfoConsumer(MemberRepository member) {
        this.member = member;
    }

    public static e_2<MemberInfo> create(MemberRepository member) {
        return new MemberInfoConsumer(member);
    }

    @Override
    public void a(MemberInfo memberInfo) {
        member.setMemberInfo(memberInfo);
    }
}
