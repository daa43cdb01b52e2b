/*
 * Exercises RankCalculator's scoring of rank items parsed from JSON by Gson and paired with
 * RankData values. In these items, type 1 scores by a range and type 2 by a picked option. Type 3
 * combines both, and type 5 adds a constant only at the range's top. scoreDelta is checked with no
 * previous record. The last test stores two gem records in a Realm named rank-test. It then checks
 * that clampGems keeps a new value only while the total stays within 18.
 */
package cn.com.nd.mzorkbox.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.com.nd.mzorkbox.entity.RankData;
import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.event.RankDataEvent;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankCalculatorTest {
    /**
     * Two options at indexes 0 and 1, so a stored value of "1" selects the second option, worth
     * 50.
     */
    private static final String OPTIONS = "\"options\":[{\"score\":0,\"text\":\"a\"},{\"score\":50,\"text\":\"b\"}]";

    private static RankItem item(String json) {
        return new Gson().fromJson(json, RankItem.class);
    }

    /**
     * Builds a RankData with the given id and raw string value, the form in which a chosen value
     * is stored: a number, an option index, or both joined by a comma.
     */
    private static RankData data(long id, String value) {
        RankData data = new RankData(id);
        data.setValue(value);
        return data;
    }

    @Test
    public void rangeScoresFromPlusValueTimesWeight() {
        RankItem range = item("{\"id\":1,\"type\":1,\"weight\":10,\"from\":1,\"to\":120}");
        // (from 1 + value 5) × weight 10 = 60; with no data only from counts: 1 × 10 = 10.
        assertEquals(60, RankCalculator.INSTANCE.totalScore(range, data(1, "5")));
        assertEquals(10, RankCalculator.INSTANCE.totalScore(range, null));
    }

    @Test
    public void optionAndRangeWithOption() {
        assertEquals(50, RankCalculator.INSTANCE.totalScore(item("{\"id\":2,\"type\":2," + OPTIONS + "}"), data(2, "1")));
        RankItem both = item("{\"id\":3,\"type\":3,\"weight\":5,\"from\":0,\"to\":12," + OPTIONS + "}");
        // Value "4,1" is the range part, then the option index: (0 + 4) × 5 = 20, plus option 1's
        // score of 50, gives 70.
        assertEquals(4 * 5 + 50, RankCalculator.INSTANCE.totalScore(both, data(3, "4,1")));
    }

    @Test
    public void constantBonusOnlyAtTheTop() {
        RankItem bonus = item("{\"id\":4,\"type\":5,\"weight\":8,\"constant\":200,\"from\":1,\"to\":9}");
        // Value 8 reaches the top: (1 + 8) × 8 = 72, plus the constant 200. Value 7 stays below
        // it, giving (1 + 7) × 8 = 64 with no bonus.
        assertEquals(9 * 8 + 200, RankCalculator.INSTANCE.totalScore(bonus, data(4, "8")));
        assertEquals(8 * 8, RankCalculator.INSTANCE.totalScore(bonus, data(4, "7")));
        // With no previous record the old score is from × weight = 8, so the change to 7 is 64 − 8
        // = 56.
        assertEquals(64 - 8, RankCalculator.INSTANCE.scoreDelta(null, data(4, "7"), bonus));
    }

    @Test
    public void gemHolesAreCappedAt18() {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("rank-test").build());
        realm.beginTransaction();
        // The two other gem records, 9 and 6, already hold 15 of the 18 holes.
        realm.insertOrUpdate(data(10301, "9"));
        realm.insertOrUpdate(data(10302, "6"));
        realm.commitTransaction();
        RankItem gem = item("{\"id\":10303,\"type\":1,\"weight\":40,\"from\":0,\"to\":9}");

        // 15 + 3 = 18 is within the cap, so the value is left as 3.
        RankDataEvent fits = new RankDataEvent(data(10303, "3"));
        RankCalculator.INSTANCE.clampGems(RuntimeEnvironment.getApplication(), fits, gem, null, realm, realm);
        assertEquals("3", fits.getData().getValue());

        // 15 + 4 = 19 is over the cap; with an old record of 2 passed in, the event's value ends
        // up as 2.
        RankDataEvent tooMany = new RankDataEvent(data(10303, "4"));
        RankCalculator.INSTANCE.clampGems(RuntimeEnvironment.getApplication(), tooMany, gem, data(10303, "2"), realm, realm);
        assertEquals("2", tooMany.getData().getValue());
        realm.close();
    }
}
