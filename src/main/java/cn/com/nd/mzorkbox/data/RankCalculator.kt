/*
 * Turns a rank entry's stored value string into integer inputs, then into per-slot scores, display
 * text and score differences, chosen by the item's type code. parseValues is the shared first
 * step: describeValues and computeScores call it, and totalScore, scoreDelta and scoreText build
 * on computeScores. Parsing and scoring both throw when the data's id differs from the item's id.
 * With null data every input is 0, so scores come from item.from alone. clampGems is separate: it
 * caps the summed values of the rows with ids 10300 to 10399.
 */
package cn.com.nd.mzorkbox.data

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import cn.com.nd.mzorkbox.entity.RankData
import cn.com.nd.mzorkbox.entity.RankItem
import cn.com.nd.mzorkbox.event.RankDataEvent
import io.realm.Realm

object RankCalculator {

    //输入值的个数
    private fun valueCount(item: RankItem) = if (item.type == 3) 2 else 1

    //计算分数的数组大小和分数数量
    private fun slotCount(item: RankItem) = if (item.type == 5) valueCount(item) + 1 else valueCount(item)

    /**
     * 总分数差
     * 根据RankDate计算分数变化 old/new 都为0时delta 0
     */
    fun scoreDelta(old: RankData?, new: RankData?, item: RankItem): Int {
        // Subtracts the old total from the new total. When old and new are both null, both totals
        // are computed from zero inputs, so they are equal and the result is 0.
        val delta = totalScore(item, new) - totalScore(item, old)
        Log.e("delta:", delta.toString() + "")
        return delta
    }

    //分值的和
    fun totalScore(item: RankItem, data: RankData?): Int {
        val scores = computeScores(item, data)
        // Adds up the slots by index. Each slot is unwrapped with !!, so any slot that
        // computeScores left null throws here.
        return scores.indices.sumBy { scores[it]!! }
    }

    //将记录数组的值转为逗号分隔的字符串
    fun formatValues(values: Array<Int>): String {
        return TextUtils.join(",", values)
    }

    //处理宝石过多的情况,上限是18颗
    fun clampGems(
        context: Context,
        event: RankDataEvent, item: RankItem, old: RankData?, staticRealm: Realm, dataRealm: Realm
    ) {
        val id = item.id!!
        // Integer division keeps the item id's hundreds: 10312 / 100 gives 103, so only ids 10300
        // to 10399 go on to the check.
        if (id / 100 != 103L) {
            return
        }
        // Loads every stored row in the same id range that the check above accepts.
        val rankDatas = dataRealm.where(RankData::class.java).between("id", 10300, 10399).findAll()
        //其它宝石的开洞数之和
        var gemCount = 0
        for (data in rankDatas) {
            if (data.id != item.id) {
                // The current item's stored row is skipped, so its old value is replaced by the
                // incoming one instead of being counted twice.
                gemCount += data.value.toInt()
            }
        }
        //加上当前输入的开洞数
        gemCount += event.data.value.toInt()
        // Example: other rows summing to 16 plus an incoming 3 gives 19. The warning is shown and
        // the input is reverted to the old stored value, or "0" when none exists.
        if (gemCount > 18) {
            android.widget.Toast.makeText(context, "宝石开洞最多18", Toast.LENGTH_SHORT).show()
            event.data.value = old?.value ?: "0"
        }
    }


    /**
     * 解析排名数据
     *return 输入值组成的数组
     */
    fun parseValues(item: RankItem, data: RankData?): Array<Int> {
        // A row from another item would be parsed with the wrong type and options, so this fails
        // fast.
        if (data != null && item.id != data.id) {
            throw RuntimeException("rank data wrong id")
        }
        // Type 3 needs two slots, and every other type needs one. All slots start at 0, which is
        // the result when data is null.
        val values = Array<Int>(valueCount(item),{0})
        val type = item.type
        type.let {
            if (data != null) {
                when (type) {
                    1, 2 -> {
                        values[0] = data.value.toInt()
                    }
                    3 -> {
                        //输入数据中使用","分隔，若","结尾，则最后有一个空串,
                        val valueArray = data.value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        // For "3,1" the range offset becomes 3 and the option index becomes 1. A
                        // trailing comma was dropped above, but fewer than two parts throws.
                        values[0] = valueArray[0].toInt()
                        values[1] = valueArray[1].toInt()
                    }
                    5 -> {
                        values[0] = data.value.toInt()
                    }
                }
            }
        }
        return values
    }

    //解析数据
    fun describeValues(item: RankItem, data: RankData?): Array<String?> {
        val values = parseValues(item, data)
        val des = arrayOfNulls<String>(values.size)
        val type = item.type
        type.let {
            when (type) {
                1 -> des[0] = "" + (item.from!! + values[0])
                2 -> des[0] = item.options[values[0]].text
                3 -> {
                    // The order is reversed relative to values: the option text goes in slot 0 and
                    // the range number in slot 1.
                    des[1] = "" + (item.from!! + values[0])
                    des[0] = item.options[values[1]].text
                }
                5 -> des[0] = "" + (item.from!! + values[0])
            }
        }

        return des
    }

    /**
     * 计算每个排名项的得分
     * return 分数数组
     */
    fun computeScores(item: RankItem, data: RankData?): Array<Int?> {
        if (data != null && item.id != data.id) {
            throw RuntimeException("rank data wrong id")
        }

        val values = parseValues(item, data)
        // Type 5 gets one more slot than it has inputs, for the bonus score. Type 3 has two slots,
        // and the other types have one.
        val scores = arrayOfNulls<Int>(slotCount(item))
        val type = item.type
        type.let {
            when (type) {
                1 -> {
                    //范围型
                    scores[0] = (item.from!! + values[0]) * item.weight!!

                }
                2 -> {
                    //选项型
                    scores[0] = item.options[values[0]].score
                }
                3 -> {
                    //范围加选项型
                    scores[0] = (item.from!! + values[0]) * item.weight!!
                    scores[1] = item.options[values[1]].score
                }
                5 -> {
                    scores[0] = (item.from!! + values[0]) * item.weight!!
                    // Example: from 1, to 3 and stored value 2 give 1 + 2 = 3, which equals to, so
                    // slot 1 receives item.constant. Any other value gives 0.
                    scores[1] = if (item.from!! + values[0] == item.to) item.constant else 0
                }
            }
        }

        return scores
    }

    //获取分数
    fun scoreText(item: RankItem, data: RankData?): String {
        val scoreStr = computeScores(item, data)
        // A single slot prints as the plain number. Two slots print as, for example, "(+30),  +5".
        return if (scoreStr.size == 1) {
            scoreStr[0].toString()
        } else {
            String.format("(+%d),  +%d", scoreStr[0], scoreStr[1])
        }
    }
}
