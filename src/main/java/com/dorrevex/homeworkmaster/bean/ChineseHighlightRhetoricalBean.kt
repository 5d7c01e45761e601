/*
 * Groups the rhetorical highlight comments into five lists and flattens them into a Parcel in a
 * fixed order: fanwen, parallelism, analogy, personification, then shewen. Each list is written as
 * its size followed by each element's own writeToParcel output, with no class name. So
 * createFromParcel must walk the same five blocks in the same order and call
 * ChineseHighlightComment2Bean.CREATOR directly. Adding, removing or reordering a list means
 * changing both methods together.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 批改语言：
 *      修辞中的板块
 */
data class ChineseHighlightRhetoricalBean(val fanwen:List<ChineseHighlightComment2Bean> = listOf(),
val parallelism:List<ChineseHighlightComment2Bean> = listOf(),
val analogy:List<ChineseHighlightComment2Bean> = listOf(),
val personification:List<ChineseHighlightComment2Bean> = listOf(),
val shewen:List<ChineseHighlightComment2Bean> = listOf()) :Parcelable{
    companion object CREATOR: Parcelable.Creator<ChineseHighlightRhetoricalBean>{
        /**
         * Each block reads exactly what one list wrote, and a size of 0 skips the loop and gives
         * an empty list. If this order differs from writeToParcel, the later sizes are read from
         * the middle of element data.
         */
        override fun createFromParcel(source: Parcel): ChineseHighlightRhetoricalBean {
            //  反问
            val fanwenSize = source.readInt()
            val fanwenTmp = mutableListOf<ChineseHighlightComment2Bean>()
            for (index in 0 until fanwenSize) {
                // This works only because writeToParcel wrote the element inline. Using
                // readParcelable here would expect a class name first.
                val tmp = ChineseHighlightComment2Bean.CREATOR.createFromParcel(source)
                fanwenTmp.add(tmp)
            }
            val fanwen:List<ChineseHighlightComment2Bean> = fanwenTmp
            //  排比
            val parallelismSize = source.readInt()
            val parallelismTmp = mutableListOf<ChineseHighlightComment2Bean>()
            for (index in 0 until parallelismSize) {
                val tmp = ChineseHighlightComment2Bean.CREATOR.createFromParcel(source)
                parallelismTmp.add(tmp)
            }
            val parallelism:List<ChineseHighlightComment2Bean> = parallelismTmp
            //  比喻
            val analogySize = source.readInt()
            val analogyTmp = mutableListOf<ChineseHighlightComment2Bean>()
            for (index in 0 until analogySize) {
                val tmp = ChineseHighlightComment2Bean.CREATOR.createFromParcel(source)
                analogyTmp.add(tmp)
            }
            val analogy:List<ChineseHighlightComment2Bean> = analogyTmp
            //  拟人
            val personificationSize = source.readInt()
            val personificationTmp = mutableListOf<ChineseHighlightComment2Bean>()
            for (index in 0 until personificationSize) {
                val tmp = ChineseHighlightComment2Bean.CREATOR.createFromParcel(source)
                personificationTmp.add(tmp)
            }
            val personification:List<ChineseHighlightComment2Bean> = personificationTmp
            //  设问
            val shewenSize = source.readInt()
            val shewenTmp = mutableListOf<ChineseHighlightComment2Bean>()
            for (index in 0 until shewenSize) {
                val tmp = ChineseHighlightComment2Bean.CREATOR.createFromParcel(source)
                shewenTmp.add(tmp)
            }
            val shewen:List<ChineseHighlightComment2Bean> = shewenTmp
            // The argument order matches the property order, so each rebuilt list lands in its own
            // field.
            return ChineseHighlightRhetoricalBean(fanwen,parallelism,analogy,personification,shewen)
        }

        override fun newArray(size: Int): Array<ChineseHighlightRhetoricalBean?> {
            return arrayOfNulls<ChineseHighlightRhetoricalBean?>(size)
        }

    }

    override fun describeContents(): Int = 0

    /**
     * For example, a bean with one parallelism comment and nothing else writes 0, then 1, then
     * that comment's fields, then 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 反问
        dest.writeInt(fanwen.size)
        fanwen.forEach {
            it.writeToParcel(dest, flags)
        }
        // 排比
        dest.writeInt(parallelism.size)
        parallelism.forEach {
            it.writeToParcel(dest, flags)
        }
        // 比喻
        dest.writeInt(analogy.size)
        analogy.forEach {
            it.writeToParcel(dest, flags)
        }
        // 拟人
        dest.writeInt(personification.size)
        personification.forEach {
            it.writeToParcel(dest, flags)
        }
        // 设问
        dest.writeInt(shewen.size)
        shewen.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
