/*
 * Checks that LocalDataLoader, once given the Robolectric application, exposes the parsed asset
 * data: cities as pairs of a province and its city list, a tree of rank sections, and rank items
 * with their options.
 */
package cn.com.nd.mzorkbox.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.entity.RankSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDataLoaderTest {
    @Test
    public void readsTheThreeAssetFiles() throws Exception {
        // init runs before any getter is read, and every assertion below depends on the data it
        // set up.
        LocalDataLoader.INSTANCE.init(RuntimeEnvironment.getApplication());

        assertEquals("广东", LocalDataLoader.INSTANCE.getCities().get(1).first);
        assertEquals("深圳", LocalDataLoader.INSTANCE.getCities().get(1).second.get(1));

        RankSection tab = LocalDataLoader.INSTANCE.getRankSections().get(0);
        // The first tab is walked two levels down, taking the first child each time, to reach the
        // leaf whose id is checked.
        RankSection leaf = tab.getChildren().get(0).getChildren().get(0);
        assertEquals(Long.valueOf(10001), leaf.getId());

        RankItem option = LocalDataLoader.INSTANCE.getRankItems().get(1);
        assertEquals(Integer.valueOf(2), option.getType());
        assertEquals("史诗", option.getOptions().get(2).getText());
    }
}
