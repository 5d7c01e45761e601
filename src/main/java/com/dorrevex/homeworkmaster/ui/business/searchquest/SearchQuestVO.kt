/*
 * Parcelable result of a question search: the split quests, quick and deep analysis lists, and a
 * list of strings. writeToParcel lays them out by hand, and createFromParcel reads them back in
 * exactly the same order. Any change to one side must be mirrored in the other, or every later
 * read shifts.
 */
package com.dorrevex.homeworkmaster.ui.business.searchquest

import android.os.Parcel
import android.os.Parcelable
import com.dorrevex.homeworkmaster.bean.SplitQuestBean

data class SearchQuestVO(
        val splitQuests: ArrayList<SplitQuestBean>,
        val quickAnalyses: ArrayList<QuestAnalyseVO>,
        val deepAnalyses: ArrayList<QuestAnalyseVO>,
        val quests: ArrayList<String>,
) : Parcelable {
    /**
     * Example layout for 2 split quests, 1 quick analysis, no deep analyses and a string list: int
     * 2, bean, bean, int 1, flag 1, analysis, int 0, then the string list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(splitQuests.size)
        for (splitQuestBean in splitQuests) {
            splitQuestBean.writeToParcel(parcel, flags)
        }
        parcel.writeInt(quickAnalyses.size)
        for (questAnalyseVO in quickAnalyses) {
            // Each analysis is preceded by a presence flag: 0 with no payload after it, or 1
            // followed by the analysis. Split quests carry no such flag.
            if (questAnalyseVO == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            questAnalyseVO.writeToParcel(parcel, flags)
        }
        parcel.writeInt(deepAnalyses.size)
        for (questAnalyseVO in deepAnalyses) {
            if (questAnalyseVO == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            questAnalyseVO.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(quests)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchQuestVO> {
        override fun createFromParcel(parcel: Parcel): SearchQuestVO {
            // The count both sizes the list and bounds the loop, which must consume exactly that
            // many entries to keep the next count aligned.
            var count = parcel.readInt()
            var splitQuests = ArrayList<SplitQuestBean>(count)
            for ((index,_) in (0 until count).withIndex()) {
                splitQuests.add(SplitQuestBean.CREATOR.createFromParcel(parcel))
            }
            count = parcel.readInt()
            var quickAnalyses = ArrayList<QuestAnalyseVO?>(count)
            for ((index,_) in (0 until count).withIndex()) {
                // A 0 flag yields a null entry without reading a payload, matching the writer.
                if (parcel.readInt() == 0) {
                    quickAnalyses.add(null)
                    continue
                }
                quickAnalyses.add(QuestAnalyseVO.CREATOR.createFromParcel(parcel))
            }
            count = parcel.readInt()
            var deepAnalyses = ArrayList<QuestAnalyseVO?>(count)
            for ((index,_) in (0 until count).withIndex()) {
                if (parcel.readInt() == 0) {
                    deepAnalyses.add(null)
                    continue
                }
                deepAnalyses.add(QuestAnalyseVO.CREATOR.createFromParcel(parcel))
            }
            // Pairs with writeStringList. The !! holds because the writer always passes the
            // non-null quests list.
            val quests = parcel.createStringArrayList()!!
            return SearchQuestVO(
                    splitQuests,
                    quickAnalyses as ArrayList<QuestAnalyseVO>,
                    deepAnalyses as ArrayList<QuestAnalyseVO>,
                    quests
            )
        }

        override fun newArray(size: Int): Array<SearchQuestVO?> {
            return arrayOfNulls(size)
        }
    }
}
