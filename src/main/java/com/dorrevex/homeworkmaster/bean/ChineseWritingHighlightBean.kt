/*
 * Bundles five highlight groups of a piece of writing (idioms, allegorical sentences, quotes,
 * rhetoric, description) and parcels them by delegating to each group in turn. The first three
 * share one container type with comment entries, while rhetoric and description use a single-info
 * container with their own entry types. writeToParcel and createFromParcel rely on the same fixed
 * sequence, idiom, allegorical, quote, rhetorical, description, with no tags between them, so
 * adding or reordering a field must change both methods.
 */
package com.dorrevex.homeworkmaster.bean

import android.os.Parcel
import android.os.Parcelable

data class ChineseWritingHighlightBean (
        /**
         * 成语
         */
        val idiom : ChineseHighlightInfosBean<ChineseHighlightCommentBean> = ChineseHighlightInfosBean(),
        /**
         * 寓意句
         */
        val allegorical : ChineseHighlightInfosBean<ChineseHighlightCommentBean> = ChineseHighlightInfosBean(),
        /**
         * 名言警句
         */
        val quote : ChineseHighlightInfosBean<ChineseHighlightCommentBean> = ChineseHighlightInfosBean(),
        /**
         * 修辞
         */
        val rhetorical : ChineseHighlightInfoBean<ChineseHighlightRhetoricalBean> = ChineseHighlightInfoBean(),
        /**
         * 描写
         */
        val description : ChineseHighlightInfoBean<ChineseHighlightDescriptionBean> = ChineseHighlightInfoBean()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        idiom.writeToParcel(dest, flags)
        allegorical.writeToParcel(dest, flags)
        quote.writeToParcel(dest, flags)
        rhetorical.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChineseWritingHighlightBean> {
        override fun createFromParcel(parcel: Parcel): ChineseWritingHighlightBean {
            // These casts are unchecked: generic arguments are erased at runtime, so the entry
            // type is not verified here, and a mismatch would only surface when an entry is used.
            val idiom = ChineseHighlightInfosBean.createFromParcel(parcel) as ChineseHighlightInfosBean<ChineseHighlightCommentBean>
            val allegorical = ChineseHighlightInfosBean.createFromParcel(parcel) as ChineseHighlightInfosBean<ChineseHighlightCommentBean>
            val quote = ChineseHighlightInfosBean.createFromParcel(parcel) as ChineseHighlightInfosBean<ChineseHighlightCommentBean>
            val rhetorical = ChineseHighlightInfoBean.CREATOR.createFromParcel(parcel) as ChineseHighlightInfoBean<ChineseHighlightRhetoricalBean>
            val description = ChineseHighlightInfoBean.CREATOR.createFromParcel(parcel) as ChineseHighlightInfoBean<ChineseHighlightDescriptionBean>

            return ChineseWritingHighlightBean(idiom, allegorical, quote, rhetorical, description)
        }

        override fun newArray(size: Int): Array<ChineseWritingHighlightBean?> {
            return arrayOfNulls(size)
        }
    }
}
