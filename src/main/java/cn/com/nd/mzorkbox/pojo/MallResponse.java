package cn.com.nd.mzorkbox.pojo;

import cn.com.nd.mzorkbox.entity.MallItem;

import java.util.List;

/**
 * Unless filled from elsewhere, score reads 0 and items reads null.
 */
public class MallResponse {

    public final Integer score = 0;
    public final List<MallItem> items = null;
}
