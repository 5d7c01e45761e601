/*
 * Holds twelve named lists of ChineseHighlightComment2Bean and carries them through an Android
 * Parcel. writeToParcel writes each list as an int count followed by that many items, in the fixed
 * order taste, psychology, smell, appearance, enviroment, shentai, language, hearing, action,
 * scenery, see, touch. CREATOR.createFromParcel reads the lists back in exactly that order. The
 * Parcel has no field names or markers, so adding, removing or reordering a list means changing
 * both methods together.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every list defaults to empty, so a bean built with no arguments writes twelve zero counts and
 * nothing else.
 */
data class ChineseHighlightDescriptionBean(
    val taste: List<ChineseHighlightComment2Bean> = listOf(),
    val psychology: List<ChineseHighlightComment2Bean> = listOf(),
    val smell: List<ChineseHighlightComment2Bean> = listOf(),
    val appearance: List<ChineseHighlightComment2Bean> = listOf(),
    val enviroment: List<ChineseHighlightComment2Bean> = listOf(),
    val shentai: List<ChineseHighlightComment2Bean> = listOf(),
    val language: List<ChineseHighlightComment2Bean> = listOf(),
    val hearing: List<ChineseHighlightComment2Bean> = listOf(),
    val action: List<ChineseHighlightComment2Bean> = listOf(),
    val scenery: List<ChineseHighlightComment2Bean> = listOf(),
    val see: List<ChineseHighlightComment2Bean> = listOf(),
    val touch: List<ChineseHighlightComment2Bean> = listOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChineseHighlightDescriptionBean> {
            override fun createFromParcel(parcel: Parcel): ChineseHighlightDescriptionBean {
                val taste = mutableListOf<ChineseHighlightComment2Bean>()
                // The count comes first. A count of 0 skips the loop and leaves the list empty.
                var size = parcel.readInt()
                for (i in 0 until size) {
                    // Each item is read straight through the element's own CREATOR with no class
                    // name before it, which matches how writeToParcel writes items with
                    // item.writeToParcel.
                    taste.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val psychology = mutableListOf<ChineseHighlightComment2Bean>()
                // Each count is read from the position just after the last item of the previous
                // list. If one list is read with the wrong size, every list after it is read from
                // the wrong place.
                size = parcel.readInt()
                for (i in 0 until size) {
                    psychology.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val smell = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    smell.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val appearance = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    appearance.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val enviroment = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    enviroment.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val shentai = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    shentai.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val language = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    language.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val hearing = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    hearing.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val action = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    action.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val scenery = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    scenery.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val see = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    see.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                val touch = mutableListOf<ChineseHighlightComment2Bean>()
                size = parcel.readInt()
                for (i in 0 until size) {
                    touch.add(ChineseHighlightComment2Bean.CREATOR.createFromParcel(parcel))
                }
                // The arguments are positional, so their order must match the constructor's
                // parameter order.
                return ChineseHighlightDescriptionBean(
                    taste,
                    psychology,
                    smell,
                    appearance,
                    enviroment,
                    shentai,
                    language,
                    hearing,
                    action,
                    scenery,
                    see,
                    touch
                )
            }

            override fun newArray(size: Int): Array<ChineseHighlightDescriptionBean?> {
                // Returns an array of the requested length with every slot null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 means the contents include no file descriptors.
        return 0
    }

    /**
     * For example, two taste items and all other lists empty give: int 2, item, item, then eleven
     * int 0 values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taste.size)
        for (item in taste) {
            // The flags are passed on unchanged to each item.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(psychology.size)
        for (item in psychology) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(smell.size)
        for (item in smell) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(appearance.size)
        for (item in appearance) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(enviroment.size)
        for (item in enviroment) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(shentai.size)
        for (item in shentai) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(language.size)
        for (item in language) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(hearing.size)
        for (item in hearing) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(action.size)
        for (item in action) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(scenery.size)
        for (item in scenery) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(see.size)
        for (item in see) {
            item.writeToParcel(parcel, flags)
        }
        // touch is the last list written, and createFromParcel also stops after reading touch.
        parcel.writeInt(touch.size)
        for (item in touch) {
            item.writeToParcel(parcel, flags)
        }
    }

}
