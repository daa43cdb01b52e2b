package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.repository.MemberRepository;
import cn.com.nd.mzorkbox.event.CodeEvent;
import io.reactivex.functions.Function;

final class ResultMapper implements Function {
    private static final ResultMapper INSTANCE = new ResultMapper();

    private ResultMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // This returns the member-info load that follows the login. Any other event type throws
        // ClassCastException.
        return MemberRepository.INSTANCE.fetchMemberInfo();
    }
}
