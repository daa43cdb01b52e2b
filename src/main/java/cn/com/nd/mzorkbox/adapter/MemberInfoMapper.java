package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.event.CodeEvent;
import cn.com.nd.mzorkbox.pojo.MemberInfo;
import cn.com.nd.mzorkbox.repository.MemberRepository;

import io.a.d.f_2;
import io.a.h_2;

/**
 * The event content is ignored; every CodeEvent starts a new fetchMemberInfo call.
 */
final class MemberInfoMapper<T, R> implements f_2<CodeEvent, h_2<MemberInfo>> {
    public static final MemberInfoMapper INSTANCE = new MemberInfoMapper<>();

    @Override
    public final h_2<MemberInfo> a(CodeEvent it) {
        return MemberRepository.INSTANCE.fetchMemberInfo();
    }
}
